/*
 * Two-input filter wrapping GPUImage's colour-dodge blend; the second image is supplied through
 * BitmapFilter's bitmap.
 */
package photoeditor.com.lib_filter.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorDodgeBlendFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;

public class ColorDodgeBlendFilter extends BitmapFilter {
    public ColorDodgeBlendFilter() {
        super(new GPUImageColorDodgeBlendFilter());
    }
}
