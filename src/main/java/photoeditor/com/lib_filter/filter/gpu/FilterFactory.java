/*
 * Builds GPU filter objects from app assets, caller bitmaps or single colors. Where a class is
 * passed in, it is created by reflection with newInstance, and the method then attaches a bitmap,
 * a second bitmap, a stream or a value. Most methods log any failure and return a plain
 * BaseFilter, so callers still get a usable filter. The radial builder instead returns null if
 * building the filter throws. The stream-based builders hand an open asset stream to the filter
 * rather than reading it here.
 */
package photoeditor.com.lib_filter.filter.gpu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import java.io.IOException;
import java.io.InputStream;

import photoeditor.com.lib_filter.filter.gpu.core.BaseFilter;
import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;
import photoeditor.com.lib_filter.filter.gpu.core.DualBitmapFilter;
import photoeditor.com.lib_filter.filter.gpu.texture.DataTexture;
import photoeditor.com.lib_filter.filter.gpu.param.ParamFilter;
import photoeditor.com.lib_filter.filter.gpu.radial.RadialMapFilter;
import photoeditor.com.lib_filter.filter.gpu.radial.RadialOverlayFilter;

/**
 * This class is an easy way to create a filter, with default options
 */

public class FilterFactory {

    /**
     * create a filter with a bitmap - if the bitmap is null, the filter is a base filter
     * @param context - a context used to open the asset
     * @param fromAsset - the path to the asset
     * @param filterClass - the class of the filter
     * @return bitmap filter, with asset or base
     */
    public static BaseFilter createWithAssetBitmap(Context context, String fromAsset,
                                                   Class<? extends BitmapFilter> filterClass) {
        // Starting value only: each path below either replaces it with the reflected instance or
        // resets it to a fresh BaseFilter.
        BaseFilter filter = new BaseFilter();
        try {
            // newInstance needs an accessible no-argument constructor; an abstract class or a
            // missing constructor throws into the catch and yields a BaseFilter.
            filter = filterClass.newInstance();
            Bitmap bitmap;
            // try-with-resources closes the asset stream before the bitmap is used; a missing
            // asset throws IOException into the outer catch.
            try (InputStream in = context.getResources().getAssets().open(fromAsset)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            // decodeStream returns null for data it cannot decode; the half-built filter is then
            // dropped, so no BitmapFilter leaves this method without a bitmap.
            if(bitmap == null) {
                filter = new BaseFilter();
            } else {
                ((BitmapFilter) filter).setBitmap(bitmap);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            filter = new BaseFilter();
        }
        return filter;
    }

    /**
     * Both assets open in one try-with-resources, so if the second open fails the first stream is
     * still closed and a BaseFilter is returned. The decoded bitmaps are handed to the filter
     * exactly as decodeStream returned them.
     */
    public static BaseFilter createWithTwoAssetBitmaps(Context context, String asset1, String asset2,
                                                       Class<? extends DualBitmapFilter> filterClass) {
        BaseFilter filter = new BaseFilter();
        try {
            filter = filterClass.newInstance();
            Bitmap bmp1;
            Bitmap bmp2;
            try (InputStream in1 = context.getResources().getAssets().open(asset1);
                 InputStream in2 = context.getResources().getAssets().open(asset2)) {
                bmp1 = BitmapFactory.decodeStream(in1);
                bmp2 = BitmapFactory.decodeStream(in2);
            }
            ((DualBitmapFilter) filter).setBitmap(bmp1);
            ((DualBitmapFilter) filter).setSecondBitmap(bmp2);
        } catch (Exception ex) {
            ex.printStackTrace();
            filter = new BaseFilter();
        }
        return filter;
    }

    /**
     * A decode failure is only logged, so bitmap stays null and is still handed to the radial
     * filter; start and end go to the constructor unchanged.
     */
    public static BaseFilter createRadialWithAssetBitmap(Context context, String fromAsset, PointF center,
                                                         float start,
                                                         float end,
                                                         Class<? extends BitmapFilter> filterClass) {
        BaseFilter filter;
        Bitmap bitmap = null;
        try (InputStream in = context.getResources().getAssets().open(fromAsset)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // Exact class comparison, so subclasses of RadialMapFilter or RadialOverlayFilter fall
            // through to the plain BaseFilter.
            if (filterClass == RadialMapFilter.class) {
                // Built directly rather than through newInstance, because the center, start and
                // end go to the constructor.
                RadialMapFilter radialMapFilter = new RadialMapFilter(center, start, end);
                filter = radialMapFilter;
                radialMapFilter.setBitmap(bitmap);
            } else if (filterClass == RadialOverlayFilter.class) {
                RadialOverlayFilter radialOverlayFilter = new RadialOverlayFilter(center, start, end);
                filter = radialOverlayFilter;
                radialOverlayFilter.setBitmap(bitmap);
            } else {
                // other classes get a plain filter without the bitmap
                filter = new BaseFilter();
            }

            return filter;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached only when a radial constructor or setBitmap threw, so callers of this method
        // must handle null, unlike the other builders here.
        return null;
    }

    /**
     * Reflective instantiation with no texture attached; if newInstance fails, the initial
     * BaseFilter is returned unchanged.
     */
    public static BaseFilter createInstance(Context context, Class<? extends BitmapFilter> filterClass) {
        BaseFilter filter = new BaseFilter();
        try {
            filter = filterClass.newInstance();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return filter;
    }

    /**
     * Same steps and fallbacks as createWithAssetBitmap, with the class and asset arguments in the
     * other order.
     */
    public static BaseFilter createWithAssetBitmapReordered(Context context, Class<? extends BitmapFilter> filterClass, String fromAsset) {
        BaseFilter filter = new BaseFilter();
        try {
            filter = filterClass.newInstance();
            Bitmap bitmap;
            try (InputStream in = context.getResources().getAssets().open(fromAsset)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if(bitmap == null) {
                filter = new BaseFilter();
            } else {
                ((BitmapFilter) filter).setBitmap(bitmap);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            filter = new BaseFilter();
        }
        return filter;
    }

    /**
     * The opened asset stream is given to the DataTexture and not closed here, so closing it rests
     * with the filter. Only IOException is caught, so a failed open yields a BaseFilter.
     */
    public static BaseFilter createFromAssetStream(Context context, String fromAsset) {
        BaseFilter filter = new BaseFilter();
        try {
            filter = new DataTexture();
            ((DataTexture) filter).setInputStream(context.getResources().getAssets().open(fromAsset));
        } catch (IOException ex) {
            ex.printStackTrace();
            filter = new BaseFilter();
        }
        return filter;
    }

    /**
     * Same as createFromAssetStream but through setDataInputStream, with the format set to "dat"
     * after the stream is attached.
     */
    public static BaseFilter createFromAssetDataStream(Context context, String fromAsset) {
        BaseFilter filter = new BaseFilter();
        try {
            filter = new DataTexture();
            ((DataTexture) filter).setDataInputStream(context.getResources().getAssets().open(fromAsset));
            ((DataTexture) filter).setFormat("dat");
        } catch (IOException ex) {
            ex.printStackTrace();
            filter = new BaseFilter();
        }
        return filter;
    }

    public static BaseFilter createWithColor(Context context, int color, Class<? extends BitmapFilter> filterClass) {
        BitmapFilter filter;
        try {
            filter = filterClass.newInstance();
            // createBitmap turns the one-element color array into a 1x1 image, so the filter
            // samples the same color everywhere. ARGB_4444 keeps 4 bits per channel, so a channel
            // of 0x80 keeps only its upper four bits.
            filter.setBitmap(Bitmap.createBitmap(new int[]{color}, 1, 1, Bitmap.Config.ARGB_4444));
            return filter;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Any reflection or bitmap failure ends here with a plain BaseFilter that carries no
        // color.
        return new BaseFilter();
    }

    public static BaseFilter createWithColorAndValue(Context context, int color, float value, Class<? extends BitmapFilter> filterClass) {
        BitmapFilter filter;
        try {
            filter = filterClass.newInstance();
            filter.setBitmap(Bitmap.createBitmap(new int[]{color}, 1, 1, Bitmap.Config.ARGB_4444));
            // setValue runs after the bitmap is attached; a failure in either step falls back to a
            // BaseFilter.
            filter.setValue(value);
            return filter;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return new BaseFilter();
    }

    public static BaseFilter createWithBitmap(Context context, Bitmap bitmap, Class<? extends BitmapFilter> filterClass) {
        BitmapFilter filter;
        try {
            filter = filterClass.newInstance();
            // The caller's bitmap is passed straight to the filter with no decode or null check in
            // this method.
            filter.setBitmap(bitmap);
            return filter;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return new BaseFilter();
    }

    /**
     * Builds two 1x1 ARGB_4444 textures, colorA for the first input and colorB for the second.
     */
    public static BaseFilter createWithTwoColors(Context context, int colorA, int colorB, Class<? extends DualBitmapFilter> filterClass) {
        DualBitmapFilter filter;
        try {
            filter = filterClass.newInstance();
            filter.setBitmap(Bitmap.createBitmap(new int[]{colorA}, 1, 1, Bitmap.Config.ARGB_4444));
            // Each color gets its own one-element array, so the two textures stay independent.
            filter.setSecondBitmap(Bitmap.createBitmap(new int[]{colorB}, 1, 1, Bitmap.Config.ARGB_4444));
            return filter;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return new BaseFilter();
    }

    public static BaseFilter createDataTextureFromAsset(Context context, String fileName,
                                                        Class<? extends DataTexture> filterClass) {
        DataTexture filter;
        try {
            filter = filterClass.newInstance();
            // As in createFromAssetStream, the open stream is left to the filter; the reflected
            // class needs a no-argument constructor.
            filter.setInputStream(context.getResources().getAssets().open(fileName));
            return filter;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return new BaseFilter();
    }

    /**
     * Only IOException is caught, because ParamFilter is built with new rather than by reflection;
     * runtime exceptions from the setters reach the caller.
     */
    public static BaseFilter createParamFilterFromAsset(Context context, String fileName, float value) {
        ParamFilter filter;
        try {
            filter = new ParamFilter();
            filter.setInputStream(context.getResources().getAssets().open(fileName));
            // The value is applied after the stream is attached, so a failed open returns a
            // BaseFilter before any value is set.
            filter.setValue(value);
            return filter;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return new BaseFilter();
    }

    public static BaseFilter createParamFilterWithClass(Context context, String fileName, float value,
                                                        Class<? extends ParamFilter> filterClass) {
        ParamFilter filter;
        try {
            // Reflective form of createParamFilterFromAsset; catching Exception also covers
            // newInstance failures, which then return a BaseFilter.
            filter = filterClass.newInstance();
            filter.setInputStream(context.getResources().getAssets().open(fileName));
            filter.setValue(value);
            return filter;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached when instantiation, opening the asset or setValue threw.
        return new BaseFilter();
    }
}
