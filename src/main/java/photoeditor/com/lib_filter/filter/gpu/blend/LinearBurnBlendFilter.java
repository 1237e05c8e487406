/*
 * Two-input filter wrapping GPUImage's linear-burn blend; the second image is supplied through
 * BitmapFilter's bitmap.
 */
package photoeditor.com.lib_filter.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLinearBurnBlendFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;

public class LinearBurnBlendFilter extends BitmapFilter {
    public LinearBurnBlendFilter() {
        super(new GPUImageLinearBurnBlendFilter());
    }
}
