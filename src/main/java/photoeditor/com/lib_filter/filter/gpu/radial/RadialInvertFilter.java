/*
 * Mixes each channel toward 1 - c by v. A v of 0 keeps the colour, 1 fully inverts it, and 0.5
 * turns every channel into 0.5, a flat mid grey.
 */
package photoeditor.com.lib_filter.filter.gpu.radial;

import android.graphics.PointF;

/**
 * VIGNETTE_COLORINVERT (code 253): share of the inverted colour.
 */
public class RadialInvertFilter extends RadialFilter {
    public RadialInvertFilter(PointF center, float inner, float outer, float start, float end) {
        super("    c.rgb = mix(c.rgb, 1.0 - c.rgb, v);", center, inner, outer, start, end);
    }
}
