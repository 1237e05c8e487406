/*
 * Serves only as a namespace for the nested listener; the outer interface declares no methods.
 */
package photoeditor.com.lib_filter.filter.selection;

public interface FilterSelection {

    interface OnFilterSelectedListener {
        /** filter is the index of the filter within tab. */
        void onFilterSelected(int tab, int filter);
    }
}
