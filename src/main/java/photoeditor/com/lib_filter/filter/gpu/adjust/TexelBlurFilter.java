/*
 * Single-value blur built from the shared Glsl blur snippet. The value is the sampling offset in
 * texture units, so the blur's reach in pixels grows with image size.
 */
package photoeditor.com.lib_filter.filter.gpu.adjust;

import photoeditor.com.lib_filter.filter.gpu.core.Glsl;
import photoeditor.com.lib_filter.filter.gpu.core.ValueFilter;

/**
 * GSBLUR (code 263): averages each pixel with its four neighbours at the offset (in texture
 * units).
 */
public class TexelBlurFilter extends ValueFilter {
    public TexelBlurFilter() {
        // 1/256 is one texel on a 256-pixel-wide texture, and four texels on a 1024-pixel one.
        this(1f / 256);
    }

    public TexelBlurFilter(float texelOffset) {
        super(Glsl.shader(Glsl.HEAD + Glsl.BLUR + "uniform highp float texelOffset;\n",
                "    c.rgb = blur(vec2(texelOffset));"), "texelOffset", texelOffset);
    }
}
