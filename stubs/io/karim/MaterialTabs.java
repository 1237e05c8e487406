package io.karim;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Stand-in for io.karim:materialtabs (not served): the tab strip of a ViewPager with the members
 * this app calls. Each tab is the adapter's custom tab view, equally wide; a tap selects its page
 * and the tab of the current page is marked selected.
 */
public class MaterialTabs extends HorizontalScrollView {

    public interface CustomTabProvider {
        View getCustomTabView(ViewGroup parent, int position);
    }

    private final LinearLayout tabsContainer;

    public MaterialTabs(Context context) {
        this(context, null);
    }

    public MaterialTabs(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(final ViewPager pager) {
        tabsContainer.removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int position = i;
            // This stub casts every adapter to CustomTabProvider and throws ClassCastException for
            // any other. The library's strip instead falls back to title tabs for adapters without
            // custom tab views.
            View tab = ((CustomTabProvider) pager.getAdapter()).getCustomTabView(this, i);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markSelected(position);
            }
        });
        markSelected(pager.getCurrentItem());
    }

    private void markSelected(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setSelected(i == position);
        }
    }
}
