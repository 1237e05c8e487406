/*
 * Lists the tabs in one flat adapter and inserts the open tab's entries right after that tab, so
 * each position maps to a tab or an entry through openTab. A tab tap toggles openTab, clears the
 * selected entry and rebinds everything before telling the tab listener. Thumbnails are rendered
 * once per FilterItem through FilterApplier and cached in a map. The render callback updates a
 * view only if it still shows the same item. An entry tap stores its index, redraws the borders
 * and reports the open tab with that index.
 */
package photoeditor.com.lib_filter.filter.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import photoeditor.com.lib_filter.R;
import photoeditor.com.lib_filter.filter.border.BorderImageView;
import photoeditor.com.lib_filter.filter.callback.FilterResultListener;
import photoeditor.com.lib_filter.filter.gpu.FilterApplier;
import photoeditor.com.lib_filter.filter.gpu.FilterCodeTable;
import photoeditor.com.lib_filter.filter.gpu.FilterItem;
import photoeditor.com.lib_filter.filter.model.FilterEntry;
import photoeditor.com.lib_filter.filter.model.FilterTab;
import photoeditor.com.lib_filter.filter.selection.FilterSelection;

/**
 * One horizontal row of the tab icons. Tapping a tab opens its filters right after its icon
 * (tapping it again closes them); each filter shows its name and the tab icon rendered through it.
 * Tapping a filter reports (tab, index within the tab).
 */
public class FilterTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnTabSelectedListener {
        void onTabSelected(int tab);

        void onTabReset(int tab);
    }

    /**
     * The Bundle key restoreState reads the open tab from.
     */
    private static final String KEY_OPEN_TAB = "filter_open_tab";
    private static final int TYPE_TAB = 0;
    private static final int TYPE_FILTER = 1;

    private final Context context;
    private final ArrayList<FilterTab> tabs;
    /**
     * A key mapped to null means a render has started but not finished, so it is not started
     * twice. Lookups rely on FilterItem's equals and hashCode.
     */
    private final Map<FilterItem, Bitmap> thumbnails = new HashMap<>();
    private OnTabSelectedListener tabListener;
    private FilterSelection.OnFilterSelectedListener filterListener;
    /**
     * -1 when no tab is open.
     */
    private int openTab = -1;
    /**
     * Index within the open tab, or -1. It is cleared whenever a tab is toggled.
     */
    private int selectedFilter = -1;

    /** filters is not used: each tab's filters come from its FilterTab. */
    public FilterTabAdapter(Context context, ArrayList<FilterTab> tabs, ArrayList<FilterItem> filters) {
        this.context = context;
        this.tabs = tabs;
    }

    public FilterTabAdapter setOnTabSelectedListener(OnTabSelectedListener listener) {
        tabListener = listener;
        return this;
    }

    public void setOnFilterSelectedListener(FilterSelection.OnFilterSelectedListener listener) {
        filterListener = listener;
    }

    public void restoreState(Bundle state) {
        if (state != null) {
            // Only the open tab is restored; the selected entry stays -1.
            openTab = state.getInt(KEY_OPEN_TAB, -1);
            notifyDataSetChanged();
        }
    }

    private List<FilterEntry> openEntries() {
        // An empty list when nothing is open keeps counts and position maths valid.
        return openTab < 0 ? new ArrayList<FilterEntry>() : tabs.get(openTab).getEntries();
    }

    @Override
    public int getItemCount() {
        // Example: 5 tabs with tab 2 open holding 4 entries gives 9 items.
        return tabs.size() + openEntries().size();
    }

    @Override
    public int getItemViewType(int position) {
        // With openTab 2 and 4 entries, positions 3 to 6 are entries. With openTab -1 the test can
        // never pass, so every position is a tab.
        return position > openTab && position <= openTab + openEntries().size() ? TYPE_FILTER : TYPE_TAB;
    }

    private int tabAt(int position) {
        // Positions after the inserted entries shift back by their count. For example, position 7
        // maps to tab 3 when tab 2 has 4 entries open.
        return position > openTab ? position - openEntries().size() : position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_TAB ? R.layout.item_filter_tab : R.layout.item_filter_entry;
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_TAB) {
            final int tab = tabAt(position);
            // The tab layout's root view must be an ImageView.
            ImageView icon = (ImageView) holder.itemView;
            ImageLoader.getInstance().displayImage("assets://" + tabs.get(tab).getIconPath(), icon);
            icon.setBackgroundColor(tab == openTab ? ContextCompat.getColor(context, R.color.filter_entry_background) : Color.TRANSPARENT);
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(tab);
                }
            });
        } else {
            // Example: position 3 with openTab 2 gives entry index 0.
            final int index = position - openTab - 1;
            bindFilter(holder.itemView, openEntries().get(index).getFilter(), index);
        }
    }

    private void onTabClick(int tab) {
        // Tapping the open tab closes it; tapping any other tab switches to it.
        boolean reset = tab == openTab;
        openTab = reset ? -1 : tab;
        selectedFilter = -1;
        // A full rebind is needed because the item count and view types shift.
        notifyDataSetChanged();
        if (tabListener != null) {
            if (reset) {
                tabListener.onTabReset(tab);
            } else {
                tabListener.onTabSelected(tab);
            }
        }
    }

    private void bindFilter(View itemView, final FilterItem item, final int index) {
        // The entry layout must contain a BorderImageView with this id.
        final BorderImageView image = (BorderImageView) itemView.findViewById(R.id.img_filter_entry);
        ((TextView) itemView.findViewById(R.id.tv_filter_entry)).setText(item.getName());
        image.setShowBorder(index == selectedFilter);
        image.setTag(item);
        // Sets null while rendering or before the first render, which also clears a recycled
        // view's old image.
        image.setImageBitmap(thumbnails.get(item));
        if (!thumbnails.containsKey(item)) {
            // The null placeholder marks this item as in progress before the asynchronous render
            // starts.
            thumbnails.put(item, null);
            // Each render builds a new filter from its type code through FilterCodeTable.
            FilterApplier.apply(item.getIconBitmap(), FilterCodeTable.createFilter(context, item.getFilterType()),
                    new FilterResultListener() {
                        @Override
                        public void onResult(Bitmap result) {
                            thumbnails.put(item, result);
                            // A recycled view may show another item by the time the result
                            // arrives; the result is cached either way.
                            if (image.getTag() == item) {
                                image.setImageBitmap(result);
                            }
                        }
                    });
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedFilter = index;
                notifyDataSetChanged();
                if (filterListener != null) {
                    // openTab is read at tap time, so the report pairs the index with the tab open
                    // now.
                    filterListener.onFilterSelected(openTab, index);
                }
            }
        });
    }
}
