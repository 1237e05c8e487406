/*
 * Combines the image and the bitmap with GPUImage's screen blend; BitmapFilter supplies the
 * bitmap, hasBitmap and strength.
 */
package photoeditor.com.lib_filter.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;

public class ScreenBlendFilter extends BitmapFilter {
    public ScreenBlendFilter() {
        super(new GPUImageScreenBlendFilter());
    }
}
