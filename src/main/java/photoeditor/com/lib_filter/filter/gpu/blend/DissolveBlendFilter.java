/*
 * Two-input filter wrapping GPUImage's dissolve blend; the second image is supplied through
 * BitmapFilter's bitmap.
 */
package photoeditor.com.lib_filter.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageDissolveBlendFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;

public class DissolveBlendFilter extends BitmapFilter {
    public DissolveBlendFilter() {
        super(new GPUImageDissolveBlendFilter());
    }
}
