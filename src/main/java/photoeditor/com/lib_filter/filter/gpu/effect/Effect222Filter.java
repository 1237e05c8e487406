package photoeditor.com.lib_filter.filter.gpu.effect;

import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BaseFilter;

/**
 * PIXELATION (code 222), in blocks of 10 pixels.
 */
public class Effect222Filter extends BaseFilter {
    public Effect222Filter() {
        super(new GPUImagePixelationFilter());
        ((GPUImagePixelationFilter) filter).setPixel(10f);
    }
}
