/*
 * Two-input filter wrapping GPUImage's chroma-key blend; the second image is supplied through
 * BitmapFilter's bitmap.
 */
package photoeditor.com.lib_filter.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageChromaKeyBlendFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;

public class ChromaKeyBlendFilter extends BitmapFilter {
    public ChromaKeyBlendFilter() {
        super(new GPUImageChromaKeyBlendFilter());
    }
}
