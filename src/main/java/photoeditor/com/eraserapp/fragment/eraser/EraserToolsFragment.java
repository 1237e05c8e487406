/*
 * Hosts the eraser's size and offset seek bars and forwards each change straight to an
 * EraserCallback. The bars start from the shared EraserFragment.brushSize and brushOffset once the
 * view exists. Unlike the threshold bar, they report on every progress step, not just on release.
 * The seek bar's view id decides which callback runs.
 */
package photoeditor.com.eraserapp.fragment.eraser;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import clear.background.image.eraser.R;

import photoeditor.com.eraserapp.fragment.EraserFragment;
import photoeditor.com.eraserapp.utils.DebugLog;

public class EraserToolsFragment extends Fragment implements
        SeekBar.OnSeekBarChangeListener {

    /**
     * Looked up in initSeekBars, so they are null until onViewCreated has run.
     */
    private AppCompatSeekBar sizeSeekBar, offsetSeekBar;
    private int sizeValue, offsetValue;
    private EraserCallback listener = null;

    /**
     * The callback lives only in this field, so the handlers below check it for null.
     */
    public static EraserToolsFragment newInstance(EraserCallback mListener) {
        EraserToolsFragment fragment = new EraserToolsFragment();
        fragment.listener = mListener;
        DebugLog.log("mListener "+fragment.listener);
        return fragment;

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_menu_eraser, container, false);

        return rootView;

    }


    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initSeekBars();
    }

    private void initSeekBars() {
        sizeSeekBar = (AppCompatSeekBar) getView().findViewById(R.id.seekbar_size);
        offsetSeekBar = (AppCompatSeekBar) getView().findViewById(R.id.seekbar_offser);

        sizeSeekBar.setMax(100);
        // Size spans 0 to 100 and offset spans 0 to 300. The maximums are set before the progress
        // so starting values are not clamped; an offset of 250 set first would be cut to the
        // default maximum of 100.
        offsetSeekBar.setMax(300);

        // brushSize is the progress plus 20 (EraserFragment.onSizeChanged). Listeners are attached
        // after this so the initial values are not sent back.
        sizeSeekBar.setProgress((int) EraserFragment.brushSize - 20);
        offsetSeekBar.setProgress(EraserFragment.brushOffset);

        sizeSeekBar.setOnSeekBarChangeListener(this);
        offsetSeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        sizeValue = progress;
        offsetValue = progress;
        // The view id picks the callback and the raw progress is sent, so size progress 40 goes
        // out as 40 and the +20 is added by the receiver. This also runs for changes made in code,
        // since fromUser is not checked.
        switch (seekBar.getId()) {
            case R.id.seekbar_size:
                if (listener != null)
                    listener.onSizeChanged(sizeValue);
                break;
            case R.id.seekbar_offser:
                if (listener!=null) listener.onOffsetChanged(offsetValue);
                break;
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public interface EraserCallback {
        public void onSizeChanged(final int size);
        public void onOffsetChanged(final int offset);
    }
}
