/*
 * Wraps GPUImage's subtract blend; BitmapFilter supplies the bitmap handling, the hasBitmap
 * uniform and the intensity mix.
 */
package photoeditor.com.lib_filter.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSubtractBlendFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;

public class SubtractBlendFilter extends BitmapFilter {
    public SubtractBlendFilter() {
        super(new GPUImageSubtractBlendFilter());
    }
}
