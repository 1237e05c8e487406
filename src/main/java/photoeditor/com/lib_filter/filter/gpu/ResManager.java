/*
 * Base for the list sources: subclasses fill items in their constructors, and readers then access
 * it by count and index.
 */
package photoeditor.com.lib_filter.filter.gpu;

import java.util.ArrayList;
import java.util.List;

/** A fixed list of items, filled by the subclass's constructor. */
public abstract class ResManager {
    protected final List<ResItem> items = new ArrayList<>();

    public int getCount() {
        return items.size();
    }

    public ResItem getItem(int index) {
        // index must lie in 0..getCount() - 1, otherwise List.get throws.
        return items.get(index);
    }
}
