/*
 * Reads a dimension resource as whole pixels for the given context.
 */
package photoeditor.com.eraserapp.util;

import android.content.Context;

public class DimensionUtil {

    public static int getDimensionPixelSize(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }
}
