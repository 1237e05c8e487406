/*
 * Multiplies each channel by 2 to the power v. A v of 1 doubles it, -1 halves it, and 0 leaves it
 * unchanged.
 */
package photoeditor.com.lib_filter.filter.gpu.radial;

import android.graphics.PointF;

/**
 * VIGNETTE_EXPOSURE (code 254): exposure in stops.
 */
public class SpotlightFilter extends RadialFilter {
    public SpotlightFilter(PointF center, float inner, float outer, float start, float end) {
        super("    c.rgb *= exp2(v);", center, inner, outer, start, end);
    }
}
