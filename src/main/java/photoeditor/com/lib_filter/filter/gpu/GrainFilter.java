/*
 * Adds a fixed noise pattern per pixel, computed from the texture coordinate inside the fragment
 * shader.
 */
package photoeditor.com.lib_filter.filter.gpu;

import photoeditor.com.lib_filter.filter.gpu.core.BaseFilter;
import photoeditor.com.lib_filter.filter.gpu.core.Glsl;

/**
 * Film grain: adds fixed noise of +-4% to every pixel.
 */
public class GrainFilter extends BaseFilter {
    public GrainFilter() {
        // The hash yields 0..1, and subtracting 0.5 and scaling by 0.08 gives -0.04..0.04. A given
        // position gets the same value on every render.
        super(Glsl.shader(Glsl.HEAD,
                "    c.rgb += (fract(sin(dot(textureCoordinate, vec2(12.9898, 78.233))) * 43758.5453) - 0.5) * 0.08;"));
    }
}
