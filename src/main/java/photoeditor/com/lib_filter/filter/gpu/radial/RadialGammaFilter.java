/*
 * Raises each colour channel to the power v. A v of 1 leaves a pixel unchanged, above 1 darkens
 * midtones, and below 1 lightens them.
 */
package photoeditor.com.lib_filter.filter.gpu.radial;

import android.graphics.PointF;

/**
 * VIGNETTE_GAMMA (code 255): gamma.
 */
public class RadialGammaFilter extends RadialFilter {
    public RadialGammaFilter(PointF center, float inner, float outer, float start, float end) {
        super("    c.rgb = pow(c.rgb, vec3(v));", center, inner, outer, start, end);
    }
}
