/*
 * Builds a two-input shader from HEAD2, the CURVE helper, RadialFilter's mask and a reverse flag,
 * and loads the curve texture through DataTexture.
 */
package photoeditor.com.lib_filter.filter.gpu.radial;

import android.graphics.PointF;
import java.io.IOException;
import java.io.InputStream;

import photoeditor.com.lib_filter.filter.gpu.core.Glsl;
import photoeditor.com.lib_filter.filter.gpu.texture.DataTexture;

/**
 * DAT_LOMO (code 142): a tone curve applied from nothing at the start radius to fully at the end
 * radius, or the other way round when reversed.
 */
public class LomoPathFilter extends DataTexture {
    public LomoPathFilter(PointF center, float start, float end) {
        // abs(reverse − radial()) is radial() when reverse is 0 and 1 − radial() when it is 1;
        // halfway between start and end the curve is mixed at 0.5 either way.
        super(Glsl.shader(Glsl.HEAD2 + Glsl.CURVE + RadialFilter.MASK + "uniform float reverse;\n",
                "    c.rgb = mix(c.rgb, curve(c.rgb), abs(reverse - radial()));"));
        RadialFilter.setMask(this, center, start, end);
        // Sets reverse explicitly so the uniform has a value from the first draw.
        setReverse(false);
    }

    public void loadCurve(InputStream input) throws IOException {
        setDataInputStream(input);
    }

    public void setCurveFormat(String format) {
        setFormat(format);
    }

    public void setReverse(boolean reverse) {
        setUniform("reverse", reverse ? 1f : 0f);
    }
}
