/*
 * List entry that pairs a filter type with its icon. The enum constant's name is also the
 * displayed name, so renaming a constant changes the text the user sees.
 */
package photoeditor.com.lib_filter.filter.gpu;

import android.content.Context;

/** A filter of the filter screen, named after its type. */
public class FilterItem extends ResItem {
    private final GpuFilterType filterType;

    public FilterItem(Context context, GpuFilterType filterType, String iconPath) {
        super(context, filterType.name(), iconPath);
        this.filterType = filterType;
    }

    public GpuFilterType getFilterType() {
        return filterType;
    }
}
