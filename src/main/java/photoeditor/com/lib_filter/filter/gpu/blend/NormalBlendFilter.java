/*
 * Lays the bitmap over the image with GPUImage's normal blend, through the shared BitmapFilter
 * setup.
 */
package photoeditor.com.lib_filter.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageNormalBlendFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;

public class NormalBlendFilter extends BitmapFilter {
    public NormalBlendFilter() {
        super(new GPUImageNormalBlendFilter());
    }
}
