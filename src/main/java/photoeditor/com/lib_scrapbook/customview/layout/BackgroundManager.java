/*
 * Collects one BackgroundRes per registered background category, in category order, once at
 * construction.
 */
package photoeditor.com.lib_scrapbook.customview.layout;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import photoeditor.com.lib_scrapbook.ScrapbookCategories;

/**
 * The backgrounds registered under the categories bg_1 .. bg_count.
 */
public class BackgroundManager {
    private final List<BaseRes> resList = new ArrayList<>();

    public BackgroundManager(Context context, int count) {
        for (int i = 1; i <= count; i++) {
            List<String> files = ScrapbookCategories.categories.get(ScrapbookCategories.bgPrefix + i);
            // Missing categories are skipped, so list positions can shift: if the second category
            // is missing, index 1 holds the third.
            if (files != null) {
                resList.add(new BackgroundRes(files));
            }
        }
    }

    public List<BaseRes> getResList() {
        return resList;
    }
}
