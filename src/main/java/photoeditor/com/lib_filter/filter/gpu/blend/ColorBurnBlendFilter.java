/*
 * Two-input filter wrapping GPUImage's colour-burn blend; the second image is supplied through
 * BitmapFilter's bitmap.
 */
package photoeditor.com.lib_filter.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBurnBlendFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;

public class ColorBurnBlendFilter extends BitmapFilter {
    public ColorBurnBlendFilter() {
        super(new GPUImageColorBurnBlendFilter());
    }
}
