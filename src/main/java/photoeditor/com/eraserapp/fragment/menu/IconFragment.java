/*
 * Shows a grid of icons from the list given to newInstance and passes the IconClickListener
 * straight to the IconAdapter, so taps go to the caller. Pressing the exit button pops the
 * fragment back stack. The list and the listener are kept in plain fields rather than in
 * arguments, so they are set only when the fragment is built through newInstance.
 */
package photoeditor.com.eraserapp.fragment.menu;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import clear.background.image.eraser.R;

import java.util.ArrayList;

import photoeditor.com.eraserapp.editmenu.IconAdapter;

/**
 * Class: IconFragment
 */

public class IconFragment extends Fragment implements View.OnClickListener {
    private GridView iconGrid;
    private int selectedPosition = 0;
    private ArrayList<String> icons;
    private IconAdapter.IconClickListener listener = null;

    public static IconFragment newInstance(ArrayList<String> icons, IconAdapter.IconClickListener listener) {
        IconFragment fragment = new IconFragment();
        // The caller's list is stored as given, not copied.
        fragment.icons = icons;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_icon, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are found through getView(), which returns the inflated view once onCreateView has
        // returned, so binding must stay here and not in onCreate.
        bindViews();
        setupAdapter();
    }

    private void setupAdapter() {
        IconAdapter adapter = new IconAdapter(getActivity(), icons).setListener(listener);
        iconGrid.setAdapter(adapter);
    }

    private void bindViews() {
        iconGrid = (GridView) getView().findViewById(R.id.sticker_gridview);
        getView().findViewById(R.id.btn_icon_exit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The exit button is the only view wired to this listener, so every click pops the back
        // stack.
        getFragmentManager().popBackStack();
    }
}
