/*
 * Shows a horizontal strip of sticker categories and opens a grid of that category's stickers when
 * one is tapped. The fragment is its own StickerAdapter listener. onStickerClicked maps the tapped
 * position to a key in ScrapbookCategories.categories, copies that category's strings, and pushes
 * an IconStickerFragment on top of this one. The IconAdapter listener from newInstance is not used
 * here but is handed to that grid, so sticker picks reach the host directly. The exit image
 * reports onStickerExit to the host Listener.
 */
package photoeditor.com.lib_scrapbook.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import photoeditor.com.lib_scrapbook.R;
import photoeditor.com.lib_scrapbook.ScrapbookCategories;
import photoeditor.com.lib_scrapbook.adapters.IconAdapter;
import photoeditor.com.lib_scrapbook.adapters.StickerAdapter;

public class FreeStickerFragment extends BaseFragment implements View.OnClickListener, StickerAdapter.OnStickerClickListener {

    private Listener listener;

    private RecyclerView recyclerView;
    private ImageView exitImage;

    private Handler handler;

    private IconAdapter.OnIconClickListener adapterListener;
    /**
     * The strip's adapter; its clicks come back to onStickerClicked.
     */
    private StickerAdapter adapter;

    /**
     * The list the category strip shows. A tap at index i leads to the key "sticker" + (i + 1).
     */
    private ArrayList<String> items = new ArrayList<>();


    /**
     * items, listener and adapterListener are kept as given. adapterListener is only passed on
     * when a category is opened.
     */
    public static FreeStickerFragment newInstance(Bundle args, ArrayList<String> items, Listener listener, IconAdapter.OnIconClickListener adapterListener) {
        FreeStickerFragment frag = new FreeStickerFragment();
        frag.adapterListener = adapterListener;
        frag.listener = listener;
        frag.items = items;
        frag.setArguments(args);
        return frag;
    }


    public interface Listener {
        void onStickerExit();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.free_fragment_sticker, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so bindViews has already assigned recyclerView.
        initRecyclerView();

    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Registers this fragment, not adapterListener, so category taps are handled here.
        adapter = new StickerAdapter(getActivity(), items).setListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void bindViews() {
        recyclerView = (RecyclerView) findView(R.id.recycler_sticker);
        this.exitImage = (ImageView) findView(R.id.btn_exit_sticker);
        this.exitImage.setOnClickListener(this);
    }

    @Override
    public void setUp() {

    }

    /**
     * Unlike the other tool fragments, onStickerExit fires right away. Only the icon reset waits
     * 100 ms.
     */
    @Override
    public void onClick(View v) {
        handler = new Handler();

        // Only exitImage is given this listener in bindViews, but the id is still checked before
        // reporting exit.
        if (v.getId() == R.id.btn_exit_sticker) {
            exitImage.setImageResource(R.drawable.ic_save_press);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitImage.setImageResource(R.drawable.ic_save);
                }
            }, 100);
            if (listener != null) {
                listener.onStickerExit();
            }
        }
    }

    @Override
    public void onStickerClicked(int position) {

        // Starts empty. If position is outside 0..11, no case matches and an empty grid is opened.
        ArrayList<String> arrStickers = new ArrayList<>();
        List<String> category = new ArrayList<>();
        // Positions are zero-based and keys one-based, so position 0 reads "sticker1" and position
        // 11 reads "sticker12".
        int id = position + 1;
        switch (id) {
            case 1:
                // Each branch reads one key and copies its strings one by one into arrStickers, so
                // the grid gets its own list rather than the shared map entry. The key must be
                // present, since size() is called on the result.
                category = ScrapbookCategories.categories.get("sticker1");
                for (int i = 0; i < category.size(); i++) {
                    arrStickers.add(category.get(i));
                }
                break;
            case 2:
                category = ScrapbookCategories.categories.get("sticker2");
                for (int i = 0; i < category.size(); i++) {
                    arrStickers.add(category.get(i));
                }
                break;
            case 3:
                category = ScrapbookCategories.categories.get("sticker3");
                for (int i = 0; i < category.size(); i++) {
                    arrStickers.add(category.get(i));
                }
                break;
            case 4:
                category = ScrapbookCategories.categories.get("sticker4");
                for (int i = 0; i < category.size(); i++) {
                    arrStickers.add(category.get(i));
                }
                break;
            case 5:
                category = ScrapbookCategories.categories.get("sticker5");
                for (int i = 0; i < category.size(); i++) {
                    arrStickers.add(category.get(i));
                }
                break;
            case 6:
                category = ScrapbookCategories.categories.get("sticker6");
                for (int i = 0; i < category.size(); i++) {
                    arrStickers.add(category.get(i));
                }
                break;
            case 7:
                category = ScrapbookCategories.categories.get("sticker7");
                for (int i = 0; i < category.size(); i++) {
                    arrStickers.add(category.get(i));
                }
                break;
            case 8:
                category = ScrapbookCategories.categories.get("sticker8");
                for (int i = 0; i < category.size(); i++) {
                    arrStickers.add(category.get(i));
                }
                break;
            case 9:
                category = ScrapbookCategories.categories.get("sticker9");
                for (int i = 0; i < category.size(); i++) {
                    arrStickers.add(category.get(i));
                }
                break;
            case 10:
                category = ScrapbookCategories.categories.get("sticker10");
                for (int i = 0; i < category.size(); i++) {
                    arrStickers.add(category.get(i));
                }
                break;
            case 11:
                category = ScrapbookCategories.categories.get("sticker11");
                for (int i = 0; i < category.size(); i++) {
                    arrStickers.add(category.get(i));
                }
                break;
            case 12:
                category = ScrapbookCategories.categories.get("sticker12");
                for (int i = 0; i < category.size(); i++) {
                    arrStickers.add(category.get(i));
                }
                break;

        }

        // add rather than replace leaves this strip underneath in content_main_free. The four
        // animations cover enter, exit, and pop enter and exit when going back. The entry goes on
        // the back stack, so IconStickerFragment's popBackStack removes the grid and shows the
        // strip again. No arguments Bundle is passed.
        getFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.free_menu_up, R.anim.free_menu_down, R.anim.free_menu_pop_enter, R.anim.free_menu_pop_exit)
                .add(R.id.content_main_free, IconStickerFragment.newInstance(null, arrStickers, adapterListener))
                .addToBackStack("IconStickerFragment").commit();

    }

}
