/*
 * Builds the font choices for the text editor and shows them in a horizontal list. The list starts
 * with a default entry whose path is empty, then every file in the device's system font folder
 * sorted by path, and ends with the fonts bundled in the app's assets. Each entry pairs a display
 * name with a path. The listener given to newInstance is passed on to the adapter.
 */
package photoeditor.com.eraserapp.text.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import clear.background.image.eraser.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import photoeditor.com.eraserapp.adapter2.FontAdapter;
import photoeditor.com.eraserapp.modle.info.StringPair;

/**
 * The font tab: the default typeface, then the device's font files, then the app's fonts in
 * assets/fonts.
 */
public class FontPickerFragment extends BaseSettingFragment {
    private static final String SYSTEM_FONTS = "/system/fonts";
    private static final String ASSET_FONTS = "fonts";
    private FontAdapter.FontListener fontListener;

    public static FontPickerFragment newInstance(FontAdapter.FontListener fontListener) {
        FontPickerFragment fragment = new FontPickerFragment();
        fragment.fontListener = fontListener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_font_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<StringPair> fonts = new ArrayList<>();
        fonts.add(font(getString(R.string.font_default), ""));
        // listFiles returns null when the folder is missing or unreadable, which leaves only the
        // default and asset fonts.
        File[] files = new File(SYSTEM_FONTS).listFiles();
        if (files != null) {
            // Sorted so that the order stays stable; File compares by path name.
            Arrays.sort(files);
            for (File file : files) {
                fonts.add(font(file.getName(), file.getAbsolutePath()));
            }
        }
        String[] assets;
        try {
            assets = getContext().getAssets().list(ASSET_FONTS);
        } catch (IOException e) {
            // Unreadable assets count as none, so the list still shows.
            assets = new String[0];
        }
        for (String asset : assets) {
            fonts.add(font(asset, ASSET_FONTS + "/" + asset));
        }
        RecyclerView list = (RecyclerView) view.findViewById(R.id.font_list);
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter also gets the number of asset fonts, which are always the last entries of
        // the list.
        list.setAdapter(new FontAdapter(getContext(), fonts, assets.length).setListener(fontListener));
    }

    private static StringPair font(String name, String path) {
        StringPair pair = new StringPair();
        // Drops only the last extension: "Sans.ttf" becomes "Sans", "a.b.ttf" becomes "a.b", and a
        // name with no dot stays as it is.
        pair.key = name.replaceFirst("\\.[^.]*$", "");
        pair.value = path;
        return pair;
    }
}
