/*
 * Looks up a border's asset files by position in the shared category map and wraps them as a
 * StickerBorderRes, building a new one on each call.
 */
package photoeditor.com.lib_scrapbook.customview.border;

import android.content.Context;

import java.util.List;

import photoeditor.com.lib_scrapbook.ScrapbookCategories;
import photoeditor.com.lib_scrapbook.customview.layout.BaseRes;
import photoeditor.com.lib_scrapbook.customview.layout.StickerBorderRes;

/**
 * The borders registered under the categories border_1 .. border_count.
 */
public class BorderManager {
    private final int count;

    public BorderManager(Context context, int count) {
        this.count = count;
    }

    /**
     * Null when the position is outside 0..count-1 or its category is not registered.
     */
    public BaseRes getBorder(int position) {
        // Position 0 maps to the category ending in 1; the lookup runs before the range check, so
        // an out-of-range position is looked up but still yields null.
        List<String> files = ScrapbookCategories.categories.get(ScrapbookCategories.borderPrefix + (position + 1));
        return position < 0 || position >= count || files == null ? null : new StickerBorderRes(files);
    }
}
