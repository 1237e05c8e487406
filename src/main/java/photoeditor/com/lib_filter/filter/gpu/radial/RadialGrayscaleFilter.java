/*
 * Mixes from the LUMA-weighted grey toward the original colour by v. A v of 0 gives grey, 1 leaves
 * the colour unchanged, and above 1 pushes colours further from grey.
 */
package photoeditor.com.lib_filter.filter.gpu.radial;

import android.graphics.PointF;

/**
 * VIGNETTE_GRAYSCALE (code 257): saturation.
 */
public class RadialGrayscaleFilter extends RadialFilter {
    public RadialGrayscaleFilter(PointF center, float inner, float outer, float start, float end) {
        super("    c.rgb = mix(vec3(dot(c.rgb, LUMA)), c.rgb, v);", center, inner, outer, start, end);
    }
}
