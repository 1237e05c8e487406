/*
 * Blends with GPUImage's saturation blend shader; BitmapFilter supplies the bitmap handling, the
 * hasBitmap uniform and the intensity mix.
 */
package photoeditor.com.lib_filter.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationBlendFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;

public class SaturationBlendFilter extends BitmapFilter {
    public SaturationBlendFilter() {
        super(new GPUImageSaturationBlendFilter());
    }
}
