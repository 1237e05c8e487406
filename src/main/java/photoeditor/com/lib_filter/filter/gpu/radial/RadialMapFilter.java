/*
 * Mixes each pixel toward its lookup colour by radial() times hasBitmap. The strength therefore
 * follows the radial mask alone, and a hasBitmap of 0 cancels the whole effect.
 */
package photoeditor.com.lib_filter.filter.gpu.radial;

import android.graphics.PointF;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;
import photoeditor.com.lib_filter.filter.gpu.core.Glsl;

/**
 * VIGNETTE_TONECURVEMAP (code 261): the bitmap as a lookup table (see LookupMapFilter), applied
 * from nothing at the start radius to fully at the end radius; no bitmap leaves the image
 * unchanged.
 */
public class RadialMapFilter extends BitmapFilter {
    public RadialMapFilter(PointF center, float start, float end) {
        super(Glsl.shader(Glsl.HEAD2 + Glsl.LOOKUP + RadialFilter.MASK,
                "    c.rgb = mix(c.rgb, lookup(c.rgb), radial() * hasBitmap);"));
        // Sets the mask only after the shader string exists. There are no inner or outer values
        // here, because the strength is radial() itself.
        RadialFilter.setMask(this, center, start, end);
    }
}
