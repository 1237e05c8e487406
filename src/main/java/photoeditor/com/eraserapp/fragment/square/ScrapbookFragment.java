/*
 * Shows square-editor backgrounds as a horizontal strip and lets the user drill into them. The
 * first list is AppConfig.backgroundList in frame mode, and picking an item swaps the strip's
 * adapter in place. Position 0 switches to a BackgroundAdapter fed by the background adapter
 * listener, positions 1 to 12 load the matching pattern category from ScrapbookCategories, and the
 * exit button reports to a ScrapbookListener. This fragment acts as the frame-select listener for
 * its own adapters, while picks inside a list go to the listener passed to newInstance.
 */
package photoeditor.com.eraserapp.fragment.square;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import clear.background.image.eraser.R;

import java.util.ArrayList;
import java.util.List;

import photoeditor.com.eraserapp.thumbnail.BackgroundAdapter;
import photoeditor.com.eraserapp.thumbnail.BackgroundAdapter2;
import photoeditor.com.eraserapp.utils.AppConfig;
import photoeditor.com.eraserapp.utils.DebugLog;
import photoeditor.com.lib_scrapbook.ScrapbookCategories;

public class ScrapbookFragment extends Fragment implements View.OnClickListener, BackgroundAdapter2.OnFrameSelectListener {
    private RecyclerView recyclerView;
    private ScrapbookListener listener;
    /**
     * Passed to every BackgroundAdapter2 built by showItems, for background picks inside the list.
     */
    private BackgroundAdapter2.OnBackgroundSelectListener adapterListener;
    /**
     * Used only by the BackgroundAdapter shown when position 0 is picked.
     */
    private BackgroundAdapter.BackgroundAdapterListener backgroundAdapterListener;
    /**
     * Public and never reset in this class, so it stays true after the first frame selection for
     * the life of this instance.
     */
    public boolean itemSelected = false;
    /**
     * The three listeners are stored only in fields, and this is the only place in the class that
     * sets them.
     */
    public static ScrapbookFragment newInstance(BackgroundAdapter2.OnBackgroundSelectListener mAdapterListener, ScrapbookListener mListener, BackgroundAdapter.BackgroundAdapterListener mBackgroundAdapterListener) {
        ScrapbookFragment fragment = new ScrapbookFragment();
        fragment.adapterListener = mAdapterListener;
        fragment.listener = mListener;
        fragment.backgroundAdapterListener = mBackgroundAdapterListener;
        return fragment;

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_sbackgroud, container, false);

        return rootView;

    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills AppConfig.backgroundList before showItems reads it; initViews must run before
        // showItems because showItems uses recyclerView.
        AppConfig.initBackgroundList();
        initViews();
        showItems(AppConfig.backgroundList, true);
    }


    private void initViews() {
        recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_square_bg);
        getView().findViewById(R.id.btn_exit_sbg).setOnClickListener(this);
    }

    /**
     * Replaces both the layout manager and the adapter on each call, so the strip resets to its
     * start. The top-level list from onViewCreated uses frameMode true and pattern lists use
     * false. Needs recyclerView, so it cannot run before onViewCreated.
     */
    public void showItems(ArrayList<String> items, boolean frameMode) {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // This fragment is registered as the frame listener, so frame picks loop back into
        // onFrameSelected.
        final BackgroundAdapter2 adapter = new BackgroundAdapter2(getActivity(), items, frameMode).setListeners(this, adapterListener);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_exit_sbg:
                if (listener != null)
                    listener.onExit();
                break;

        }
    }

    @Override
    public void onFrameSelected(int position) {
        DebugLog.log("onItemSBgClick " + position);
        // Set before the branch, so position 0 and unmatched positions also count as a selection.
        itemSelected = true;
        final ArrayList<String> patternPaths = new ArrayList<>();

        // Position 0 switches to the background adapter; the others list the matching pattern category
        switch (position) {
            case 0:
                DebugLog.log("onItemSBgClick ");
                // A fresh horizontal layout manager is set along with the new adapter, just as
                // showItems does.
                final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(layoutManager);
                final BackgroundAdapter adapter = new BackgroundAdapter(getActivity()).setListener(backgroundAdapterListener);
                recyclerView.setAdapter(adapter);
                break;
            case 1:
                patternPaths.clear();
                // Each case copies its category into patternPaths by index; the key is "pattern"
                // followed by the position number.
                List<String> p1 = ScrapbookCategories.categories.get("pattern1");
                for (int i = 0; i < p1.size(); i++)
                    patternPaths.add(p1.get(i));

                showItems(patternPaths, false);
                break;
            case 2:
                patternPaths.clear();
                List<String> p2 = ScrapbookCategories.categories.get("pattern2");
                for (int i = 0; i < p2.size(); i++)
                    patternPaths.add(p2.get(i));

                showItems(patternPaths, false);
                break;
            case 3:
                patternPaths.clear();
                List<String> p3 = ScrapbookCategories.categories.get("pattern3");
                for (int i = 0; i < p3.size(); i++)
                    patternPaths.add(p3.get(i));

                showItems(patternPaths, false);
                break;
            case 4:
                patternPaths.clear();
                List<String> p4 = ScrapbookCategories.categories.get("pattern4");
                for (int i = 0; i < p4.size(); i++)
                    patternPaths.add(p4.get(i));

                showItems(patternPaths, false);
                break;
            case 5:
                patternPaths.clear();
                List<String> p5 = ScrapbookCategories.categories.get("pattern5");
                for (int i = 0; i < p5.size(); i++)
                    patternPaths.add(p5.get(i));

                showItems(patternPaths, false);
                break;
            case 6:
                patternPaths.clear();
                List<String> p6 = ScrapbookCategories.categories.get("pattern6");
                for (int i = 0; i < p6.size(); i++)
                    patternPaths.add(p6.get(i));

                showItems(patternPaths, false);
                break;
            case 7:
                patternPaths.clear();
                List<String> p7 = ScrapbookCategories.categories.get("pattern7");
                for (int i = 0; i < p7.size(); i++)
                    patternPaths.add(p7.get(i));
                showItems(patternPaths, false);
                break;
            case 8:
                patternPaths.clear();
                List<String> p8 = ScrapbookCategories.categories.get("pattern8");
                // Same copy as the other cases, except that each copied path is also logged.
                for (int i = 0; i < p8.size(); i++) {
                    patternPaths.add(p8.get(i));
                    DebugLog.log("888888 " + patternPaths.get(i));
                }
                showItems(patternPaths, false);
                break;
            case 9:
                patternPaths.clear();
                List<String> p9 = ScrapbookCategories.categories.get("pattern9");
                for (int i = 0; i < p9.size(); i++)
                    patternPaths.add(p9.get(i));
                showItems(patternPaths, false);
                break;
            case 10:
                patternPaths.clear();
                List<String> p10 = ScrapbookCategories.categories.get("pattern10");
                for (int i = 0; i < p10.size(); i++)
                    patternPaths.add(p10.get(i));
                showItems(patternPaths, false);
                break;
            case 11:
                patternPaths.clear();
                List<String> p11 = ScrapbookCategories.categories.get("pattern11");
                for (int i = 0; i < p11.size(); i++)
                    patternPaths.add(p11.get(i));
                showItems(patternPaths, false);
                break;
            case 12:
                patternPaths.clear();
                List<String> p12 = ScrapbookCategories.categories.get("pattern12");
                for (int i = 0; i < p12.size(); i++)
                    patternPaths.add(p12.get(i));

                showItems(patternPaths, false);
                break;
            // Unmatched positions arrive here with patternPaths still empty, so the recycler is
            // cleared.
            default:
                showItems(patternPaths, false);
                break;
        }
    }

    /**
     * Carries only the exit button; selections go through the adapter listeners instead.
     */
    public interface ScrapbookListener {
        void onExit();

    }
}
