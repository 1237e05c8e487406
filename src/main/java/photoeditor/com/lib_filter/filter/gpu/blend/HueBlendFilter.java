/*
 * Two-input filter wrapping GPUImage's hue blend; the second image arrives through BitmapFilter's
 * bitmap.
 */
package photoeditor.com.lib_filter.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueBlendFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;

public class HueBlendFilter extends BitmapFilter {
    public HueBlendFilter() {
        super(new GPUImageHueBlendFilter());
    }
}
