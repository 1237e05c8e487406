/*
 * Uses GPUImage's lookup filter as the two-input step; setBitmap supplies the table, and until one
 * is set hasBitmap stays 0.
 */
package photoeditor.com.lib_filter.filter.gpu.effect;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;

/**
 * Maps every colour through the bitmap, a 512x512 lookup table of 8x8 tiles (GPUImage's layout).
 */
public class LookupMapFilter extends BitmapFilter {
    public LookupMapFilter() {
        super(new GPUImageLookupFilter());
    }
}
