/*
 * Lists the saved images from FileUtils2.images in a RecyclerView and lets the user select, share
 * or delete them, open one in PhotoViewFragment, or start a new edit in FunctionActivity.
 * refreshList loads that shared static list through the content resolver and attaches a new
 * StudioAdapter. The adapter reports selection changes back through onItemToggled and
 * onItemSelected, which keep selectedCount, the title and the action buttons in step. The share,
 * delete and select-all buttons all act on the isSelected() flags in the same list. onCreateView
 * must bind the views before onViewCreated sets the title and calls refreshList.
 */
package photoeditor.com.eraserapp.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import clear.background.image.eraser.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import photoeditor.com.eraserapp.activity.FunctionActivity;
import photoeditor.com.eraserapp.adapter.StudioAdapter;
import photoeditor.com.eraserapp.utils.DebugLog;
import photoeditor.com.eraserapp.utils.FileUtils2;
import photoeditor.com.eraserapp.utils.ImageItem;

/**
 * Class: StudioFragment
 * Description: Main Screen of Studio
 */

public class StudioFragment extends BaseFragment implements View.OnClickListener, StudioAdapter.StudioSelectionListener {

    private RecyclerView recyclerView = null;
    private StudioAdapter adapter = null;
    private LinearLayoutCompat createButton;
    private LinearLayoutCompat shareButton;
    private LinearLayoutCompat selectAllButton;
    private LinearLayoutCompat deleteButton;
    /**
     * Last item reported by a selection callback; it is only written to the log when a delete is
     * confirmed.
     */
    private ImageItem selectedImage;
    /**
     * Number of selected images as counted by the two selection callbacks and select-all;
     * refreshList and the delete confirmation reset it to 0.
     */
    private int selectedCount = 0;
    /**
     * Chooses what the next select-all tap does: false means select every image, true means clear
     * them all. A deselect callback sets it back to false.
     */
    private boolean allSelected;
    private TextView titleView;
    private AdView adView;

    public static StudioFragment newInstance() {
        return new StudioFragment();
    }

    @Override
    public void reset() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.fragment_studio, container, false);
        // Keeps the soft keyboard hidden while this screen is showing.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setHasOptionsMenu(true);
        // The banner ad is requested with a default AdRequest as soon as the layout is inflated.
        initAds(myView);
        bindViews(myView);
        return myView;
    }

    private void bindViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rc_studio);
        createButton = (LinearLayoutCompat) view.findViewById(R.id.btn_create_new);
        shareButton = (LinearLayoutCompat) view.findViewById(R.id.btn_studio_share);
        deleteButton = (LinearLayoutCompat) view.findViewById(R.id.btn_studio_delete);
        selectAllButton = (LinearLayoutCompat) view.findViewById(R.id.btn_studio_select_all);
        titleView = (TextView) view.findViewById(R.id.tv_studio);

        // The exit view is only wired to this listener, not kept in a field.
        view.findViewById(R.id.btn_studio_exit).setOnClickListener(this);
        createButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
    }

    private void initAds(View view) {
        adView = (AdView) view.findViewById(R.id.studio_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // onViewCreated runs after onCreateView, so titleView, recyclerView and createButton are
        // already bound when the title is set and refreshList runs.
        titleView.setText(getString(R.string.studio));
        refreshList();
    }

    /**
     * Builds one File per selected image, in list order, and hands them all to
     * FileUtils2.shareFiles in one call; with nothing selected the list passed is empty.
     */
    private void shareAll() {
        List<File> list = new ArrayList<>();
        for (int i = 0; i < FileUtils2.images.size(); i++) {
            if (FileUtils2.images.get(i).isSelected()) {
                list.add(new File(FileUtils2.images.get(i).getPath()));
            }
        }
        FileUtils2.shareFiles(list, getActivity());
    }

    private void deleteSelected() {
        // An explicit Iterator lets selected items be removed from the shared list while walking
        // it, because removing through the list inside a for-each loop would throw
        // ConcurrentModificationException.
        Iterator<ImageItem> iterator = FileUtils2.images.iterator();

        while (iterator.hasNext()) {
            ImageItem imageItem = iterator.next();
            // Select mode is cleared on every item, kept or removed, so the remaining rows also
            // leave selection mode.
            imageItem.selectMode = false;
            if (imageItem.isSelected()) {
                // The image is deleted through the content resolver first, and only then dropped
                // from the in-memory list.
                FileUtils2.deleteImage(getActivity().getContentResolver(), imageItem.getPath());
                iterator.remove();
            }
        }
        DebugLog.log("size", FileUtils2.images.size() + "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        switch (requestCode) {
            // Matches the request code set on PhotoViewFragment in refreshList's item click
            // listener.
            case 96:
                // returned from the photo viewer
                if (resultCode == Activity.RESULT_OK) {
                    // On RESULT_OK every selection flag is cleared and the title reset before all
                    // rows are redrawn.
                    for (int i = 0; i < FileUtils2.images.size(); i++) {
                        FileUtils2.images.get(i).setSelected(false);
                    }
                    titleView.setText(getString(R.string.studio));
                    adapter.notifyDataSetChanged();
                }
                // Checked whatever the result code is, so the create button reappears if the
                // viewer left the list empty.
                if (FileUtils2.images.isEmpty()) {
                    createButton.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Reloads images from the content resolver. With an empty list the create button is shown and
     * the adapter, if any, is told its rows are gone, not rebuilt. Otherwise a new adapter and
     * layout manager are attached each time.
     */
    private void refreshList() {

        FileUtils2.loadImages(getActivity().getContentResolver());

        // The count restarts at zero on each reload.
        selectedCount = 0;
        if (FileUtils2.images.isEmpty()) {
            createButton.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            createButton.setVisibility(View.GONE);
            adapter = new StudioAdapter(getActivity(), FileUtils2.images).setOnStudioSelectionListener(this);
            adapter.setOnStudioItemClickListener(new StudioAdapter.StudioItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Opens the viewer at the tapped position, replacing the main content and
                    // adding it to the back stack so that back returns here.
                    PhotoViewFragment fragment = PhotoViewFragment.newInstance(position);
                    // Request code 96 sends the viewer's result to this fragment's
                    // onActivityResult.
                    fragment.setTargetFragment(StudioFragment.this, 96);
                    getActivity().getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.content_main, fragment)
                            .addToBackStack(PhotoViewFragment.class.getSimpleName())
                            .commit();
                }
            });

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

    }

    private void showActionButtons() {
        shareButton.setVisibility(View.VISIBLE);
        deleteButton.setVisibility(View.VISIBLE);
        selectAllButton.setVisibility(View.VISIBLE);
    }

    private void hideActionButtons() {
        shareButton.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
        selectAllButton.setVisibility(View.GONE);
    }

    @Override
    public void onItemToggled(ImageItem item) {
        selectedImage = item;
        // The flag is read as the item's state before this toggle: false counts as a new selection
        // and raises the count, true counts as a release and lowers it. For example, with two
        // selected, releasing one leaves a count of 1 and the title shows 1. Releasing the last
        // one hides share, delete and select-all and restores the studio title.
        if (!item.isSelected()) {
            selectedCount++;
            showActionButtons();
            titleView.setText(getString(R.string.title_toolbar, selectedCount));

        } else {
            selectedCount--;
            // Any release ends the all-selected state, so the next select-all tap selects
            // everything again rather than clearing.
            allSelected = false;
            if (selectedCount == 0) {
                hideActionButtons();
                titleView.setText(getString(R.string.studio));
            } else {
                showActionButtons();
                titleView.setText(getString(R.string.title_toolbar, selectedCount));
            }
        }
    }

    /**
     * Same counting as onItemToggled. Any change to one should be made to both.
     */
    @Override
    public void onItemSelected(ImageItem item) {
        selectedImage = item;
        if (!item.isSelected()) {
            selectedCount++;
            showActionButtons();
            titleView.setText(getString(R.string.title_toolbar, selectedCount));

        } else {
            selectedCount--;
            allSelected = false;
            if (selectedCount == 0) {
                hideActionButtons();
                titleView.setText(getString(R.string.studio));
            } else {
                showActionButtons();
                titleView.setText(getString(R.string.title_toolbar, selectedCount));
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {

            case R.id.btn_studio_exit:
                // The screen counts as selecting when at least one image is flagged. If none is,
                // the activity finishes. Otherwise this screen is replaced by a fresh
                // StudioFragment on the back stack, and that fragment's refreshList reloads the
                // images.
                boolean selecting = false;
                for (int i = 0; i < FileUtils2.images.size(); i++) {
                    if (FileUtils2.images.get(i).isSelected()) {
                        selecting = true;
                    }
                }

                if (!selecting) {
                    getActivity().finish();
                } else {
                    getActivity().getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.content_main, new StudioFragment())
                            .addToBackStack("StudioFragment")
                            .commit();
                }

                break;
            case R.id.btn_studio_select_all:
                // Each tap switches between selecting and clearing all images. For example, with 3
                // images the first tap marks all 3 and sets the count and the title to 3. The next
                // tap clears them, sets the count to 0, restores the title and hides the action
                // buttons. With no images only the flag changes.
                allSelected = !allSelected;
                for (int i = 0; i < FileUtils2.images.size(); i++) {
                    if (allSelected) {
                        FileUtils2.images.get(i).setSelected(true);
                        selectedCount = FileUtils2.images.size();
                        titleView.setText(getString(R.string.title_toolbar, FileUtils2.images.size()));
                    } else {
                        selectedCount = 0;
                        FileUtils2.images.get(i).setSelected(false);
                        titleView.setText(getString(R.string.studio));
                        hideActionButtons();
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.btn_studio_delete:
                // Deletion runs only from the dialog's yes button; the no button just dismisses
                // the dialog.
                showDialog(getString(R.string.Confirm),
                        getString(R.string.delete_image),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DebugLog.log("btn_studio_delete " + String.valueOf(selectedImage));
                                // The count is cleared before deleteSelected removes the selected
                                // items. refreshList then reloads from the content resolver and
                                // either rebuilds the adapter or shows the create button when
                                // nothing is left.
                                selectedCount = 0;
                                deleteSelected();
                                titleView.setText(getString(R.string.studio));
                                hideActionButtons();
                                if (FileUtils2.images.isEmpty()) {
                                    createButton.setVisibility(View.VISIBLE);
                                }
                                refreshList();
                                Toast.makeText(getActivity(), getString(R.string.delete_photo_success), Toast.LENGTH_SHORT).show();
                            }
                        }, getString(R.string.yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, getString(R.string.no));
                break;
            case R.id.btn_studio_share:
                shareAll();
                break;
            case R.id.btn_create_new:
                intent = new Intent(getActivity(), FunctionActivity.class);
                intent.putExtra("fragment_function", 1);
                startActivity(intent);
                break;
        }
    }
}
