/*
 * Wraps GPUImage's source-over blend; BitmapFilter supplies the bitmap handling, the hasBitmap
 * uniform and the intensity mix.
 */
package photoeditor.com.lib_filter.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSourceOverBlendFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;

public class SourceOverBlendFilter extends BitmapFilter {
    public SourceOverBlendFilter() {
        super(new GPUImageSourceOverBlendFilter());
    }
}
