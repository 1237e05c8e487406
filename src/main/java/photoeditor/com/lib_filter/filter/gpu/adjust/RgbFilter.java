/*
 * Sets the red, green and blue factor uniforms of GPUImage's RGB shader once, at construction.
 * Factors of 1 leave the image unchanged, and the class adds no way to change them later.
 */
package photoeditor.com.lib_filter.filter.gpu.adjust;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BaseFilter;

/**
 * RGB (code 225): multiplies each channel by its factor.
 */
public class RgbFilter extends BaseFilter {
    public RgbFilter(float red, float green, float blue) {
        super(GPUImageRGBFilter.RGB_FRAGMENT_SHADER);
        setUniform("red", red);
        setUniform("green", green);
        setUniform("blue", blue);
    }
}
