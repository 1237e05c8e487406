/*
 * Two-input filter wrapping GPUImage's darken blend; the second image arrives through
 * BitmapFilter's bitmap.
 */
package photoeditor.com.lib_filter.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageDarkenBlendFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;

public class DarkenBlendFilter extends BitmapFilter {
    public DarkenBlendFilter() {
        super(new GPUImageDarkenBlendFilter());
    }
}
