/*
 * Works at two sizes. setBitmap keeps the full photo and a preview scaled by the ratio. blur blurs
 * the preview; compose then mixes the blur with the preview through the mask into shown, and
 * onDraw stretches shown over the view. drawTo instead scales the preview's blur up to the photo's
 * size and mixes it with the full photo. Each setter reruns only the steps after it, so a new
 * shape does not blur again, and shown stays null until both a photo and a shape are set.
 */
package photoeditor.com.eraserapp.custom.mobile.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import photoeditor.com.eraserapp.utils.AppConfig;
import photoeditor.com.lib_filter.filter.gpu.util.BitmapUtil;
import photoeditor.com.lib_scrapbook.blur.BlurUtils;

/**
 * The photo blurred outside a shape and sharp inside it. The shape, a mask from
 * AppConfig.blurShapes, sits in the middle of the photo. The view shows the photo at the scale
 * given with it; drawTo renders at the photo's full size.
 */
public class BlurShapeView extends View {
    /** Share of the photo's shorter side that the shape spans. */
    private static final float SHAPE_SIZE = 0.6f;
    /** Blur radius in preview pixels at intensity 100. */
    private static final int MAX_RADIUS = 25;

    private Bitmap source, preview, blurred, shown, mask;
    /** The shape blur screen's slider starts at 70. */
    private int intensity = 70;

    public BlurShapeView(Context context) {
        super(context);
    }

    /** Shapes are numbered from 1, in the order of AppConfig.blurShapes. */
    public void setShape(int shapeNo) {
        // Shape 1 is the list's first entry.
        mask = BitmapUtil.decodeAsset(getResources(), AppConfig.blurShapes.get(shapeNo - 1));
        compose();
    }

    /** The photo at full size and the scale it is shown at; (null, 0) lets the photo go. */
    public void setBitmap(Bitmap bitmap, float ratio) {
        source = bitmap;
        // Each side is at least one pixel, so even a tiny ratio gives a bitmap. For example, a
        // 4000x3000 photo at ratio 0.25 previews at 1000x750.
        preview = bitmap == null ? null : Bitmap.createScaledBitmap(bitmap,
                Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
        blur();
    }

    /** 0 leaves the photo sharp, 100 blurs it most. */
    public void setIntensity(int intensity, Context context) {
        this.intensity = intensity;
        blur();
    }

    /** Draws the result at the photo's full size onto a canvas of that size. */
    public void drawTo(Canvas canvas) {
        // The preview's blur is stretched, so at full size it reads as the preview radius divided
        // by the ratio: 17 px at ratio 0.25 looks like about 68.
        Bitmap blurredFull = Bitmap.createScaledBitmap(blurred, source.getWidth(), source.getHeight(), true);
        canvas.drawBitmap(mix(source, blurredFull, mask), 0, 0, null);
    }

    public void release() {
        // Recycles the blurred, shown and mask bitmaps; after this, onDraw draws nothing until a
        // new photo and shape are set.
        for (Bitmap bitmap : new Bitmap[]{blurred, shown, mask}) {
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        preview = blurred = shown = mask = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shown != null) {
            canvas.drawBitmap(shown, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
    }

    private void blur() {
        // The radius is an integer: intensity 70 gives 70*25/100 = 17 px. Each change blurs a
        // fresh mutable copy of the preview.
        blurred = preview == null ? null
                : BlurUtils.blur(preview.copy(Bitmap.Config.ARGB_8888, true), intensity * MAX_RADIUS / 100, true);
        compose();
    }

    private void compose() {
        // Without a blur or a mask there is nothing to show, and onDraw skips drawing.
        shown = blurred == null || mask == null ? null : mix(preview, blurred, mask);
        invalidate();
    }

    /** The blurred picture with the sharp one let through the shape, weighted by the mask's alpha. */
    private static Bitmap mix(Bitmap sharp, Bitmap blur, Bitmap shape) {
        int w = sharp.getWidth(), h = sharp.getHeight();
        // For example, a 1000x600 picture gets a 360 px square shape placed at (320, 120); pixels
        // outside that square keep the blur.
        int size = Math.max(1, (int) (Math.min(w, h) * SHAPE_SIZE));
        int left = (w - size) / 2, top = (h - size) / 2;
        int[] out = new int[w * h], in = new int[w * h], weights = new int[size * size];
        blur.getPixels(out, 0, w, 0, 0, w, h);
        sharp.getPixels(in, 0, w, 0, 0, w, h);
        Bitmap.createScaledBitmap(shape, size, size, true).getPixels(weights, 0, size, 0, 0, size, size);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // a is the mask pixel's alpha, from 0 to 255, and i is the matching pixel of the
                // whole picture.
                int a = weights[y * size + x] >>> 24, i = (top + y) * w + left + x, mixed = 0;
                for (int shift = 0; shift < 32; shift += 8) {
                    // Each of the four 8-bit channels, alpha included, becomes a weighted mean.
                    // Blur 100 and sharp 200 at a=128 give (100*127 + 200*128) / 255 = 150; a=255
                    // keeps the sharp pixel and a=0 the blurred one.
                    mixed |= (((out[i] >>> shift & 0xff) * (255 - a) + (in[i] >>> shift & 0xff) * a) / 255) << shift;
                }
                out[i] = mixed;
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }
}
