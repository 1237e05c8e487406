/*
 * Two-input filter wrapping GPUImage's lighten blend; the second image arrives through
 * BitmapFilter's bitmap.
 */
package photoeditor.com.lib_filter.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLightenBlendFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;

public class LightenBlendFilter extends BitmapFilter {
    public LightenBlendFilter() {
        super(new GPUImageLightenBlendFilter());
    }
}
