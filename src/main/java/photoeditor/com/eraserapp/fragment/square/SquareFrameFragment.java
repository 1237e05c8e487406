/*
 * Shows the square frames from AppConfig.frameList as a horizontal strip, with an exit button.
 * Frame picks go straight from SFrameAdapter to the adapter listener given to newInstance, and
 * exit goes to a SquareFrameListener; the fragment only builds the list and wires the two. The
 * frame list is refilled each time the view is created.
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

import photoeditor.com.eraserapp.thumbnail.SFrameAdapter;
import photoeditor.com.eraserapp.utils.AppConfig;

public class SquareFrameFragment extends Fragment implements View.OnClickListener {
    private RecyclerView recyclerView;
    private SquareFrameListener listener;
    /**
     * Never called here; it is only handed to SFrameAdapter.
     */
    private SFrameAdapter.OnSFrameSelectListener adapterListener;

    public static SquareFrameFragment newInstance(SFrameAdapter.OnSFrameSelectListener mAdapterListener , SquareFrameListener mListener) {
        SquareFrameFragment fragment = new SquareFrameFragment();
        fragment.adapterListener = mAdapterListener;
        fragment.listener = mListener;
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_sframe, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the frame list must be filled and recyclerView found before setupAdapter
        // builds the adapter from them.
        AppConfig.initFrameList();
        initViews();
        setupAdapter();
    }

    private void initViews() {
        recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_square_frame);
        getView().findViewById(R.id.img_exit_square_frame).setOnClickListener(this);
    }

    private void setupAdapter() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // setListener is chained, so it returns the adapter that is then attached.
        final SFrameAdapter adapter = new SFrameAdapter(getActivity(), AppConfig.frameList).setListener(adapterListener);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        // Only the exit image is registered with this listener.
        switch (v.getId()) {
            case R.id.img_exit_square_frame:
                if (listener!=null) listener.onExit();
                break;
        }
    }

    /**
     * Carries only exit; frame choices go through SFrameAdapter.OnSFrameSelectListener instead.
     */
    public interface SquareFrameListener{
        void onExit();
    }
}
