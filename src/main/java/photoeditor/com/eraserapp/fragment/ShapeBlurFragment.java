/*
 * Builds the shape blur screen in onViewCreated: a BlurShapeView is created, the seek bar and
 * buttons are bound, an ad is loaded, the shape list is filled, and the view is sized to fit the
 * image inside the space left on screen. Taps on the shape list and releases of the intensity bar
 * go straight to the view. Save draws the view into a new bitmap of the source's full size and
 * hands it to the listener. onDestroyView frees the ad, the view and this fragment's bitmap copy.
 */
package photoeditor.com.eraserapp.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import clear.background.image.eraser.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import photoeditor.com.eraserapp.adapter.BlurAdapter;
import photoeditor.com.eraserapp.custom.mobile.blur.BlurShapeView;
import photoeditor.com.eraserapp.data.BitmapHolder;
import photoeditor.com.eraserapp.utils.AppConfig;
import photoeditor.com.eraserapp.utils.DebugLog;
import photoeditor.com.lib_scrapbook.utils.ScreenUtils;

/**
 * Previews a shape blur over the editor's current image, BitmapHolder.sourceBitmap. On save it
 * hands the result over through BitmapHolder.resultBitmap.
 */
public class ShapeBlurFragment extends Fragment implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, BlurAdapter.OnBlurItemSelectedListener {
    private RecyclerView shapeList;
    private Bitmap sourceBitmap;
    private BlurShapeView blurView;
    private BlurAdapter blurAdapter;
    /**
     * Screen sizes are in dp and canvas sizes in pixels; canvasWidth and canvasHeight bound the
     * area the image is fitted into.
     */
    private int screenWidth, screenHeight, canvasWidth, canvasHeight;
    private String imagePath;
    private Bitmap previewBitmap;

    private AppCompatSeekBar intensitySeekBar;

    private FrameLayout blurContainer;

    /**
     * Shape number last sent to the view; one more than the tapped adapter position.
     */
    private int selectedIndex = 0;
    /**
     * Seek bar value in 0..MAX_INTENSITY, starting at 70; it reaches the view only when the user
     * lets go of the bar.
     */
    private int intensity = 70;

    public static final int MAX_INTENSITY = 100;


    /**
     * Held only in a field, so an instance recreated by the system has no listener.
     */
    private OnBlurSaveListener listener;

    private DisplayMetrics metrics;
    private AdView adView;

    public static ShapeBlurFragment newInstance(OnBlurSaveListener listener) {
        ShapeBlurFragment fragment = new ShapeBlurFragment();
        fragment.listener = listener;
        return fragment;
    }

    public ShapeBlurFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_shape_blur, container, false);
        return layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // AppConfig.init runs before setupRecycler reads AppConfig.blurShapes.
        AppConfig.init();

        DebugLog.log("onViewCreated ");

        // The view must exist before layoutBlurView, which runs last because it needs the
        // container found in setupViews.
        blurView = new BlurShapeView(getActivity());
        setupViews();
        setupAd();
        setupRecycler();

        layoutBlurView();
    }

    private void setupAd() {

        adView = (AdView) getView().findViewById(R.id.shape_blur_adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        adView.loadAd(adRequest);
    }

    private void setupViews() {
        shapeList = (RecyclerView) getView().findViewById(R.id.shape_blur_recycler);
        blurContainer = (FrameLayout) getView().findViewById(R.id.shape_blur_container);
        intensitySeekBar = (AppCompatSeekBar) getView().findViewById(R.id.shape_blur_intencity);

        getView().findViewById(R.id.btn_shape_blur_exit).setOnClickListener(this);
        getView().findViewById(R.id.btn_shape_blur_save).setOnClickListener(this);

        intensitySeekBar.setThumb(getResources().getDrawable(R.drawable.ic_oval));
        // SRC_IN tints the progress track white while keeping its shape.
        intensitySeekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        intensitySeekBar.setMax(MAX_INTENSITY);
        intensitySeekBar.setProgress(intensity);
        intensitySeekBar.setOnSeekBarChangeListener(this);

    }

    private void setupRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        shapeList.setLayoutManager(linearLayoutManager);

        blurAdapter = new BlurAdapter(getActivity(), AppConfig.blurShapes).setOnBlurItemSelectedListener(this);
        shapeList.setAdapter(blurAdapter);
    }

    private Bitmap loadSourceBitmap() {
        // A copy of the editor's current image, since this screen recycles its bitmap on close.
        return BitmapHolder.sourceBitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * layout blur view
     */
    private void layoutBlurView() {
        sourceBitmap = loadSourceBitmap();

        int bitmapWidth = sourceBitmap.getWidth();
        int bitmapHeight = sourceBitmap.getHeight();

        screenWidth = ScreenUtils.getScreenWidthDp(getActivity());
        screenHeight = ScreenUtils.getScreenHeightDp(getActivity());
        canvasWidth = ScreenUtils.dpToPx(getActivity(), screenWidth);
        // 50 dp and 160 dp are taken off the screen height before converting to pixels, leaving
        // canvasHeight for the image.
        canvasHeight = ScreenUtils.dpToPx(getActivity(), screenHeight - 50 - 160);

        float canvasRatio = (float) canvasWidth / canvasHeight;
        float bitmapRatio = (float) bitmapWidth / bitmapHeight;
        float ratio;
        int newCanvasWidth = canvasWidth;
        int newCanvasHeight = canvasHeight;

        // Fits the image inside the canvas: a relatively taller image fills the height and narrows
        // the width, otherwise it fills the width. Example: canvas 1080x1500 (ratio 0.72) and
        // image 2000x1000 (ratio 2.0) take the else branch, so ratio = 1080/2000 = 0.54 and the
        // height becomes 540.
        if (bitmapRatio <= canvasRatio) {
            ratio = (float) canvasHeight / bitmapHeight;
            newCanvasWidth = (int) (bitmapWidth * ratio);
        } else {
            ratio = (float) canvasWidth / bitmapWidth;
            newCanvasHeight = (int) (bitmapHeight * ratio);
        }

        // Shape 1 is the shape for list position 0, so the preview opens on the first item.
        blurView.setShape(1);
        long t = System.currentTimeMillis();
        blurView.setBitmap(sourceBitmap, ratio);
        DebugLog.log("time blur " + (System.currentTimeMillis() - t));

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(newCanvasWidth, newCanvasHeight);
        layoutParams.gravity = Gravity.CENTER;
        // The view gets the fitted size and is centred in the container.
        blurContainer.addView(blurView, layoutParams);
    }

    @Override
    public void onBlurItemSelected(int position) {
        // Example: tapping position 0 sends shape 1, position 3 sends shape 4.
        selectedIndex = position + 1;
        blurView.setShape(selectedIndex);
        blurAdapter.notifyItemChanged(position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_shape_blur_exit:
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            case R.id.btn_shape_blur_save:
                DebugLog.log("onDestroy ", "btn_splash_save");
                // The result has the source bitmap's full size, not the smaller on-screen size,
                // and the view draws into it.
                Bitmap bmp = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(),
                        Bitmap.Config.ARGB_8888);
                blurView.drawTo(new Canvas(bmp));
                if (bmp != sourceBitmap && bmp != null && !bmp.isRecycled()) {
                    // The bitmap is stored before onBlurSaved so the listener can read it; without
                    // a listener it is stored but the screen stays open.
                    BitmapHolder.resultBitmap = bmp;
                    if (listener != null) {
                        listener.onBlurSaved();
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        DebugLog.log("onDestroy ");
        super.onDestroy();
        DebugLog.log("onDestroy ");
    }

    @Override
    public void onDestroyView() {
        // The view is given a null bitmap and released before the copy it displayed is recycled;
        // BitmapHolder.sourceBitmap itself is never recycled here.
        adView.destroy();
        if (blurView != null) {
            blurView.setBitmap(null, 0);
            blurView.release();
        }
        if (null != sourceBitmap && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
        }
        sourceBitmap = null;
        super.onDestroyView();
    }



    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only stores the value, so dragging does no blur work.
        this.intensity = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The blur is redone once, on release, with the last stored value.
        if (seekBar.getId() == R.id.shape_blur_intencity) {
            blurView.setIntensity(intensity, getActivity());
        }
    }

    public interface OnBlurSaveListener {
        void onBlurSaved() ;
    }



}
