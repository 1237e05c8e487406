/*
 * Hosts the text editing pages in a tabbed pager and links them to a collage view found in the
 * activity by id. The arguments bundle is handed to the page adapter, and the expand flag is read
 * from it before the pages are created. Whenever a page becomes current, whether by swipe or
 * through setTab, typeOrStop either starts typing on the keyboard page or deselects everything in
 * the collage.
 */
package photoeditor.com.eraserapp.text.fragment;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import clear.background.image.eraser.R;

import io.karim.MaterialTabs;

import photoeditor.com.eraserapp.adapter2.FontAdapter;
import photoeditor.com.eraserapp.adapter2.TabAdapter;
import photoeditor.com.eraserapp.modle.CollageView;

/**
 * The text editor under the photo: tabs for typing (0), fonts (1) and colour, texture, size and
 * padding (2). The pages are as high as the editor's tool bar (the "txt_height" preference).
 * Arguments: "EXPAND_KEY" opens with the keyboard up (default), "TEXT_SIZE" and "PADDING_TEXT" go
 * to the settings tab.
 */
public class TextEditFragment extends Fragment {
    private int collageViewId;
    private FontAdapter.FontListener fontListener;
    private TextSettingFragment.TextSettingListener settingListener;
    private ViewPager pager;
    /**
     * Package-private so that KeyboardFragment can read it when its view is made; it is true
     * unless the arguments say otherwise.
     */
    boolean expand;

    public static TextEditFragment newInstance(int collageViewId, FontAdapter.FontListener fontListener,
                                               TextSettingFragment.TextSettingListener settingListener) {
        TextEditFragment fragment = new TextEditFragment();
        fragment.collageViewId = collageViewId;
        fragment.fontListener = fontListener;
        fragment.settingListener = settingListener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_text_edit, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments, every default applies.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        expand = args.getBoolean("EXPAND_KEY", true);
        pager = (ViewPager) view.findViewById(R.id.text_pager);
        // The preference is stored as a string and must hold a whole number; the default "0" keeps
        // the layout's own height.
        int panelHeight = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(getContext()).getString("txt_height", "0"));
        if (panelHeight > 0) {
            pager.getLayoutParams().height = panelHeight;
        }
        pager.setAdapter(new TabAdapter(getChildFragmentManager(), args, fontListener, settingListener));
        ((MaterialTabs) view.findViewById(R.id.text_tabs)).setViewPager(pager);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                typeOrStop(position);
            }
        });
    }

    public int getTab() {
        return pager.getCurrentItem();
    }

    /**
     * Tab 0 puts the keyboard up for the selected text; any other tab takes it down.
     */
    public void setTab(int tab) {
        pager.setCurrentItem(tab);
        // setCurrentItem on the page already shown fires no page-change callback, so this call
        // still makes the tab act. On a real change, the listener runs typeOrStop as well.
        typeOrStop(tab);
    }

    private void typeOrStop(int tab) {
        if (tab != 0) {
            // Leaving the typing tab drops the collage selection, so later typing has no text item
            // to change.
            getCollageView().deselectAll();
            return;
        }
        for (Fragment page : getChildFragmentManager().getFragments()) {
            // Only a page whose view exists can type; a keyboard page without a view yet is
            // skipped.
            if (page instanceof KeyboardFragment && page.getView() != null) {
                ((KeyboardFragment) page).startTyping();
            }
        }
    }

    CollageView getCollageView() {
        // Looked up on every call, so the collage must be in the host activity's layout under
        // collageViewId while this fragment is attached.
        return (CollageView) getActivity().findViewById(collageViewId);
    }
}
