/*
 * Decodes bitmaps from a Uri or a raw resource so that the longest side fits a requested size, and
 * crops them to a square or to a target aspect. The Uri loaders first read the image's
 * orientation, then decode in two passes (bounds, then a sampled decode) and finish in
 * rotateAndScale, which rotates, scales exactly and recycles intermediate bitmaps. Every public
 * loader catches exceptions, prints them and returns null. centerCrop is independent and draws an
 * existing bitmap into a new one of the target size.
 */
package photoeditor.com.eraserapp.custom.mobile.square;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Log;

import java.io.InputStream;

import photoeditor.com.lib_filter.filter.gpu.util.BitmapUtil;
import photoeditor.com.lib_scrapbook.utils.PathUtils;

public class BitmapLoader {
    public static Bitmap loadFromUri(final Context context, final Uri uri, final int maxSize) {
        // -1 means the orientation is unknown, and rotateAndScale then skips rotation; 0 means
        // known and upright.
        int rotation = -1;
        final String scheme = uri.getScheme();
        if (scheme != null) {
            // A file Uri has a filesystem path, so EXIF can be read directly.
            if (scheme.equalsIgnoreCase("file")) {
                try {
                    final ExifInterface exif = new ExifInterface(uri.getPath());
                    rotation = BitmapUtil.exifToDegrees(exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
                } catch (Exception e) {
                    // rotation stays unknown
                }
            } else if (scheme.equalsIgnoreCase("content")) {
                // For content Uris the BitmapUtil lookup is tried first; if it throws, the Uri is
                // resolved to a path and EXIF is read from there.
                try {
                    rotation = BitmapUtil.getOrientation(context, uri);
                } catch (Exception e) {
                    try {
                        final ExifInterface exif = new ExifInterface(PathUtils.getPath(context, uri));
                        rotation = BitmapUtil.exifToDegrees(exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
                    } catch (Exception e1) {
                        // rotation stays unknown
                    }
                }
            }
        }

        Bitmap bitmap = null;
        try {
            InputStream stream = context.getContentResolver().openInputStream(uri);
            // The stream is reopened for each pass because a decode consumes it; the bounds pass
            // fills options with the source dimensions used for sampling.
            final BitmapFactory.Options options = BitmapUtil.decodeBounds(context.getContentResolver().openInputStream(uri));
            stream.close();
            stream = context.getContentResolver().openInputStream(uri);
            // Sampling only brings the image near maxSize; rotateAndScale does the exact fit.
            final Bitmap decoded = BitmapUtil.decodeSampled(stream, options, maxSize, maxSize);
            stream.close();
            bitmap = rotateAndScale(decoded, rotation, maxSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    public static Bitmap loadSquareFromUri(final Context context, final Uri uri, final int size) {
        int rotation = -1;
        final String scheme = uri.getScheme();
        // Calling equalsIgnoreCase on the literal tolerates a null scheme; unlike loadFromUri, a
        // failed content lookup has no EXIF fallback here.
        if ("file".equalsIgnoreCase(scheme)) {
            try {
                final ExifInterface exif = new ExifInterface(uri.getPath());
                rotation = BitmapUtil.exifToDegrees(exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
            } catch (Exception e) {
                // rotation stays unknown
            }
        } else if ("content".equalsIgnoreCase(scheme)) {
            try {
                rotation = BitmapUtil.getOrientation(context, uri);
            } catch (Exception e) {
                // rotation stays unknown
            }
        }

        Bitmap scaled = null;
        Bitmap square = null;
        try {
            InputStream stream = context.getContentResolver().openInputStream(uri);
            final BitmapFactory.Options options = BitmapUtil.decodeBounds(context.getContentResolver().openInputStream(uri));
            stream.close();
            stream = context.getContentResolver().openInputStream(uri);
            final int outHeight = options.outHeight;
            final int outWidth = options.outWidth;
            // ratio is long side over short side, so it is at least 1.
            final boolean portrait = outHeight > outWidth;
            float ratio;
            if (portrait) {
                ratio = outHeight / (float) outWidth;
            } else {
                ratio = outWidth / (float) outHeight;
            }

            // the longer side is loaded large enough for the shorter one to reach the requested size
            final int longSide = (int) Math.ceil(ratio * size);
            scaled = BitmapUtil.decodeSampled(stream, options, longSide, longSide);
            stream.close();
            // After rotation the longest side is fitted to longSide, which leaves the short side
            // close to size.
            scaled = rotateAndScale(scaled, rotation, longSide);
            final int width = scaled.getWidth();
            final int height = scaled.getHeight();
            // The square side is the shorter dimension, and the crop is centered along the longer
            // one: for 900x600, left is 150, top is 0 and the square is 600x600.
            int cropSize = width;
            if (width > height) {
                cropSize = height;
            }

            int left = 0;
            if (width > height) {
                left = (width - height) / 2;
            }

            int top = 0;
            if (width <= height) {
                top = (height - width) / 2;
            }

            // createBitmap can hand back scaled itself when the crop covers the whole bitmap,
            // which is why identity is checked below.
            square = Bitmap.createBitmap(scaled, left, top, cropSize, cropSize, null, false);
        } catch (Exception e) {
            e.printStackTrace();
            // Returns null here, because square is assigned only by the last statement in the try.
            return square;
        }

        // scaled is recycled only when it is a separate object from the result.
        if (scaled == square) {
            return square;
        } else {
            try {
                scaled.recycle();
                return square;
            } catch (Exception e) {
                e.printStackTrace();
                return square;
            }
        }
    }

    /**
     * Rotation is fixed at 0, so no orientation is read for resources and only scaling is applied.
     */
    public static Bitmap loadResource(final Context context, final int resId, final int maxSize) {
        final BitmapFactory.Options options = BitmapUtil.decodeResourceBounds(context.getResources(), resId);
        Bitmap bitmap = null;
        try {
            final InputStream stream = context.getResources().openRawResource(resId);
            final Bitmap decoded = BitmapUtil.decodeSampled(stream, options, maxSize, maxSize);
            stream.close();
            bitmap = rotateAndScale(decoded, 0, maxSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Consumes source: it is recycled whenever a rotated or scaled copy replaces it, so callers
     * must use only the returned bitmap. A rotation of -1 or 0 skips rotating, and the result
     * keeps the aspect ratio with its longest side at most maxSize.
     */
    protected static Bitmap rotateAndScale(final Bitmap source, final int rotation, final int maxSize) throws Exception {
        Bitmap bitmap = source;
        if (rotation != -1) {
            if (rotation != 0) {
                final Matrix matrix = new Matrix();
                matrix.setRotate(rotation, source.getWidth(), source.getHeight());
                final Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
                bitmap = rotated;
                if (rotated != source) {
                    if (!source.isRecycled()) {
                        source.recycle();
                    }
                }
            }
        }

        int side = bitmap.getWidth();
        final int bitmapHeight = bitmap.getHeight();
        int height = bitmapHeight;
        int width = side;
        if (bitmap != null) {
            // Bitmaps already smaller than maxSize keep their size, and createScaledBitmap can
            // then return the same object, which the identity check before recycling accounts for.
            if (Math.max(bitmap.getWidth(), bitmap.getHeight()) < maxSize) {
                width = side;
                height = bitmapHeight;
            } else {
                // Example: 3000x2000 with maxSize 1500 gives aspect 1.5, side 1500 and height
                // 1000, so the result is 1500x1000.
                final float aspect = bitmap.getWidth() / (float) bitmap.getHeight();
                if (aspect > 1.0F) {
                    if (side > maxSize) {
                        side = maxSize;
                    }

                    height = (int) (side / aspect);
                    width = side;
                } else {
                    if (bitmapHeight > maxSize) {
                        side = maxSize;
                    } else {
                        side = bitmapHeight;
                    }

                    width = (int) (side * aspect);
                    height = side;
                }
            }
        }


        Bitmap result;
        // Each OutOfMemoryError triggers a retry at 90%, then 80%, then 60% of the target size; a
        // fourth failure is not caught and propagates as an Error, which the callers' catch of
        // Exception does not intercept.
        try {
            result = Bitmap.createScaledBitmap(bitmap, width, height, true);
        } catch (OutOfMemoryError e) {
            final int secondWidth = (int) (width * 0.9F);
            final int secondHeight = (int) (height * 0.9F);
            try {
                result = Bitmap.createScaledBitmap(bitmap, secondWidth, secondHeight, true);
            } catch (OutOfMemoryError e1) {
                final int thirdWidth = (int) (width * 0.8F);
                int thirdHeight = (int) (height * 0.8F);
                try {
                    result = Bitmap.createScaledBitmap(bitmap, thirdWidth, thirdHeight, true);
                } catch (OutOfMemoryError e2) {
                    final int lastWidth = (int) (width * 0.6F);
                    thirdHeight = (int) (height * 0.6F);
                    result = Bitmap.createScaledBitmap(bitmap, lastWidth, thirdHeight, true);
                }
            }
        }

        Log.v("t", String.valueOf(result.getWidth()) + result.getHeight());

        // Recycles the input even when no rotation took place, as long as scaling produced a new
        // bitmap.
        if (bitmap != result) {
            bitmap.recycle();
        }

        return result;
    }

    /**
     * Returns source unchanged for null, recycled or non-positive targets; otherwise it draws the
     * centered region that matches the target aspect, scaled into a new ARGB_8888 bitmap, and
     * leaves source unrecycled.
     */
    public static Bitmap centerCrop(final Bitmap source, final int targetWidth, final int targetHeight) {
        Bitmap result = source;
        if (source != null) {
            if (!source.isRecycled()) {
                if (targetWidth <= 0) {
                    result = source;
                } else if (targetHeight <= 0) {
                    result = source;
                } else {
                    final int width = source.getWidth();
                    final int height = source.getHeight();
                    final float targetRatio = targetWidth / (float) targetHeight;
                    final float sourceRatio = width / (float) height;
                    final Rect src = new Rect(0, 0, width, height);
                    // Example: a 1000x500 source (ratio 2) with a 100x100 target (ratio 1) takes
                    // the second branch, giving cropWidth 500 and src spanning x 250..750.
                    if (targetRatio > sourceRatio) {
                        final int cropHeight = (int) ((1.0F / targetRatio) * width);
                        src.top = (height - cropHeight) / 2;
                        src.bottom = src.top + cropHeight;
                    } else if (targetRatio < sourceRatio) {
                        final int cropWidth = (int) (height * targetRatio);
                        src.left = (width - cropWidth) / 2;
                        src.right = src.left + cropWidth;
                    }

                    final Bitmap output = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
                    final Canvas canvas = new Canvas(output);
                    final Rect dst = new Rect(0, 0, targetWidth, targetHeight);
                    canvas.drawBitmap(source, src, dst, new Paint());
                    result = output;
                }
            }
        }

        return result;
    }
}
