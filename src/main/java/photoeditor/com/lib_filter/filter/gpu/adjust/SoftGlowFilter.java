/*
 * Builds a shader from the shared Glsl blur and soft-light snippets. A blurred copy of the pixel
 * area is shifted by glowOffset and clamped to 0..1. It is then soft-light blended onto the pixel
 * and mixed in by amount. All three uniforms are set once, in the constructor.
 */
package photoeditor.com.lib_filter.filter.gpu.adjust;

import photoeditor.com.lib_filter.filter.gpu.core.BaseFilter;
import photoeditor.com.lib_filter.filter.gpu.core.Glsl;

/**
 * SOFTLIGHT (code 262): soft light of a blurred copy of the image (blur offset in texture units,
 * brightness offset) over the image, mixed in by the amount.
 */
public class SoftGlowFilter extends BaseFilter {
    public SoftGlowFilter() {
        // With these defaults the soft-lit result is mixed half and half with the original, with
        // no brightness shift.
        this(0.002f, 0f, 0.5f);
    }

    public SoftGlowFilter(float blurOffset, float glowOffset, float amount) {
        super(Glsl.shader(Glsl.HEAD + Glsl.BLUR + Glsl.SOFT_LIGHT
                        + "uniform highp float blurOffset;\nuniform float glowOffset;\nuniform float amount;\n",
                "    vec3 glow = clamp(blur(vec2(blurOffset)) + glowOffset, 0.0, 1.0);\n"
                        + "    c.rgb = mix(c.rgb, softLight(c.rgb, glow), amount);"));
        setUniform("blurOffset", blurOffset);
        setUniform("glowOffset", glowOffset);
        setUniform("amount", amount);
    }
}
