/*
 * Shows a horizontal list of sticker categories from the paths given to newInstance. Tapping a
 * category copies that category's paths out of ScrapbookCategories and replaces this menu, in the
 * same container, with an IconFragment that gets the copy and the same click listener. The
 * transaction is put on the back stack, so going back shows this menu again. The given paths,
 * listener and container id live only in fields, and onViewCreated closes the menu when the paths
 * are missing.
 */
package photoeditor.com.eraserapp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import clear.background.image.eraser.R;

import java.util.ArrayList;
import java.util.List;

import photoeditor.com.eraserapp.adapter.StickerAdapter;
import photoeditor.com.eraserapp.editmenu.IconAdapter;
import photoeditor.com.eraserapp.fragment.menu.IconFragment;
import photoeditor.com.lib_scrapbook.ScrapbookCategories;

public class StickerMenuFragment extends Fragment implements StickerAdapter.OnStickerClickListener {

    private RecyclerView stickerList;
    private StickerAdapter stickerAdapter;
    private ArrayList<String> stickerPaths;
    /**
     * Passed on unchanged to each IconFragment this menu opens.
     */
    private IconAdapter.IconClickListener listener = null;
    /**
     * Id of the layout container that IconFragment takes over when a category is tapped.
     */
    private int containerId;

    public StickerMenuFragment() {
        // Required empty public constructor
    }

    /**
     * Values are set on fields, not in the arguments. An instance recreated by the system has null
     * paths and listener and a containerId of 0, so it closes itself in onViewCreated.
     */
    public static StickerMenuFragment newInstance(ArrayList<String> stickerPaths, IconAdapter.IconClickListener listener, int container) {
        StickerMenuFragment fragment = new StickerMenuFragment();
        fragment.stickerPaths = stickerPaths;
        fragment.listener = listener;
        fragment.containerId = container;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_menu_sticker, container, false);
        return layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (stickerPaths == null) {
            // Removes back stack entries down to and including the one named after this class,
            // closing the menu instead of showing an empty list.
            getFragmentManager().popBackStack(StickerMenuFragment.class.getSimpleName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            return;
        }
        stickerList = (RecyclerView) getView().findViewById(R.id.menu_sticker);
        setupStickerList();
    }

    public void setupStickerList(){

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        stickerList.setLayoutManager(linearLayoutManager);

        // The given paths fill the adapter, and its taps come back to onStickerClick.
        stickerAdapter = new StickerAdapter(getActivity(), stickerPaths).setOnStickerClickListener(this);
        stickerList.setAdapter(stickerAdapter);
    }


    @Override
    public void onStickerClick(int position, int width) {
        // A new list for each tap, so each IconFragment gets its own copy and the stickerPaths
        // field is never changed.
        ArrayList stickerPaths = new ArrayList<>();

        // Positions 0 to 11 map to categories "sticker1" to "sticker12"; for example position 2
        // gives case 3 and "sticker3". Any other position leaves the list empty and IconFragment
        // opens with nothing to show.
        switch (position + 1) {
            case 1:
                stickerPaths.clear();
                // Paths are copied one by one into the new list, so later changes to it do not
                // touch ScrapbookCategories.
                List list1 = ScrapbookCategories.categories.get("sticker1");
                for (int i = 0; i < list1.size(); i++) {
                    stickerPaths.add(list1.get(i));
                }
                break;
            case 2:
                stickerPaths.clear();
                List list2 = ScrapbookCategories.categories.get("sticker2");
                for (int i = 0; i < list2.size(); i++) {
                    stickerPaths.add(list2.get(i));
                }
                break;
            case 3:
                stickerPaths.clear();
                List list3 = ScrapbookCategories.categories.get("sticker3");
                for (int i = 0; i < list3.size(); i++) {
                    stickerPaths.add(list3.get(i));
                }
                break;
            case 4:
                stickerPaths.clear();
                List list4 = ScrapbookCategories.categories.get("sticker4");
                for (int i = 0; i < list4.size(); i++) {
                    stickerPaths.add(list4.get(i));
                }
                break;
            case 5:
                stickerPaths.clear();
                List list5 = ScrapbookCategories.categories.get("sticker5");
                for (int i = 0; i < list5.size(); i++) {
                    stickerPaths.add(list5.get(i));
                }
                break;
            case 6:
                stickerPaths.clear();
                List list6 = ScrapbookCategories.categories.get("sticker6");
                for (int i = 0; i < list6.size(); i++) {
                    stickerPaths.add(list6.get(i));
                }
                break;
            case 7:
                stickerPaths.clear();
                List list7 = ScrapbookCategories.categories.get("sticker7");
                for (int i = 0; i < list7.size(); i++) {
                    stickerPaths.add(list7.get(i));
                }
                break;
            case 8:
                stickerPaths.clear();
                List list8 = ScrapbookCategories.categories.get("sticker8");
                for (int i = 0; i < list8.size(); i++) {
                    stickerPaths.add(list8.get(i));
                }
                break;
            case 9:
                stickerPaths.clear();
                List list9 = ScrapbookCategories.categories.get("sticker9");
                for (int i = 0; i < list9.size(); i++) {
                    stickerPaths.add(list9.get(i));
                }
                break;
            case 10:
                stickerPaths.clear();
                List list10 = ScrapbookCategories.categories.get("sticker10");
                for (int i = 0; i < list10.size(); i++) {
                    stickerPaths.add(list10.get(i));
                }
                break;
            case 11:
                stickerPaths.clear();
                List list11 = ScrapbookCategories.categories.get("sticker11");
                for (int i = 0; i < list11.size(); i++) {
                    stickerPaths.add(list11.get(i));
                }
                break;
            case 12:
                stickerPaths.clear();
                List list12 = ScrapbookCategories.categories.get("sticker12");
                for (int i = 0; i < list12.size(); i++) {
                    stickerPaths.add(list12.get(i));
                }
                break;
        }

        // The four animations cover enter, exit and their reverse when popped; the entry is named
        // after IconFragment, and popping it brings this menu back into containerId.
        getFragmentManager().beginTransaction().setCustomAnimations(R.anim.free_menu_up, R.anim.free_menu_down, R.anim.free_menu_pop_enter, R.anim.free_menu_pop_exit)
                .replace(containerId, IconFragment.newInstance(stickerPaths, listener))
                .addToBackStack(IconFragment.class.getSimpleName()).commit();
    }
}
