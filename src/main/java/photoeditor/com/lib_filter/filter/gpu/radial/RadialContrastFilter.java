/*
 * Scales around mid grey by v: v = 1 keeps the image, v = 2 maps 0.75 to 1.0, and v = 0 gives flat
 * grey.
 */
package photoeditor.com.lib_filter.filter.gpu.radial;

import android.graphics.PointF;

/**
 * VIGNETTE_CONTRAST (code 251): contrast.
 */
public class RadialContrastFilter extends RadialFilter {
    public RadialContrastFilter(PointF center, float inner, float outer, float start, float end) {
        super("    c.rgb = (c.rgb - 0.5) * v + 0.5;", center, inner, outer, start, end);
    }
}
