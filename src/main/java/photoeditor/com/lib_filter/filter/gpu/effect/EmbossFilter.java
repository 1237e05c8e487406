/*
 * Wraps GPUImage's emboss filter without parameters; BaseFilter's intensity mixes it with the
 * untouched input.
 */
package photoeditor.com.lib_filter.filter.gpu.effect;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BaseFilter;

/**
 * EMBOSS (code 219).
 */
public class EmbossFilter extends BaseFilter {
    public EmbossFilter() {
        super(new GPUImageEmbossFilter());
    }
}
