/*
 * Two BitmapFilter steps in one FilterGroup; each setter reaches its step by list position, so the
 * constructor's order, index 0 then 1, must stay as it is.
 */
package photoeditor.com.lib_filter.filter.gpu.core;

import android.graphics.Bitmap;

import java.util.Arrays;

/**
 * Lays two bitmaps over the image, the first then the second, each by its alpha.
 */
public class DualBitmapFilter extends FilterGroup {
    public DualBitmapFilter() {
        super(Arrays.<BaseFilter>asList(new BitmapFilter(), new BitmapFilter()));
    }

    public void setBitmap(Bitmap bitmap) {
        ((BitmapFilter) getFilters().get(0)).setBitmap(bitmap);
    }

    public void setSecondBitmap(Bitmap bitmap) {
        ((BitmapFilter) getFilters().get(1)).setBitmap(bitmap);
    }
}
