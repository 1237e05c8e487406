/*
 * Shows a horizontal strip of background choices and an exit button for the scrapbook editor. The
 * host builds it through newInstance, passing the item strings, an adapter listener that receives
 * picks, and a Listener for exit; none of these come from the arguments Bundle.
 * BaseFragment.onViewCreated runs bindViews before initRecyclerView, so recyclerView is already
 * set when the adapter is built. Tapping exit swaps in the pressed icon and reports
 * onBackgroundExit after 100 ms.
 */
package photoeditor.com.lib_scrapbook.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import photoeditor.com.lib_scrapbook.R;
import photoeditor.com.lib_scrapbook.adapters.BackgroundAdapter;

public class BackgroundFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private ImageView exitImage;

    private Handler handler;


    private BackgroundAdapter.OnBackgroundSelectedListener adapterListener;
    private BackgroundAdapter adapter;

    private List<String> items = new ArrayList<>();

    private Listener listener;


    /**
     * items is handed to BackgroundAdapter as given, so the strip shows the caller's list in the
     * caller's order.
     */
    public static BackgroundFragment newInstance(Bundle args, ArrayList<String> items, Listener listener, BackgroundAdapter.OnBackgroundSelectedListener adapterListener) {
        BackgroundFragment frag = new BackgroundFragment();
        frag.items = items;
        frag.listener = listener;
        frag.adapterListener = adapterListener;
        frag.setArguments(args);
        return frag;
    }


    public interface Listener {
        void onBackgroundExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_bg, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must follow super.onViewCreated. That call runs bindViews, which assigns recyclerView;
        // calling this first would use a null field.
        initRecyclerView();

    }

    private void initRecyclerView() {
        // Horizontal and not reversed, so item 0 sits at the start of the strip.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        Log.d("initRecyclerView ", items.size() + "");
        // Picks go straight from the adapter to adapterListener, and this fragment never sees
        // them.
        adapter = new BackgroundAdapter(getActivity(), items).setListener(adapterListener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void bindViews() {
        recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_bg);
        // The click target is btn_exit_bg, while img_exit_bg is the separate image whose drawable
        // is swapped as press feedback.
        findView(R.id.btn_exit_bg).setOnClickListener(this);
        exitImage = (ImageView) findView(R.id.img_exit_bg);
    }

    @Override
    public void setUp() {

    }

    /**
     * Shows the pressed icon, then after 100 ms restores it and notifies. Each click posts its own
     * callback, so quick repeated taps can fire onBackgroundExit more than once.
     */
    @Override
    public void onClick(View v) {
        handler = new Handler();
        // Only btn_exit_bg is given this fragment as its listener, so in practice every click
        // received here passes the id check.
        if (v.getId() == R.id.btn_exit_bg) {
            exitImage.setImageResource(R.drawable.ic_save_press);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitImage.setImageResource(R.drawable.ic_save);
                    if (listener != null) {
                        listener.onBackgroundExit();
                    }
                }
            }, 100);

        }
    }

}
