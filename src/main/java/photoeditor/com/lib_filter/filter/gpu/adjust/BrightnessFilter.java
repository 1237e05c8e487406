/*
 * Single-value filter on GPUImage's brightness shader; its value feeds the brightness uniform, and
 * the no-argument form starts at no change.
 */
package photoeditor.com.lib_filter.filter.gpu.adjust;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;

import photoeditor.com.lib_filter.filter.gpu.core.ValueFilter;

/**
 * Adds a brightness offset (0 = unchanged).
 */
public class BrightnessFilter extends ValueFilter {
    public BrightnessFilter() {
        this(0f);
    }

    public BrightnessFilter(float brightness) {
        super(GPUImageBrightnessFilter.BRIGHTNESS_FRAGMENT_SHADER, "brightness", brightness);
    }
}
