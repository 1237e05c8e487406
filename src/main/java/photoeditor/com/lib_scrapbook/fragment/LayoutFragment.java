/*
 * Presents layout choices in a horizontal RecyclerView with an exit button for the scrapbook
 * editor. Layout picks go from LayoutAdapter straight to the adapter listener passed to
 * newInstance, while the fragment's own Listener hears only onExit. bindViews runs inside
 * super.onViewCreated and assigns recyclerView before initRecyclerView attaches the adapter. An
 * exit tap shows the pressed icon for 100 ms before calling onExit.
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
import photoeditor.com.lib_scrapbook.adapters.LayoutAdapter;

public class LayoutFragment extends BaseFragment implements View.OnClickListener {

    private RecyclerView recyclerView;
    private ImageView exitImage;
    private int position;

    private Handler handler;

    private LayoutAdapter.OnLayoutSelectedListener adapterListener;
    private LayoutAdapter adapter;

    private List<String> items = new ArrayList<>();

    private Listener listener;


    /**
     * The caller's list and both listeners are kept as given; the arguments Bundle carries none of
     * them.
     */
    public static LayoutFragment newInstance(Bundle args, Listener listener, LayoutAdapter.OnLayoutSelectedListener adapterListener, List<String> items) {
        LayoutFragment frag = new LayoutFragment();
        frag.items = items;
        frag.listener = listener;
        frag.adapterListener = adapterListener;
        frag.setArguments(args);
        return frag;
    }


    public interface Listener {
        void onExit();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_layout, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Depends on bindViews having already run in super.onViewCreated; swapping the two lines
        // would use a null recyclerView.
        initRecyclerView();

    }

    private void initRecyclerView() {
        // Horizontal and not reversed, so the first item sits at the start of the strip.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new LayoutAdapter(getActivity(), items).setListener(adapterListener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void bindViews() {
        recyclerView = (RecyclerView) findView(R.id.recycler_layout);
        exitImage = (ImageView) findView(R.id.btn_exit_layout);
        exitImage.setOnClickListener(this);

    }

    @Override
    public void setUp() {

    }

    @Override
    public void onClick(View v) {
        // Only exitImage is registered, so every click here is the exit. Each click makes a fresh
        // Handler and posts its own delayed onExit.
        handler = new Handler();
        exitImage.setImageResource(R.drawable.ic_save_press);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                exitImage.setImageResource(R.drawable.ic_save);
                if (listener != null) {
                    listener.onExit();
                }
            }
        }, 100);

    }


}
