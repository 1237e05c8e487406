/*
 * Two-input filter wrapping GPUImage's hard-light blend; the second image is supplied through
 * BitmapFilter's bitmap.
 */
package photoeditor.com.lib_filter.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHardLightBlendFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;

public class HardLightBlendFilter extends BitmapFilter {
    public HardLightBlendFilter() {
        super(new GPUImageHardLightBlendFilter());
    }
}
