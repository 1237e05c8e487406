/*
 * Builds a fragment shader from HEAD, the BLUR and HUE helpers, the radial mask and an
 * inner-to-outer mix, then appends a subclass body that uses v. setMask is shared with
 * LomoPathFilter, so both set centre, start and end the same way.
 */
package photoeditor.com.lib_filter.filter.gpu.radial;

import android.graphics.PointF;

import photoeditor.com.lib_filter.filter.gpu.core.BaseFilter;
import photoeditor.com.lib_filter.filter.gpu.core.Glsl;

/**
 * A radial effect: its value v goes from inner at the centre (up to the start radius) to outer at
 * the end radius and beyond; radii and centre are in texture units, the centre is copied.
 */
public class RadialFilter extends BaseFilter {
    /**
     * smoothstep gives 0 at or inside start and 1 at or beyond end, with a smooth curve between;
     * GLSL leaves it undefined when start is not below end.
     */
    static final String MASK = "uniform highp vec2 center;\nuniform highp float start;\nuniform highp float end;\n"
            + "float radial() {\n    return smoothstep(start, end, distance(textureCoordinate, center));\n}\n";

    protected RadialFilter(String body, PointF center, float inner, float outer, float start, float end) {
        // v is computed before the body, so every body can read it; HUE and BLUR are always
        // included even if a body does not use them.
        super(Glsl.shader(Glsl.HEAD + Glsl.BLUR + Glsl.HUE + MASK + "uniform float inner;\nuniform float outer;\n",
                "    float v = mix(inner, outer, radial());\n" + body));
        setMask(this, center, start, end);
        setUniform("inner", inner);
        setUniform("outer", outer);
    }

    /**
     * The uniform names match MASK's declarations, so any other filter passed in must declare them
     * for the values to take effect.
     */
    static void setMask(BaseFilter filter, PointF center, float start, float end) {
        filter.setUniform("center", center.x, center.y);
        filter.setUniform("start", start);
        filter.setUniform("end", end);
    }
}
