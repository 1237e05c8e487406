/*
 * Holds a second input image for a GPUImage two-input filter and keeps the hasBitmap uniform in
 * step with it.
 */
package photoeditor.com.lib_filter.filter.gpu.core;

import android.graphics.Bitmap;
import android.graphics.Color;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageNormalBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

/**
 * A filter with a second texture (GPUImage two-input filter); without another shader it lays the
 * bitmap over the image by its alpha. A 1x1 bitmap is a colour whose alpha is the strength. The
 * uniform hasBitmap tells shaders whether a bitmap is set.
 */
public class BitmapFilter extends BaseFilter {
    public BitmapFilter() {
        this(new GPUImageNormalBlendFilter());
    }

    public BitmapFilter(GPUImageTwoInputFilter filter) {
        super(filter);
        // Starts at 0 so shaders using map() fall back to the pixel itself until a bitmap arrives.
        setUniform("hasBitmap", 0f);
    }

    protected BitmapFilter(String fragmentShader) {
        this(new GPUImageTwoInputFilter(fragmentShader));
    }

    public void setBitmap(Bitmap bitmap) {
        if (bitmap != null && bitmap.getWidth() == 1 && bitmap.getHeight() == 1) {
            // Example: pixel 0x80FF0000 gives intensity 128/255, about 0.5, and a fully opaque red
            // texture, so BaseFilter.onDraw mixes the red at half strength.
            int color = bitmap.getPixel(0, 0);
            setIntensity(Color.alpha(color) / 255f);
            bitmap = Bitmap.createBitmap(new int[]{color | 0xFF000000}, 1, 1, Bitmap.Config.ARGB_8888);
        }
        // A null bitmap sets the flag to 0 and is still handed to the wrapped filter.
        setUniform("hasBitmap", bitmap == null ? 0f : 1f);
        ((GPUImageTwoInputFilter) filter).setBitmap(bitmap);
    }

    /**
     * Uses the same strength as a 1x1 colour's alpha, so a later 1x1 setBitmap overwrites this
     * value.
     */
    public void setValue(float value) {
        setIntensity(value);
    }
}
