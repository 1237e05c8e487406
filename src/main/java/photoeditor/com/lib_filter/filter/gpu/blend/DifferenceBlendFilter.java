/*
 * Two-input filter wrapping GPUImage's difference blend; the second image is supplied through
 * BitmapFilter's bitmap.
 */
package photoeditor.com.lib_filter.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageDifferenceBlendFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;

public class DifferenceBlendFilter extends BitmapFilter {
    public DifferenceBlendFilter() {
        super(new GPUImageDifferenceBlendFilter());
    }
}
