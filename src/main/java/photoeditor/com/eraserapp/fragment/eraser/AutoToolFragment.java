/*
 * Shows a threshold seek bar for the automatic eraser tool and reports the chosen value to an
 * AutoToolCallback. The bar is built in onViewCreated from the shared EraserFragment.tolerance,
 * with a range of 0 to 50. The callback fires only when the user lifts the finger, not while
 * dragging.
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

public class AutoToolFragment extends Fragment implements SeekBar.OnSeekBarChangeListener {
    private AppCompatSeekBar thresholdSeekBar;
    /**
     * Follows every progress change, including drags, but the callback reads seekBar.getProgress()
     * rather than this field.
     */
    private int thresholdValue;
    private AutoToolCallback listener = null;


    /**
     * The callback is kept only in a field set here, so every use of it is guarded against null.
     */
    public static AutoToolFragment newInstance(AutoToolCallback mListener) {
        AutoToolFragment fragment = new AutoToolFragment();
        fragment.listener = mListener;
        return fragment;

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_target, container, false);

        return rootView;

    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initSeekBar();
    }

    private void initSeekBar() {
        thresholdSeekBar  = (AppCompatSeekBar)getView().findViewById(R.id.seekbar_threshold);
        thresholdSeekBar.setMax(50);
        // setMax runs first, so a tolerance up to 50 is kept as is; for example, 30 shows the
        // thumb at 60% of the bar.
        thresholdSeekBar.setProgress(EraserFragment.tolerance);
        thresholdSeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        thresholdValue = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Sends one value per drag, taken at release; for example, dragging from 10 to 35 reports
        // only 35.
        if (seekBar.getId()==R.id.seekbar_threshold)
            if (listener != null) listener.onThresholdChanged(seekBar.getProgress());
    }

    public interface AutoToolCallback {
        public void onThresholdChanged(final int tolerance);
    }
}
