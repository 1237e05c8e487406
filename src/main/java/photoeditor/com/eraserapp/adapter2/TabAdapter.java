/*
 * Pager adapter for three text-editing pages (keyboard, font picker and text settings), with an
 * icon tab for each page in MaterialTabs. The page count is the length of the icons array, so a
 * new page needs both an icon and a matching case in getItem. The font and settings listeners are
 * handed to their fragments, and only the settings page gets the Bundle.
 */
package photoeditor.com.eraserapp.adapter2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import clear.background.image.eraser.R;

import io.karim.MaterialTabs;

import photoeditor.com.eraserapp.text.fragment.BaseSettingFragment;
import photoeditor.com.eraserapp.text.fragment.FontPickerFragment;
import photoeditor.com.eraserapp.text.fragment.KeyboardFragment;
import photoeditor.com.eraserapp.text.fragment.TextSettingFragment;

public class TabAdapter extends FragmentPagerAdapter implements MaterialTabs.CustomTabProvider {

    private final int[] icons = new int[]{R.drawable.ic_keyboard_white_24px, R.drawable.ic_font_download_white_24px, R.drawable.ic_settings_black_24dp};
    /**
     * FragmentPagerAdapter calls getItem only when a page's fragment must be created, so this
     * holds the fragment created last, not necessarily the page on screen.
     */
    private BaseSettingFragment currentFragment = null;
    private Bundle args;
    private BaseSettingFragment.BaseListener toolListener = null;
    private FontAdapter.FontListener fontListener;
    private TextSettingFragment.TextSettingListener settingsListener;

    public TabAdapter(FragmentManager fm, Bundle args, FontAdapter.FontListener fontListener, TextSettingFragment.TextSettingListener settingsListener) {
        super(fm);
        this.args = args;
        this.fontListener = fontListener;
        this.settingsListener = settingsListener;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                currentFragment = new KeyboardFragment();
                break;
            case 1:
                currentFragment = FontPickerFragment.newInstance(fontListener);
                break;
            // Covers position 2 and any other position.
            default:
                currentFragment = TextSettingFragment.newInstance(settingsListener);
                currentFragment.setArguments(args);
                break;
        }
        return currentFragment;
    }

    @Override
    public int getCount() {
        return icons.length;
    }

    @Override
    public View getCustomTabView(ViewGroup viewGroup, int i) {
        View v = View.inflate(viewGroup.getContext(), R.layout.image_tab, null);
        // Finds the image by the design library's id, so the image_tab layout must use that id.
        ImageView tab = (ImageView) v.findViewById(android.support.design.R.id.image);
        // Icons are looked up by tab index, which matches the page position in getItem.
        tab.setImageResource(icons[i]);
        return v;
    }
}
