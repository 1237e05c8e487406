/*
 * Wraps GPUImage's sepia tone filter without parameters; BaseFilter's intensity mixes it with the
 * untouched input.
 */
package photoeditor.com.lib_filter.filter.gpu.effect;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BaseFilter;

/**
 * SEPIA (code 216).
 */
public class SepiaFilter extends BaseFilter {
    public SepiaFilter() {
        super(new GPUImageSepiaToneFilter());
    }
}
