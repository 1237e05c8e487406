/*
 * Single-value filter on GPUImage's contrast shader that drives its contrast uniform; the
 * no-argument form starts at the neutral value.
 */
package photoeditor.com.lib_filter.filter.gpu.adjust;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;

import photoeditor.com.lib_filter.filter.gpu.core.ValueFilter;

/**
 * Contrast (1 = unchanged).
 */
public class ContrastFilter extends ValueFilter {
    public ContrastFilter() {
        this(1f);
    }

    public ContrastFilter(float contrast) {
        super(GPUImageContrastFilter.CONTRAST_FRAGMENT_SHADER, "contrast", contrast);
    }
}
