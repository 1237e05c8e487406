/*
 * Tints an image by multiplying it by a packed ARGB colour; the colour's alpha sets how much of
 * the tint is mixed in.
 */
package photoeditor.com.lib_filter.filter.gpu;

import photoeditor.com.lib_filter.filter.gpu.core.BaseFilter;
import photoeditor.com.lib_filter.filter.gpu.core.Glsl;

/**
 * Multiplies the image by a colour (0xAARRGGBB), by its alpha.
 */
public class ColorFilter extends BaseFilter {
    public ColorFilter(int color) {
        super(Glsl.shader(Glsl.HEAD + "uniform vec4 color;\n", "    c.rgb = mix(c.rgb, c.rgb * color.rgb, color.a);"));
        // Unpacks 0xAARRGGBB into components of 0..1; the unsigned shift keeps alpha positive, so
        // 0x80FF0000 gives (1, 0, 0, 0.502).
        setUniform("color", (color >> 16 & 0xFF) / 255f, (color >> 8 & 0xFF) / 255f, (color & 0xFF) / 255f,
                (color >>> 24) / 255f);
    }
}
