/*
 * Builds a two-input shader from the Glsl template. functions is appended to the header, and blend
 * is a GLSL expression over the pixel c and the mapped colour o. The blended colour is clamped to
 * 0..1 and mixed in by o.a, so fully transparent overlay pixels leave the image unchanged.
 */
package photoeditor.com.lib_filter.filter.gpu.blend;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;
import photoeditor.com.lib_filter.filter.gpu.core.Glsl;

/**
 * MAPSELFBLEND (code 265): overlay blend of the bitmap over the image, or of the image over
 * itself when there is no bitmap.
 */
public class MapSelfBlendFilter extends BitmapFilter {
    public MapSelfBlendFilter() {
        this(Glsl.OVERLAY, "overlay(c.rgb, o.rgb)");
    }

    protected MapSelfBlendFilter(String functions, String blend) {
        super(Glsl.shader(Glsl.HEAD2 + functions, "    vec4 o = map(c);\n"
                + "    c.rgb = mix(c.rgb, clamp(" + blend + ", 0.0, 1.0), o.a);"));
    }
}
