/*
 * Plain mutable holder whose fields both start null. The entries list is kept by reference, so
 * changes to it show through getEntries.
 */
package photoeditor.com.lib_filter.filter.model;

import java.util.List;

/** A tab of the filter screen: its icon (an asset path) and its filters. */
public class FilterTab {
    private List<FilterEntry> entries;
    private String iconPath;

    public List<FilterEntry> getEntries() {
        return entries;
    }

    public void setEntries(List<FilterEntry> entries) {
        this.entries = entries;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }
}
