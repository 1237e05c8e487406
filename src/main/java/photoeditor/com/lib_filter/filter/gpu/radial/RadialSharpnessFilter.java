/*
 * Adds 5·v times the difference from a blur taken at one-texel steps. With v 0.2 the difference is
 * added once, and a negative v pulls toward the blur.
 */
package photoeditor.com.lib_filter.filter.gpu.radial;

import android.graphics.PointF;

/**
 * VIGNETTE_SHARPNESS (code 260): sharpness, below 0 a blur.
 */
public class RadialSharpnessFilter extends RadialFilter {
    public RadialSharpnessFilter(PointF center, float inner, float outer, float start, float end) {
        super("    c.rgb += 5.0 * v * (c.rgb - blur(vec2(texelWidth, texelHeight)));", center, inner, outer, start, end);
    }
}
