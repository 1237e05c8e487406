/*
 * A mutable holder for one FilterItem. The filter is null until setFilter is called and is
 * returned exactly as stored.
 */
package photoeditor.com.lib_filter.filter.model;

import photoeditor.com.lib_filter.filter.gpu.FilterItem;

/** One filter shown in a tab. */
public class FilterEntry {
    private FilterItem filter;

    public FilterItem getFilter() {
        return filter;
    }

    public void setFilter(FilterItem filter) {
        this.filter = filter;
    }
}
