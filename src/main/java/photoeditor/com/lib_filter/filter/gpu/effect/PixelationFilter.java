/*
 * Fixes GPUImage's pixelation block size at construction; no setter changes it afterwards, so
 * another size needs another instance.
 */
package photoeditor.com.lib_filter.filter.gpu.effect;

import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BaseFilter;

/**
 * PIXELATION (code 222), in blocks of 10 pixels.
 */
public class PixelationFilter extends BaseFilter {
    public PixelationFilter() {
        super(new GPUImagePixelationFilter());
        ((GPUImagePixelationFilter) filter).setPixel(10f);
    }
}
