/*
 * Blends the overlay result over the pixel by radial(). The blend layer is map(c), which is the
 * bitmap's colour or the pixel itself.
 */
package photoeditor.com.lib_filter.filter.gpu.radial;

import android.graphics.PointF;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;
import photoeditor.com.lib_filter.filter.gpu.core.Glsl;

/**
 * VIGNETTE_MAPSELFBLEND (code 259): overlay blend of the bitmap (or of the image itself when
 * there is none) over the image, from nothing at the start radius to fully at the end radius.
 */
public class RadialOverlayFilter extends BitmapFilter {
    public RadialOverlayFilter(PointF center, float start, float end) {
        super(Glsl.shader(Glsl.HEAD2 + Glsl.OVERLAY + RadialFilter.MASK,
                "    c.rgb = mix(c.rgb, overlay(c.rgb, map(c).rgb), radial());"));
        // Sets the mask after the shader is built. The constructor takes only centre and radii,
        // since the overlay amount is radial() alone.
        RadialFilter.setMask(this, center, start, end);
    }
}
