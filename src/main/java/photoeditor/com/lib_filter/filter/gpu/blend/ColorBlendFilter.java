/*
 * Two-input filter wrapping GPUImage's colour blend; the second image arrives through
 * BitmapFilter's bitmap.
 */
package photoeditor.com.lib_filter.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBlendFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;

public class ColorBlendFilter extends BitmapFilter {
    public ColorBlendFilter() {
        super(new GPUImageColorBlendFilter());
    }
}
