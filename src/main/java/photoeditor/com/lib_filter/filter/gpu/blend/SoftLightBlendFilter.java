/*
 * Wraps GPUImage's soft light blend; a 1x1 bitmap given to setBitmap becomes an opaque colour
 * whose alpha sets the strength.
 */
package photoeditor.com.lib_filter.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSoftLightBlendFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;

/**
 * BLEND_SOFT_LIGHT (code 246): soft light of the bitmap over the image.
 */
public class SoftLightBlendFilter extends BitmapFilter {
    public SoftLightBlendFilter() {
        super(new GPUImageSoftLightBlendFilter());
    }
}
