/*
 * Two-input filter wrapping GPUImage's multiply blend; the second image is supplied through
 * BitmapFilter's bitmap.
 */
package photoeditor.com.lib_filter.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageMultiplyBlendFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;

public class MultiplyBlendFilter extends BitmapFilter {
    public MultiplyBlendFilter() {
        super(new GPUImageMultiplyBlendFilter());
    }
}
