/*
 * Two-input filter wrapping GPUImage's luminosity blend; the second image is supplied through
 * BitmapFilter's bitmap.
 */
package photoeditor.com.lib_filter.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminosityBlendFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;

public class LuminosityBlendFilter extends BitmapFilter {
    public LuminosityBlendFilter() {
        super(new GPUImageLuminosityBlendFilter());
    }
}
