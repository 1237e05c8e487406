/*
 * Holds one shared static map from category name to lists of item strings, filled through
 * addCategories, plus constant names and name prefixes for categories.
 */
package photoeditor.com.lib_scrapbook;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScrapbookCategories {
    public static Map<String, List<String>> categories = null;

    static {
        categories = new HashMap<>();
    }

    /**
     * Merges into the shared map; a key already present has its list replaced.
     */
    public static void addCategories(Map<String, ? extends List<String>> categories) {
        ScrapbookCategories.categories.putAll(categories);
    }

    public static final String
            sticker = "sticker",
            pattern = "pattern",
            bgPrefix = "bg_",
            layoutPrefix = "layout_",
            squareFrame = "square_frame",
            borderPrefix = "border_";


}
