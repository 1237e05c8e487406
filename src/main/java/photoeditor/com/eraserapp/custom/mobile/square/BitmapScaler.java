/*
 * Produces a blurred copy of a bitmap at 40% size and caches both the downscaled and the blurred
 * bitmaps between calls. A repeat call with the same bitmap object and scale returns the cached
 * blur without work. The instance owns both bitmaps, recycling them when they are replaced and in
 * release. The scale argument serves only as a cache key: it is clamped to at least 2 and never
 * affects the output size.
 */
package photoeditor.com.eraserapp.custom.mobile.square;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Build;

import photoeditor.com.lib_scrapbook.blur.BlurUtils;

public class BitmapScaler {
    public static final int MODE_NONE = 0;
    public static final int NO_VALUE = -1;
    public static final int SIZE_DEFAULT = 14;
    public static final int SIZE_LARGE = 25;
    public static final float SCALE_FACTOR = 0.4F;
    private static final String TAG = BitmapScaler.class.getSimpleName();
    /**
     * Serves both as the downscaled copy and as the cache key, since incoming bitmaps are compared
     * to it by identity.
     */
    Bitmap scaledBitmap;
    Bitmap blurredBitmap;
    int lastScale = NO_VALUE;
    Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    Matrix matrix = new Matrix();

    public Bitmap scale(final Bitmap bitmap, int scale, final int radius) {
        if (scale <= 2) {
            scale = 2;
        }

        boolean reuse = false;
        final boolean sourceChanged;
        if (this.scaledBitmap != bitmap) {
            sourceChanged = true;
        } else {
            sourceChanged = false;
        }
        // On a cache hit the caller gets the held blurredBitmap object, which release or a later
        // call may recycle.
        if (this.lastScale == scale && this.blurredBitmap != null && this.scaledBitmap == bitmap) {
            return this.blurredBitmap;
        } else {
            // The previous downscaled copy is recycled before it is replaced.
            if (this.scaledBitmap == null || this.scaledBitmap != bitmap) {
                if (this.scaledBitmap != null) {
                    this.scaledBitmap.recycle();
                }
                // Dimensions are rounded up to even values: a 1003-pixel side gives round(401.2) =
                // 401, which becomes 402.
                int width = Math.round(bitmap.getWidth() * SCALE_FACTOR);
                int height = Math.round(bitmap.getHeight() * SCALE_FACTOR);
                if (width % 2 == 1) {
                    ++width;
                }
                if (height % 2 == 1) {
                    ++height;
                }
                // Tiny sources are clamped to 2: a 1-pixel side rounds to 0 and becomes 2.
                if (width <= 0) {
                    width = 2;
                }
                if (height <= 0) {
                    height = 2;
                }
                // Below API 12 the copy is drawn through scaleBitmap on a canvas instead of
                // createScaledBitmap; both paths scale unfiltered.
                if (Build.VERSION.SDK_INT < 12) {
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inDither = true;
                    options.inScaled = false;
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    options.inPurgeable = true;
                    if (bitmap != null && !bitmap.isRecycled()) {
                        this.scaledBitmap = scaleBitmap(bitmap, width, height, false);
                    }
                } else if (bitmap != null && !bitmap.isRecycled()) {
                    this.scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
                }
            }

            // Reached only when the argument was null or recycled and there was no usable
            // downscaled copy.
            if (this.scaledBitmap == null) {
                return null;
            } else {
                // When the source is unchanged and only the scale differs, the existing blur
                // buffer is overwritten with the downscaled pixels and blurred again instead of
                // being reallocated.
                if (this.blurredBitmap != null && !this.blurredBitmap.isRecycled() && !sourceChanged) {
                    reuse = true;
                }
                if (reuse) {
                    new Canvas(this.blurredBitmap).drawBitmap(this.scaledBitmap, 0.0F, 0.0F, this.paint);
                } else {
                    this.blurredBitmap = this.scaledBitmap.copy(Bitmap.Config.ARGB_8888, true);
                }

                this.blurredBitmap = BlurUtils.blur(this.blurredBitmap, radius, true);
                this.lastScale = scale;
                return this.blurredBitmap;
            }
        }
    }

    public void release() {
        if (this.blurredBitmap != null) {
            this.blurredBitmap.recycle();
        }

        this.blurredBitmap = null;
        if (this.scaledBitmap != null) {
            this.scaledBitmap.recycle();
        }

        this.scaledBitmap = null;
    }

    public int getLastScale() {
        return this.lastScale;
    }

    /**
     * Scales each axis independently to exactly width x height, so the aspect ratio can change.
     */
    public static Bitmap scaleBitmap(final Bitmap source, int width, int height, boolean filter) {
        final Matrix matrix = new Matrix();
        matrix.setScale(width / (float) source.getWidth(), height / (float) source.getHeight());
        final Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        paint.setFilterBitmap(filter);
        canvas.drawBitmap(source, matrix, paint);
        return output;
    }

    /**
     * Pixels of the output that fall outside the source stay transparent.
     */
    public static Bitmap cropBitmap(final Bitmap source, int left, int top, int width, int height, boolean filter) {
        final Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        paint.setFilterBitmap(filter);
        canvas.drawBitmap(source, -left, -top, paint);
        return output;
    }
}
