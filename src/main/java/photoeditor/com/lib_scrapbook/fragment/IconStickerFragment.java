/*
 * Shows one sticker category as a grid and removes itself from the back stack when its exit button
 * is tapped. FreeStickerFragment creates it with the copied sticker strings and the host's
 * IconAdapter listener, so picks in the grid go straight to the host. Views are bound in bindViews
 * from BaseFragment.onViewCreated, before initGridView sets the adapter.
 */
package photoeditor.com.lib_scrapbook.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;

import photoeditor.com.lib_scrapbook.R;
import photoeditor.com.lib_scrapbook.adapters.IconAdapter;

public class IconStickerFragment extends BaseFragment implements View.OnClickListener {

    private GridView gridView;
    private ArrayList<String> icons = new ArrayList<>();
    private IconAdapter.OnIconClickListener adapterListener = null;
    private ImageView exitImage;
    /**
     * A single Handler is kept for the fragment's life, unlike the per-click handlers of the other
     * tools, so onClick can cancel what it posted earlier.
     */
    private Handler handler = new Handler();


    public static IconStickerFragment newInstance(Bundle args, ArrayList<String> items, IconAdapter.OnIconClickListener adapterListener) {
        IconStickerFragment frag = new IconStickerFragment();
        frag.adapterListener = adapterListener;
        frag.icons = items;
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_icon_sticker, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must follow super.onViewCreated, which assigns gridView through bindViews.
        initGridView();

    }

    @Override
    protected void bindViews() {
        gridView = (GridView) getView().findViewById(R.id.sticker_gridview);
        // btn_icon_exit takes the click, while img_icon_exit is the image swapped between the down
        // and down-pressed icons.
        getView().findViewById(R.id.btn_icon_exit).setOnClickListener(this);
        this.exitImage = (ImageView) findView(R.id.img_icon_exit);
    }

    private void initGridView() {

        // The adapter is not kept in a field; the grid holds the only reference.
        IconAdapter adapter = new IconAdapter(getActivity(), icons).setListener(adapterListener);
        gridView.setAdapter(adapter);
    }

    /**
     * Every click here is the exit. After 100 ms the icon resets and the top back-stack entry is
     * popped; that entry is the one FreeStickerFragment adds. A second tap within the 100 ms
     * restarts the wait, so one entry is popped, and nothing is popped once this grid has gone.
     */
    @Override
    public void onClick(View v) {

        exitImage.setImageResource(R.drawable.ic_down_press);
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                exitImage.setImageResource(R.drawable.ic_down);
                if (isAdded()) {
                    getFragmentManager().popBackStack();
                }
            }
        }, 100);

    }

    @Override
    public void setUp() {

    }


}
