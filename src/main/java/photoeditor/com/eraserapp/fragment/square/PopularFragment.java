/*
 * Shows a horizontal list of popular items for the square editor, plus an exit button. Selections
 * go to the adapter listener passed to newInstance and exit goes to a PopularListener; this
 * fragment only wires them up. The list is rebuilt from AppConfig.popularList each time the view
 * is created.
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

import photoeditor.com.eraserapp.thumbnail.PopularAdapter;
import photoeditor.com.eraserapp.utils.AppConfig;

public class PopularFragment extends Fragment implements View.OnClickListener{
    private RecyclerView recyclerView;
    private PopularListener listener;
    /**
     * Handed unchanged to PopularAdapter; this fragment never calls it itself.
     */
    private PopularAdapter.OnPopularSelectListener adapterListener;

    public static PopularFragment newInstance(PopularAdapter.OnPopularSelectListener mAdapterListener , PopularListener mListener) {
        PopularFragment fragment = new PopularFragment();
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
        final View rootView = inflater.inflate(R.layout.fragment_popular, container, false);

        return rootView;

    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before setupAdapter, which builds the adapter from AppConfig.popularList.
        // initViews must also come before setupAdapter so that recyclerView is set.
        AppConfig.initPopularList();
        initViews();
        setupAdapter();
    }


    private void initViews() {
        recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_popular);
        getView().findViewById(R.id.btn_exit_popular).setOnClickListener(this);
    }

    private void setupAdapter() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // setListener is chained, so it returns the adapter that is then attached.
        final PopularAdapter adapter = new PopularAdapter(getActivity(), AppConfig.popularList).setListener(adapterListener);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        // Only the exit button is registered with this handler, so any click here means exit.
        if (listener!=null) listener.onExit();
    }

    public interface PopularListener{
        void onExit();
    }
}
