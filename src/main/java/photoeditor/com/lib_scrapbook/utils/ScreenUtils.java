/*
 * Reads the current DisplayMetrics on each call and converts with its density.
 */
package photoeditor.com.lib_scrapbook.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes in pixels or dp, and dp to pixels.
 */
public class ScreenUtils {

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 16 dp at density 3.0 gives 48 px.
        return Math.round(dp * metrics(context).density);
    }

    /** In pixels. */
    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenWidthDp(Context context) {
        // Pixels divided by density, then rounded: 1080 px at density 2.625 gives 411 dp.
        return Math.round(metrics(context).widthPixels / metrics(context).density);
    }

    public static int getScreenHeightDp(Context context) {
        return Math.round(metrics(context).heightPixels / metrics(context).density);
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
