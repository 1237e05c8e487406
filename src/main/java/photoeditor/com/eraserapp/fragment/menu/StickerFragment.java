/*
 * Shows a horizontal list of sticker menu items. Its adapter is an OnMenuOpenListener built with
 * the activity, and the OnMenuSelectListener from newInstance is passed on to that adapter, so
 * item selections reach the caller. The listener lives in a field rather than in arguments, so it
 * is set only when the fragment is created through newInstance.
 */
package photoeditor.com.eraserapp.fragment.menu;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import clear.background.image.eraser.R;

import photoeditor.com.eraserapp.editmenu.OnMenuOpenListener;

/**
 * Class: StickerFragment
 */

public class StickerFragment extends Fragment {
    private RecyclerView stickerList;
    private OnMenuOpenListener.OnMenuSelectListener listener = null;

    public static StickerFragment newInstance(OnMenuOpenListener.OnMenuSelectListener listener) {
        StickerFragment fragment = new StickerFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_sticker, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        stickerList = (RecyclerView) view.findViewById(R.id.fEdit_sticker);
        setupList();
    }

    private void setupList() {
        // HORIZONTAL with reverseLayout false lays the items out left to right in a single row.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        stickerList.setLayoutManager(manager);
        // A fragment not created through newInstance passes a null listener to the adapter here.
        OnMenuOpenListener adapter = new OnMenuOpenListener(getActivity()).setListener(listener);
        stickerList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
