/*
 * Two-input filter wrapping GPUImage's divide blend; the second image arrives through
 * BitmapFilter's bitmap.
 */
package photoeditor.com.lib_filter.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageDivideBlendFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;

public class DivideBlendFilter extends BitmapFilter {
    public DivideBlendFilter() {
        super(new GPUImageDivideBlendFilter());
    }
}
