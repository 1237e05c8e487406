/*
 * Two-input filter wrapping GPUImage's add blend; the second image arrives through BitmapFilter's
 * bitmap.
 */
package photoeditor.com.lib_filter.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageAddBlendFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;

public class AddBlendFilter extends BitmapFilter {
    public AddBlendFilter() {
        super(new GPUImageAddBlendFilter());
    }
}
