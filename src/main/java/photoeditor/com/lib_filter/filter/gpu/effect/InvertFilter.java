/*
 * Wraps GPUImage's colour invert without parameters; a strength below 1 in BaseFilter mixes it
 * back with the original.
 */
package photoeditor.com.lib_filter.filter.gpu.effect;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BaseFilter;

/**
 * INVERT (code 221).
 */
public class InvertFilter extends BaseFilter {
    public InvertFilter() {
        super(new GPUImageColorInvertFilter());
    }
}
