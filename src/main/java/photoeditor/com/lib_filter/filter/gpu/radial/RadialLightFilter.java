/*
 * Adds v to every channel. For example, v 0.1 lifts a channel of 0.5 to 0.6, and a negative v
 * darkens.
 */
package photoeditor.com.lib_filter.filter.gpu.radial;

import android.graphics.PointF;

/**
 * VIGNETTE_BRIGHTNESS (code 252): brightness offset.
 */
public class RadialLightFilter extends RadialFilter {
    public RadialLightFilter(PointF center, float inner, float outer, float start, float end) {
        super("    c.rgb += v;", center, inner, outer, start, end);
    }
}
