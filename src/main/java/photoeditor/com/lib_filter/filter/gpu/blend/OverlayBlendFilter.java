/*
 * Combines the image and the bitmap with GPUImage's overlay blend; BitmapFilter supplies the
 * bitmap, hasBitmap and strength.
 */
package photoeditor.com.lib_filter.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;

public class OverlayBlendFilter extends BitmapFilter {
    public OverlayBlendFilter() {
        super(new GPUImageOverlayBlendFilter());
    }
}
