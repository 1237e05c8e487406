/*
 * The radial value v becomes both blur offsets, so v = 0 leaves the pixel and larger v spreads the
 * five taps.
 */
package photoeditor.com.lib_filter.filter.gpu.radial;

import android.graphics.PointF;

/**
 * VIGNETTE_GSBLUR (code 256): blur offset in texture units.
 */
public class RadialBlurFilter extends RadialFilter {
    public RadialBlurFilter(PointF center, float inner, float outer, float start, float end) {
        super("    c.rgb = blur(vec2(v));", center, inner, outer, start, end);
    }
}
