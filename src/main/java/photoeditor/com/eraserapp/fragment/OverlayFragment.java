/*
 * Overlay editing screen. It previews BitmapHolder.sourceBitmap in a GPUImageView with a texture
 * or noise overlay filter, picked from a horizontal list, and a seek bar sets how strong the
 * overlay is. On save it renders the chosen filter onto the source bitmap, stores the result in
 * BitmapHolder.resultBitmap and notifies the listener. onViewCreated runs bindViews, loadImage,
 * setupAd and initFilter in that order; initFilter needs the recycler view and GPU view bound and
 * the image already set. The intensity field is shared by the preview, the seek bar and the
 * export, so the saved image uses the strength that was on screen.
 */
package photoeditor.com.eraserapp.fragment;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import clear.background.image.eraser.R;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import photoeditor.com.eraserapp.adapter.OverlayAdapter;
import photoeditor.com.eraserapp.data.BitmapHolder;
import photoeditor.com.eraserapp.utils.DebugLog;
import photoeditor.com.lib_filter.filter.callback.FilterResultListener;
import photoeditor.com.lib_filter.filter.gpu.FilterApplier;
import photoeditor.com.lib_filter.filter.gpu.FilterHelper;
import photoeditor.com.lib_filter.filter.gpu.GPUImageView;
import photoeditor.com.lib_filter.filter.gpu.OverlayResItem;
import photoeditor.com.lib_filter.filter.gpu.OverlayResManager;
import photoeditor.com.lib_filter.filter.gpu.ResItem;
import photoeditor.com.lib_filter.filter.gpu.ResManager;
import photoeditor.com.lib_filter.filter.gpu.core.BaseFilter;

public class OverlayFragment extends BaseFragment implements View.OnClickListener
        , SeekBar.OnSeekBarChangeListener, OverlayAdapter.OnOverlayItemClickListener {

    private RecyclerView recyclerView;
    private AppCompatSeekBar seekBar;
    private GPUImageView gpuImageView;
    private Bitmap sourceBitmap, overlayBitmap, cachedBitmap;
    /**
     * The item whose filter type and overlay bitmap drive both the preview and the save.
     * initFilter sets it first to item 0.
     */
    private OverlayResItem selectedFilter;
    private int defaultAlpha = 225;
    private String overlayType;
    private RelativeLayout container;

    /**
     * Filled only by initRecyclerView. The "overlay" argument must therefore be TEXTURE or NOISE,
     * the only values that build the list.
     */
    private ArrayList<ResItem> overlayItems;
    private OverlayResManager filterSource;
    private OverlayAdapter adapter;

    private AdView adView;
    private OnOverlaySavedListener listener;

    /**
     * Ranges from 0.0 to 1.0 and is seek progress divided by 100. It starts at 0.4 to match
     * setProgress(40) in bindViews.
     */
    private float intensity = 0.4f;

    /**
     * The bundle must carry the "overlay" string read in initFilter. The save listener is kept in
     * a field, not in the bundle.
     */
    public static OverlayFragment newInstance(Bundle bundle, OnOverlaySavedListener savedListener) {
        OverlayFragment overlayFragment = new OverlayFragment();
        overlayFragment.listener = savedListener;
        overlayFragment.setArguments(bundle);
        return overlayFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void reset() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_overlay, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
        loadImage();
        setupAd();
        initFilter();

    }

    /**
     * Sends a default AdRequest. onDestroy destroys this AdView.
     */
    private void setupAd() {
        adView = (AdView) getView().findViewById(R.id.overlay_adView);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void initFilter() {
        overlayType = getArguments().getString("overlay", null);
        DebugLog.log("initRecyclerView "+overlayType);
        if ("TEXTURE".equals(overlayType)) {
            filterSource = new OverlayResManager(getActivity(), 5);
            initRecyclerView(filterSource);
        } else if ("NOISE".equals(overlayType)) {
            filterSource = new OverlayResManager(getActivity(), 6);
            initRecyclerView(filterSource);
        }
        // The first item is applied right away so the preview shows an overlay before any tap. The
        // strength is 0.4, matching the seek bar's 40 out of 100.
        selectedFilter = (OverlayResItem) overlayItems.get(0);
        overlayBitmap = selectedFilter.getOverlayBitmap();
        gpuImageView.setFilter(FilterHelper.createFilter(getActivity(), selectedFilter.getFilterType(), overlayBitmap));
        gpuImageView.getFilter().setIntensity(0.4f);
        gpuImageView.requestRender();
    }

    /**
     * Copies every item of the manager into overlayItems, so an adapter position indexes the same
     * item here. The loop reads filterSource rather than source, so filterSource must be assigned
     * before this call, as initFilter does.
     */
    private void initRecyclerView(ResManager source) {
        int count = source.getCount();
        DebugLog.log("initRecyclerView "+count);
        overlayItems = new ArrayList<>();
        for(int i = 0; i < count; i++) {
            overlayItems.add(filterSource.getItem(i));
            DebugLog.log("initRecyclerView "+overlayItems.get(i).getName());
        }
        // Horizontal layout, not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OverlayAdapter(getContext(), overlayItems).setOnOverlayItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void bindViews() {
        recyclerView = (RecyclerView) getView().findViewById(R.id.overlay_recycler);
        seekBar = (AppCompatSeekBar) getView().findViewById(R.id.overlay_seekbar);
        gpuImageView = (GPUImageView) getView().findViewById(R.id.img_overlay_gpu);
        container = (RelativeLayout) getView().findViewById(R.id.container_overlay);
        getView().findViewById(R.id.btn_overlay_exit).setOnClickListener(this);
        getView().findViewById(R.id.btn_overlay_save).setOnClickListener(this);

        seekBar.setThumb(getResources().getDrawable(R.drawable.ic_oval));
        seekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        // The range 0 to 100 maps onto intensity by dividing by 100, so progress 40 gives 0.4.
        seekBar.setMax(100);
        seekBar.setProgress(40);
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void loadImage() {
        sourceBitmap = BitmapHolder.sourceBitmap;
        gpuImageView.setImage(sourceBitmap);
    }

    @Override
    public void onItemSelected(int tag, int position) {
        // tag is ignored and position indexes overlayItems. A new filter is built for each
        // selection and the current intensity is applied again, so with the slider at 70 the new
        // overlay starts at 0.7.
        selectedFilter = (OverlayResItem) overlayItems.get(position);
        overlayBitmap = selectedFilter.getOverlayBitmap();
        gpuImageView.setFilter(FilterHelper.createFilter(getActivity(), selectedFilter.getFilterType(), overlayBitmap));
        gpuImageView.getFilter().setIntensity(intensity);
        gpuImageView.requestRender();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_overlay_exit:
                // Leaves without writing resultBitmap or calling the listener.
                getActivity().getSupportFragmentManager().popBackStack();

                break;

            case R.id.btn_overlay_save:
                // A separate filter is built for the export instead of reusing the preview's.
                // apply answers through the callback, which then passes the bitmap to
                // saveResult.
                BaseFilter baseFilter = FilterHelper.createFilter(getActivity(), selectedFilter.getFilterType(), overlayBitmap);
                baseFilter.setIntensity(intensity);
                // apply works on sourceBitmap rather than on the preview view. The result reaches
                // saveResult only through this callback.
                FilterApplier.apply(sourceBitmap, baseFilter, new FilterResultListener() {
                    @Override
                    public void onResult(Bitmap bmp) {
                        saveResult(bmp);
                    }
                });
                break;
        }
    }

    protected void saveResult(Bitmap bitmap) {
        // Results that are the source object itself, null or recycled are dropped, leaving
        // resultBitmap untouched and the fragment open. A screen already left takes no late
        // result.
        if (bitmap == sourceBitmap
                || bitmap == null || bitmap.isRecycled())
            return;
        // The result is stored before the listener runs, so onSaved can read it from BitmapHolder.
        BitmapHolder.resultBitmap = bitmap;

        if (listener != null && isAdded()){
            listener.onSaved();
            // The listener is called before this fragment pops itself from the back stack.
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onDestroy() {
        // The ad view is released before the fragment itself is torn down.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Until a filter exists, slider moves are ignored and intensity keeps its old value. After
        // that, progress 25 becomes 0.25, which is applied now and kept for the next selection and
        // for the save.
        if (gpuImageView.getFilter() != null) {
            intensity = progress / 100f;
            gpuImageView.getFilter().setIntensity(intensity);
            gpuImageView.requestRender();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Called once for each accepted save, after BitmapHolder.resultBitmap has been set and before
     * this fragment pops itself.
     */
    public interface OnOverlaySavedListener{
        void onSaved();
    }
}
