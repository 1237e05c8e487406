/*
 * Single-value filter on GPUImage's saturation shader that feeds its saturation uniform;
 * percentToSharpen in ValueConverter produces its 0..2 input.
 */
package photoeditor.com.lib_filter.filter.gpu.adjust;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

import photoeditor.com.lib_filter.filter.gpu.core.ValueFilter;

/**
 * SATURATION (code 211): saturation, 1 = unchanged, 0 = grey.
 */
public class SharpenFilter extends ValueFilter {
    public SharpenFilter() {
        this(1f);
    }

    public SharpenFilter(float saturation) {
        super(GPUImageSaturationFilter.SATURATION_FRAGMENT_SHADER, "saturation", saturation);
    }
}
