/*
 * Wraps GPUImage's posterize with its own default number of colour levels; no setter is exposed
 * here.
 */
package photoeditor.com.lib_filter.filter.gpu.effect;

import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BaseFilter;

/**
 * POSTERIZE (code 220).
 */
public class PosterizeFilter extends BaseFilter {
    public PosterizeFilter() {
        super(new GPUImagePosterizeFilter());
    }
}
