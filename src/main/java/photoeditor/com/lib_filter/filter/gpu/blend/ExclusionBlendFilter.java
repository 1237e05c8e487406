/*
 * Two-input filter wrapping GPUImage's exclusion blend; the second image is supplied through
 * BitmapFilter's bitmap.
 */
package photoeditor.com.lib_filter.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageExclusionBlendFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;

public class ExclusionBlendFilter extends BitmapFilter {
    public ExclusionBlendFilter() {
        super(new GPUImageExclusionBlendFilter());
    }
}
