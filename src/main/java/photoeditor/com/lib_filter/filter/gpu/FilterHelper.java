/*
 * Builds the filter for a type and hands it the overlay when the filter takes two images, so
 * callers need not check which kind of filter it is.
 */
package photoeditor.com.lib_filter.filter.gpu;

import android.content.Context;
import android.graphics.Bitmap;

import photoeditor.com.lib_filter.filter.gpu.core.BaseFilter;
import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;

public class FilterHelper {

    /** The type's filter from the code table, given overlay as its second image if it takes one. */
    public static BaseFilter createFilter(Context context, GpuFilterType type, Bitmap overlay) {
        BaseFilter filter = FilterCodeTable.createFilter(context, type);
        // Filters that are not BitmapFilter ignore overlay, so callers can pass null for them.
        if (filter instanceof BitmapFilter) {
            ((BitmapFilter) filter).setBitmap(overlay);
        }
        return filter;
    }
}
