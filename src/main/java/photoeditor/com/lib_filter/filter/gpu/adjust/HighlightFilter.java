/*
 * Single-value filter on GPUImage's sharpen shader. Unlike the other value filters, it passes
 * GPUImage's sharpen vertex shader along with the fragment shader, since the two are written as a
 * pair.
 */
package photoeditor.com.lib_filter.filter.gpu.adjust;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

import photoeditor.com.lib_filter.filter.gpu.core.ValueFilter;

/**
 * SHARPEN (code 208): sharpness (0 = unchanged).
 */
public class HighlightFilter extends ValueFilter {
    public HighlightFilter() {
        this(0f);
    }

    public HighlightFilter(float sharpness) {
        super(GPUImageSharpenFilter.SHARPEN_VERTEX_SHADER, GPUImageSharpenFilter.SHARPEN_FRAGMENT_SHADER,
                "sharpness", sharpness);
    }
}
