/*
 * Shows a text-styling panel and passes each user choice to the TextSettingListener given to
 * newInstance. Two seek bars report text size and padding, a horizontal color list reports a
 * color, and a horizontal pattern list reports a pattern path. All setup runs in onViewCreated,
 * which reads starting values from the arguments bundle. A caller must therefore attach arguments
 * holding the floats TEXT_SIZE and PADDING_TEXT, because newInstance sets none.
 */
package photoeditor.com.eraserapp.text.fragment;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import clear.background.image.eraser.R;

import photoeditor.com.eraserapp.adapter2.ColorAdapter;
import photoeditor.com.eraserapp.adapter2.PatternAdapter;
import photoeditor.com.eraserapp.utils.AppConfig;
import photoeditor.com.eraserapp.listener.ColorCallback;

public class TextSettingFragment extends BaseSettingFragment
        implements  SeekBar.OnSeekBarChangeListener,
        ColorCallback {



    /**
     * Receives the panel's choices. Size values arrive already shifted back to real text sizes,
     * while padding values are the raw seek bar progress.
     */
    public  interface  TextSettingListener {
        void onPatternSelected(String path);

        void onColorSelected(@ColorInt int color);

        void onSizeChanged(int textSize);

        void onPaddingChanged(int padding);

    }
    private TextSettingListener settingListener;
    private RecyclerView colorList = null;
    private ColorAdapter colorAdapter = null;


    public static TextSettingFragment newInstance(TextSettingListener listener) {
        TextSettingFragment fragment = new TextSettingFragment();
        // Kept in a field rather than the arguments, so a system-recreated fragment has a null
        // settingListener; callbacks check it first.
        fragment.settingListener = listener;
        return fragment;
    }
    private RecyclerView patternList;


    private AppCompatSeekBar sizeSeekBar;

    private AppCompatSeekBar paddingSeekBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.text_setting_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before initPatternList, which reads AppConfig.PATTERN_PATHS_1 and PATTERN_PATHS_2.
        AppConfig.init();
        // initViews must run before initPatternList, because it assigns the patternList field that
        // initPatternList uses.
        initViews();
        initColorList();
        initPatternList();

    }


    private void initViews() {
        patternList = (RecyclerView) getView().findViewById(R.id.recycle_view_pattenr);
        sizeSeekBar = (AppCompatSeekBar) getView().findViewById(R.id.sb_size_text);
        paddingSeekBar= (AppCompatSeekBar) getView().findViewById(R.id.sb_padding_text);
        // Thumb and track are tinted white, and SRC_IN keeps each drawable's shape while replacing
        // its colors.
        sizeSeekBar.setThumb(getResources().getDrawable(R.drawable.ic_oval));
        sizeSeekBar.getProgressDrawable() .setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        paddingSeekBar.setThumb(getResources().getDrawable(R.drawable.ic_oval));
        paddingSeekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);

        // Size progress is offset by the minimum text size of 14
        sizeSeekBar.setMax(50);
        // The size range is 14 to 64. A stored size of 22 becomes progress 8, and a fractional
        // size such as 22.7 is truncated to 22 first.
        sizeSeekBar.setProgress((int) getArguments().getFloat("TEXT_SIZE",22) - 14);
        // Padding uses the progress value directly, from 0 to 50, with no offset.
        paddingSeekBar.setMax(50);
        paddingSeekBar.setProgress((int)getArguments().getFloat("PADDING_TEXT",0));
        // Listeners are attached only after the initial setProgress calls, so restoring the
        // starting values does not report a change back to the listener.
        sizeSeekBar.setOnSeekBarChangeListener(this);
        paddingSeekBar.setOnSeekBarChangeListener(this);


    }




    private void initColorList() {
        // Swatches come from the color_picker integer array resource, and taps reach
        // onColorChanged through the adapter's listener.
        int[] colors = getActivity().getResources().getIntArray(R.array.color_picker);
        colorAdapter = new ColorAdapter(getActivity(), colors).setListener(this);
        colorList = (RecyclerView) getView().findViewById(R.id.recycle_view);
        colorList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        colorList.setAdapter(colorAdapter);

    }
    private void initPatternList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        patternList.setLayoutManager(layoutManager);
        // Pattern picks arrive through onPatternSelected with a path.
        PatternAdapter patternAdapter = new PatternAdapter(getActivity(), AppConfig.PATTERN_PATHS_1,AppConfig.PATTERN_PATHS_2).setListener(this);
        patternList.setAdapter(patternAdapter);

    }

    /**
     * Forwards the chosen pattern path to the listener.
     */
    @Override
    public void onPatternSelected(String path) {
        if(settingListener != null)
            settingListener.onPatternSelected(path);
    }

    @Override
    public void onColorChanged(@ColorInt int color) {
        if(settingListener != null)
            settingListener.onColorSelected(color);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Both seek bars share this callback and are told apart by view id. fromUser is ignored,
        // so programmatic changes made after setup are reported too. For example, size progress 8
        // is reported as 22.
        switch (seekBar.getId()) {
            case R.id.sb_size_text:
                if(settingListener != null) {
                    settingListener.onSizeChanged(progress + 14);
                }
                break;
            case R.id.sb_padding_text:
                if(settingListener != null) {
                    settingListener.onPaddingChanged(progress);
                }
                break;

        }
    }

    /**
     * Tracking start and stop need no handling because onProgressChanged already reports each step
     * of a drag.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


}
