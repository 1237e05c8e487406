/*
 * Lists frame choices in a horizontal RecyclerView with an exit button, working like the
 * background and layout pickers. Selections go from FrameAdapter straight to the adapter listener
 * given to newInstance, and this fragment handles only exit. BaseFragment.onViewCreated binds
 * recyclerView before initRecyclerView uses it. A tap on exit shows the pressed icon and calls
 * onFrameExit after 100 ms.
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
import photoeditor.com.lib_scrapbook.adapters.FrameAdapter;

public class FrameFragment extends BaseFragment implements View.OnClickListener {

    private RecyclerView recyclerView;
    private ImageView exitImage;


    private Handler handler;

    private FrameAdapter.OnFrameSelectedListener adapterListener;
    private FrameAdapter adapter;

    private List<String> items = new ArrayList<>();

    private Listener listener;


    public static FrameFragment newInstance(Bundle args, Listener listener, FrameAdapter.OnFrameSelectedListener adapterListener, List<String> items) {
        FrameFragment frag = new FrameFragment();
        frag.adapterListener = adapterListener;
        frag.items = items;
        frag.listener = listener;
        frag.setArguments(args);
        return frag;
    }


    public interface Listener {
        void onFrameExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_frame, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Has to come after super.onViewCreated, which assigns recyclerView through bindViews.
        initRecyclerView();

    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // setListener returns the adapter, so construction and wiring happen in one expression.
        adapter = new FrameAdapter(getActivity(), items).setListener(adapterListener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void bindViews() {
        recyclerView = (RecyclerView) findView(R.id.recycler_frame);
        exitImage = (ImageView) findView(R.id.btn_exit_frame);
        // The image is both the click target and the view whose drawable is swapped, unlike
        // BackgroundFragment's separate button and image.
        exitImage.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // There is no id check, because exitImage is the only view given this listener, so every
        // click means exit.
        handler = new Handler();

        exitImage.setImageResource(R.drawable.ic_save_press);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                exitImage.setImageResource(R.drawable.ic_save);
                if (listener != null) {
                    listener.onFrameExit();
                }
            }
        }, 100);

    }

    @Override
    public void setUp() {

    }


}
