/*
 * Builds a tabbed adjustment screen over a GPU preview of BitmapHolder.sourceBitmap. Moving the
 * seek bar calls one apply method per tab, which maps the bar position to a filter value and
 * either updates the matching filter already in the shared group or appends a new one, then
 * redraws. Each tab's bar position is remembered only when the user releases the bar, and clicking
 * a tab restores that position and range. Exit just pops the back stack; Save renders the current
 * group on the source bitmap off the preview, then notifies the listener and pops.
 */
package photoeditor.com.eraserapp.fragment;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import clear.background.image.eraser.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.LinkedList;
import java.util.List;

import photoeditor.com.eraserapp.data.BitmapHolder;
import photoeditor.com.lib_filter.filter.FilterMath;
import photoeditor.com.lib_filter.filter.callback.FilterResultListener;
import photoeditor.com.lib_filter.filter.gpu.FilterApplier;
import photoeditor.com.lib_filter.filter.gpu.GPUImageView;
import photoeditor.com.lib_filter.filter.gpu.adjust.BrightnessFilter;
import photoeditor.com.lib_filter.filter.gpu.adjust.ContrastFilter;
import photoeditor.com.lib_filter.filter.gpu.adjust.ExposureFilter;
import photoeditor.com.lib_filter.filter.gpu.adjust.HighlightShadowFilter;
import photoeditor.com.lib_filter.filter.gpu.adjust.HueRotateFilter;
import photoeditor.com.lib_filter.filter.gpu.adjust.SharpenFilter;
import photoeditor.com.lib_filter.filter.gpu.adjust.WarmthFilter;
import photoeditor.com.lib_filter.filter.gpu.core.BaseFilter;
import photoeditor.com.lib_filter.filter.gpu.core.FilterGroup;
import photoeditor.com.lib_filter.filter.gpu.effect.VignetteFilter;

/**
 * Seven tabs share one seek bar, and each tab drives one filter inside a single FilterGroup on the
 * GPU preview. Save applies that group to the source bitmap and hands the result over through
 * BitmapHolder.resultBitmap.
 */
public class AdjustFragment extends BaseFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {


    /**
     * Last released bar position per tab, numbered like selectedTool. Tabs 1 to 4 start centred at
     * 50 on a 0 to 100 bar, tabs 5 to 7 at 0. They are written only in onStopTrackingTouch and
     * read back when a tab is clicked.
     */
    private int progress1 = 50;
    private int progress2 = 50;
    private int progress3 = 50;
    private int progress4 = 50;
    private int progress5 = 0;
    private int progress6 = 0;
    private int progress7 = 0;

    /**
     * Current tab, 1 to 7. The value 0 means no tab has been clicked yet, and onProgressChanged
     * and onStopTrackingTouch both handle it exactly like tab 1.
     */
    private int selectedTool = 0;
    private ImageView adjustTab1, adjustTab2, adjustTab3, adjustTab4, adjustTab5, adjustTab6, adjustTab7;
    private Bitmap defaultBitmap;
    private float scale;
    private RelativeLayout contentLayout, containerLayout;
    private Bitmap previewBitmap;
    private GPUImageView imageView;
    private AppCompatSeekBar seekBar;
    /**
     * Shared filter chain behind the preview. The apply methods change its filters in place, and
     * Save passes whatever filter imageView holds, which is this group.
     */
    private FilterGroup filterGroup;
    private Bitmap sourceBitmap;
    private SaveListener listener;
    private LinearLayout bottomBar;
    private boolean touched = false;
    private int mode;

    /**
     * The listener lives only in this field, not in the arguments bundle, so an instance created
     * through the no-argument constructor has none.
     */
    public static AdjustFragment newInstance(SaveListener listener) {
        AdjustFragment fragment = new AdjustFragment();
        fragment.listener = listener;
        return fragment;
    }

    private int pendingState = 0;
    private AdView adView;

    /**
     * Only defers to BaseFragment.onCreate, which turns on the options menu and attaches the
     * presenter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void reset() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_adjust, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews must run before loadImages, because loadImages hands the bitmap to the
        // imageView that bindViews looks up.
        bindViews();
        setupAd();
        loadImages();
    }


    private void bindViews() {
        seekBar  = (AppCompatSeekBar) getView().findViewById(R.id.adjust_seekbar);
        adjustTab1 = (ImageView) getView().findViewById(R.id.img_adjust_1);
        adjustTab2 = (ImageView) getView().findViewById(R.id.img_adjust_2);
        adjustTab3 = (ImageView) getView().findViewById(R.id.img_adjust_3);
        adjustTab4 = (ImageView) getView().findViewById(R.id.img_adjust_4);
        adjustTab5 = (ImageView) getView().findViewById(R.id.img_adjust_5);
        adjustTab6 = (ImageView) getView().findViewById(R.id.img_adjust_6);
        adjustTab7 = (ImageView) getView().findViewById(R.id.img_adjust_7);

        getView().findViewById(R.id.btn_adjust_exit).setOnClickListener(this);
        getView().findViewById(R.id.btn_adjust_save).setOnClickListener(this);
        adjustTab1.setOnClickListener(this);
        adjustTab2.setOnClickListener(this);
        adjustTab3.setOnClickListener(this);
        adjustTab4.setOnClickListener(this);
        adjustTab5.setOnClickListener(this);
        adjustTab6.setOnClickListener(this);
        adjustTab7.setOnClickListener(this);
        // Tab 1 is shown pressed from the start, matching selectedTool 0 being handled as
        // brightness.
        adjustTab1.setImageResource(R.drawable.ic_adjust_1_press);

        imageView = (GPUImageView) getView().findViewById(R.id.img_adjust_gpu);
        bottomBar = (LinearLayout) getView().findViewById(R.id.adjust_bottombar);

        contentLayout = (RelativeLayout) getView().findViewById(R.id.conten_main_adjust);
        containerLayout = (RelativeLayout) getView().findViewById(R.id.container_adjust);

        // The group starts with a single brightness filter at 0. Every other filter is appended
        // the first time its tab's value is applied, so the chain order follows the order in which
        // tabs are first used.
        List<BaseFilter> filters = new LinkedList<>();
        filters.add(new BrightnessFilter(0f));

        filterGroup = new FilterGroup(filters);
        imageView.setFilter(filterGroup);
        seekBar.setThumb(getResources().getDrawable(R.drawable.ic_oval));
        seekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);



        seekBar = (AppCompatSeekBar) getView().findViewById(R.id.adjust_seekbar);
        // Starting range matches tab 1: 0 to 100 at 50, the same as progress1.
        seekBar.setMax(100);
        seekBar.setProgress(50);

        // Registered after setProgress, so setting the start value does not run any apply method.
        seekBar.setOnSeekBarChangeListener(this);



    }

    private void setupAd() {
        adView = (AdView) getView().findViewById(R.id.adView_adjust);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    private void loadImages() {
        // All three fields refer to the same BitmapHolder.sourceBitmap object. Save filters this
        // unfiltered input, not the preview.
        sourceBitmap = BitmapHolder.sourceBitmap;
        imageView.setImage(sourceBitmap);
        defaultBitmap = BitmapHolder.sourceBitmap;
        previewBitmap = sourceBitmap;
    }

    @Override
    public void onClick(View v) {
        touched = true;

        switch (v.getId()) {
            case R.id.btn_adjust_exit:
                // Exit leaves without writing BitmapHolder.resultBitmap or calling the listener.
                getActivity().getSupportFragmentManager().popBackStack();
                break;

            case R.id.btn_adjust_save:
                // The preview's current group carries each tab's latest applied value, including
                // positions the user never released, so those also go into the saved result.
                applyFilterAsync(sourceBitmap, imageView.getFilter(), new FilterResultListener() {
                    @Override
                    public void onResult(Bitmap result) {
                        // Stored before onAdjustSaved runs, so the listener can already read it.
                        BitmapHolder.resultBitmap = result;
                        // Without a listener the result is still stored, but the fragment stays
                        // open. A screen already left takes no late result.
                        if (listener != null && isAdded()) {
                            listener.onAdjustSaved();

                            getActivity().getSupportFragmentManager().popBackStack();
                        }
                    }
                });
                break;


            case R.id.img_adjust_1:
                // Each tab sets selectedTool before setSeekRange. If setMax or setProgress then
                // changes the bar's value, the resulting onProgressChanged already updates this
                // tab's filter. Example: with tab 1 at 80, clicking tab 2 with progress2 at 50
                // moves the bar to 50 and applies contrast at 50.
                selectedTool = 1;
                updateTabIcons(selectedTool);
                setSeekRange(100, 0, progress1);
                break;
            case R.id.img_adjust_2:
                selectedTool = 2;
                updateTabIcons(selectedTool);
                setSeekRange(100, 0, progress2);
                break;

            case R.id.img_adjust_3:
                selectedTool = 3;
                updateTabIcons(selectedTool);
                setSeekRange(100, 0, progress3);
                break;
            case R.id.img_adjust_4:
                selectedTool = 4;
                updateTabIcons(selectedTool);
                setSeekRange(100, 0, progress4);
                break;
            case R.id.img_adjust_5:
                selectedTool = 5;
                updateTabIcons(selectedTool);
                // Exposure gets a 0 to 50 bar. The 25 is passed as min but not applied, so the bar
                // still reaches down to 0. Coming from tab 1 at 80, setMax(50) clamps the bar to
                // 50 before setProgress moves it to progress5.
                setSeekRange(50, 25, progress5);
                break;
            case R.id.img_adjust_6:
                selectedTool = 6;
                updateTabIcons(selectedTool);
                setSeekRange(100, 0, progress6);
                break;
            case R.id.img_adjust_7:
                selectedTool = 7;
                updateTabIcons(selectedTool);
                setSeekRange(100, 0, progress7);
                break;


        }
    }

    /**
     * Sets exactly one tab icon to its pressed drawable and the other six to normal. A pos outside
     * 1 to 7 leaves every icon as it was.
     */
    private void updateTabIcons(int pos) {
        switch (pos) {
            case 1:
                adjustTab1.setImageResource(R.drawable.ic_adjust_1_press);
                adjustTab2.setImageResource(R.drawable.ic_adjust_2_normal);
                adjustTab3.setImageResource(R.drawable.ic_adjust_3_normal);
                adjustTab4.setImageResource(R.drawable.ic_adjust_4_normal);
                adjustTab5.setImageResource(R.drawable.ic_adjust_5_normal);
                adjustTab6.setImageResource(R.drawable.ic_adjust_6_normal);
                adjustTab7.setImageResource(R.drawable.ic_adjust_7_normal);
                break;
            case 2:
                adjustTab1.setImageResource(R.drawable.ic_adjust_1_normal);
                adjustTab2.setImageResource(R.drawable.ic_adjust_2_press);
                adjustTab3.setImageResource(R.drawable.ic_adjust_3_normal);
                adjustTab4.setImageResource(R.drawable.ic_adjust_4_normal);
                adjustTab5.setImageResource(R.drawable.ic_adjust_5_normal);
                adjustTab6.setImageResource(R.drawable.ic_adjust_6_normal);
                adjustTab7.setImageResource(R.drawable.ic_adjust_7_normal);
                break;
            case 3:
                adjustTab1.setImageResource(R.drawable.ic_adjust_1_normal);
                adjustTab2.setImageResource(R.drawable.ic_adjust_2_normal);
                adjustTab3.setImageResource(R.drawable.ic_adjust_3_press);
                adjustTab4.setImageResource(R.drawable.ic_adjust_4_normal);
                adjustTab5.setImageResource(R.drawable.ic_adjust_5_normal);
                adjustTab6.setImageResource(R.drawable.ic_adjust_6_normal);
                adjustTab7.setImageResource(R.drawable.ic_adjust_7_normal);
                break;
            case 4:
                adjustTab1.setImageResource(R.drawable.ic_adjust_1_normal);
                adjustTab2.setImageResource(R.drawable.ic_adjust_2_normal);
                adjustTab3.setImageResource(R.drawable.ic_adjust_3_normal);
                adjustTab4.setImageResource(R.drawable.ic_adjust_4_press);
                adjustTab5.setImageResource(R.drawable.ic_adjust_5_normal);
                adjustTab6.setImageResource(R.drawable.ic_adjust_6_normal);
                adjustTab7.setImageResource(R.drawable.ic_adjust_7_normal);
                break;
            case 5:
                adjustTab1.setImageResource(R.drawable.ic_adjust_1_normal);
                adjustTab2.setImageResource(R.drawable.ic_adjust_2_normal);
                adjustTab3.setImageResource(R.drawable.ic_adjust_3_normal);
                adjustTab4.setImageResource(R.drawable.ic_adjust_4_normal);
                adjustTab5.setImageResource(R.drawable.ic_adjust_5_press);
                adjustTab6.setImageResource(R.drawable.ic_adjust_6_normal);
                adjustTab7.setImageResource(R.drawable.ic_adjust_7_normal);
                break;
            case 6:
                adjustTab1.setImageResource(R.drawable.ic_adjust_1_normal);
                adjustTab2.setImageResource(R.drawable.ic_adjust_2_normal);
                adjustTab3.setImageResource(R.drawable.ic_adjust_3_normal);
                adjustTab4.setImageResource(R.drawable.ic_adjust_4_normal);
                adjustTab5.setImageResource(R.drawable.ic_adjust_5_normal);
                adjustTab6.setImageResource(R.drawable.ic_adjust_6_press);
                adjustTab7.setImageResource(R.drawable.ic_adjust_7_normal);
                break;
            case 7:
                adjustTab1.setImageResource(R.drawable.ic_adjust_1_normal);
                adjustTab2.setImageResource(R.drawable.ic_adjust_2_normal);
                adjustTab3.setImageResource(R.drawable.ic_adjust_3_normal);
                adjustTab4.setImageResource(R.drawable.ic_adjust_4_normal);
                adjustTab5.setImageResource(R.drawable.ic_adjust_5_normal);
                adjustTab6.setImageResource(R.drawable.ic_adjust_6_normal);
                adjustTab7.setImageResource(R.drawable.ic_adjust_7_press);
                break;

        }
    }

    // min is not applied to the seek bar
    private void setSeekRange(int max, int min, int progress) {
        // Max is set before progress so the stored value fits the new range. The bar clamps a
        // progress above max to max.
        seekBar.setMax(max);
        seekBar.setProgress(progress);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each apply method follows one pattern. It maps the progress to a filter value and updates
     * every filter of the matching class in the group, since the loop does not stop at the first
     * match. Only if none is found does it append a new one; then it redraws the preview.
     */
    private void applyBrightness(int progress) {
        float value = FilterMath.mapSymmetric(progress);

        Boolean isHave = false;
        // Reads the group back from the view rather than from the field. Both refer to the group
        // set in bindViews, and the cast needs the view's filter to still be a FilterGroup.
        for (BaseFilter index : ((FilterGroup) imageView.getFilter()).getFilters()) {
            if (index instanceof BrightnessFilter) {
                ((BrightnessFilter) index).setValue(value);
                isHave = true;
            }
        }
        // The filter is set on the view again only when the chain grows. A plain value change
        // relies on requestRender alone.
        if (!isHave) {
            filterGroup.addFilter(new BrightnessFilter(value));
            imageView.setFilter(filterGroup);
        }
        // Redraws the preview with the updated chain.
        imageView.requestRender();
    }

    private void applyContrast(int progress) {
        float value = FilterMath.mapContrast(progress);

        Boolean isHave = false;

        for (BaseFilter index : ((FilterGroup) imageView.getFilter()).getFilters()) {
            if (index instanceof ContrastFilter) {
                ((ContrastFilter) index).setValue(value);
                isHave = true;
            }
        }
        if (!isHave) {
            filterGroup.addFilter(new ContrastFilter(value));
            imageView.setFilter(filterGroup);
        }

        imageView.requestRender();
    }

    private void applySharpen(int progress) {
        float value = FilterMath.mapSaturation(progress);
        Boolean isHave = false;
        for (BaseFilter index : ((FilterGroup) imageView.getFilter()).getFilters()) {
            if (index instanceof SharpenFilter) {
                ((SharpenFilter) index).setValue(value);
                isHave = true;
            }
        }
        if (!isHave) {
            filterGroup.addFilter(new SharpenFilter(value));
            imageView.setFilter(filterGroup);
        }

        imageView.requestRender();

    }

    /**
     * Same pattern, for HueRotateFilter.
     */
    private void applyHue(int progress) {
        float value = FilterMath.mapBrightness(progress);
        Boolean isHave = false;
        for (BaseFilter index : ((FilterGroup) imageView.getFilter()).getFilters()) {
            if (index instanceof HueRotateFilter) {
                ((HueRotateFilter) index).setValue(value);
                isHave = true;
            }
        }
        if (!isHave) {
            filterGroup.addFilter(new HueRotateFilter(value));
            imageView.setFilter(filterGroup);
        }

        imageView.requestRender();


    }

    private void applyWarmth(int progress) {
        float value = FilterMath.mapHue(progress);

        Boolean isHave = false;
        for (BaseFilter index : ((FilterGroup) imageView.getFilter()).getFilters()) {
            if (index instanceof WarmthFilter) {
                ((WarmthFilter) index).setValue(value);
                isHave = true;
            }
        }
        if (!isHave) {
            filterGroup.addFilter(new WarmthFilter(value));
            imageView.setFilter(filterGroup);
        }

        imageView.requestRender();


    }

    /**
     * Exposure follows the same find-or-append pattern but, unlike the private brightness to hue
     * methods, is declared protected.
     */
    protected void applyExposure(int progress) {
        float value = FilterMath.mapRadius(progress);

        Boolean isHave = false;
        for (BaseFilter index : ((FilterGroup) imageView.getFilter()).getFilters()) {
            if (index instanceof ExposureFilter) {
                ((ExposureFilter) index).setValue(value);
                isHave = true;
            }
        }
        if (!isHave) {
            // The two extra constructor arguments are fixed when the filter is first created.
            // Later bar moves change only its value through setValue.
            filterGroup.addFilter(new ExposureFilter(value, 1f, 1f));
            imageView.setFilter(filterGroup);
        }

        imageView.requestRender();


    }

    /**
     * Same pattern, for HighlightShadowFilter. This one updates through setIntensity rather than setValue.
     */
    private void applyGlow(int progress) {
        float value = FilterMath.mapUnit(progress);

        Boolean isHave = false;
        for (BaseFilter index : ((FilterGroup) imageView.getFilter()).getFilters()) {
            if (index instanceof HighlightShadowFilter) {
                ((HighlightShadowFilter) index).setIntensity(value);
                isHave = true;
            }
        }
        if (!isHave) {
            // The second argument, 1.0f, is fixed at creation; the bar only changes intensity
            // afterwards.
            filterGroup.addFilter(new HighlightShadowFilter(value, 1.0f));
            imageView.setFilter(filterGroup);
        }

        imageView.requestRender();


    }

    protected void applyVignette(int progress) {
        float value = FilterMath.mapVignette(progress);
        Boolean isHave = false;
        for (BaseFilter index : ((FilterGroup) imageView.getFilter()).getFilters()) {
            if (index instanceof VignetteFilter) {
                ((VignetteFilter) index).setValue(value);
                isHave = true;
            }
        }
        if (!isHave) {
            // Built with the no-argument constructor and then given the mapped value, so a new
            // vignette and an updated one receive the value the same way.
            VignetteFilter vignetteFilter = new VignetteFilter();
            vignetteFilter.setValue(value);
            filterGroup.addFilter(vignetteFilter);
            imageView.setFilter(filterGroup);
        }

        imageView.requestRender();


    }

    /**
     * Called once a saved result is in BitmapHolder.resultBitmap.
     */
    public interface SaveListener {
        void onAdjustSaved();

    }

    /**
     * Wraps the caller's listener in FilterResultForwarder, which passes the bitmap on unchanged.
     */
    private void applyFilterAsync(Bitmap source, BaseFilter filter, FilterResultListener listener) {
        FilterApplier.apply(source, filter, new FilterResultForwarder(filter, listener));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so both drags and changes made by setSeekRange reach the
        // filters. Tool 0 drives brightness like tab 1, and any value outside 0 to 7 applies
        // nothing.
        if (selectedTool == 0) {
            applyBrightness(progress);
        } else {
            switch (selectedTool) {
                case 1:
                    applyBrightness(progress);
                    break;
                case 2:
                    applyContrast(progress);
                    break;
                case 3:
                    applySharpen(progress);
                    break;
                case 4:
                    applyHue(progress);
                    break;
                case 5:
                    applyExposure(progress);
                    break;
                case 6:
                    applyGlow(progress);
                    break;
                case 7:
                    applyVignette(progress);
                    break;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Stored only when the user lets go of the bar, so positions set by setSeekRange are never
        // written back. A tab's stored value is its last released position. With no tab clicked
        // yet, the release goes into progress1.
        if (selectedTool == 0) {
            progress1 = seekBar.getProgress();
        } else {
            switch (selectedTool) {
                case 1:
                    progress1 = seekBar.getProgress();
                    break;
                case 2:
                    progress2 = seekBar.getProgress();
                    break;
                case 3:
                    progress3 = seekBar.getProgress();
                    break;
                case 4:
                    progress4 = seekBar.getProgress();
                    break;
                case 5:
                    progress5 = seekBar.getProgress();
                    break;
                case 6:
                    progress6 = seekBar.getProgress();
                    break;
                case 7:
                    progress7 = seekBar.getProgress();
                    break;
            }
        }
    }

    /**
     * Non-static inner class, so each instance holds a reference to the fragment. It keeps the
     * filter it was built for but forwards only the result to the callback.
     */
    class FilterResultForwarder implements FilterResultListener {
        private final FilterResultListener callback;
        private final BaseFilter filter;

        FilterResultForwarder(BaseFilter filter, FilterResultListener callback) {
            this.filter = filter;
            this.callback = callback;
        }

        @Override
        public void onResult(final Bitmap result) {
            callback.onResult(result);
        }
    }


}
