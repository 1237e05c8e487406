/*
 * Passes v through radians() before calling the shader's hue function, so callers give degrees. A
 * v of 0 leaves every colour unchanged.
 */
package photoeditor.com.lib_filter.filter.gpu.radial;

import android.graphics.PointF;

/**
 * VIGNETTE_HUE (code 258): hue rotation in degrees.
 */
public class RadialHueFilter extends RadialFilter {
    public RadialHueFilter(PointF center, float inner, float outer, float start, float end) {
        super("    c.rgb = hue(c.rgb, radians(v));", center, inner, outer, start, end);
    }
}
