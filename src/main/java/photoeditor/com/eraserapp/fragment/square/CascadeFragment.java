/*
 * Controls a cascade effect in the square editor through a blur seek bar, a count seek bar and an
 * exit button, all reported to a CascadeListener. The count bar notifies on every step within 0 to
 * 3, while the blur bar reports only when a drag ends. Both bars get a white track and an oval
 * thumb, and both are seeded before their listeners are attached.
 */
package photoeditor.com.eraserapp.fragment.square;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import clear.background.image.eraser.R;

import photoeditor.com.eraserapp.fragment.SquareFragment;

public class CascadeFragment extends Fragment implements View.OnClickListener,SeekBar.OnSeekBarChangeListener{
    /**
     * Set only through newInstance, so each callback checks it for null.
     */
    private CascadeListener listener;
    private AppCompatSeekBar blurSeekBar,countSeekBar;

    public static CascadeFragment newInstance(CascadeListener mListener) {
        CascadeFragment fragment = new CascadeFragment();
        fragment.listener = mListener;
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_cascade, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {
        blurSeekBar = (AppCompatSeekBar)getView().findViewById(R.id.seekbar_sblur);
        countSeekBar = (AppCompatSeekBar)getView().findViewById(R.id.seekbar_scount);

        getView().findViewById(R.id.btn_exit_square_cascade).setOnClickListener(this);

        // The thumb and progress drawable are restyled in code; SRC_IN tints the track white while
        // keeping its shape.
        blurSeekBar.setThumb( getResources().getDrawable(R.drawable.ic_oval));
        blurSeekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);

        countSeekBar.setThumb( getResources().getDrawable(R.drawable.ic_oval));
        countSeekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);


        // Blur starts from the shared SquareFragment.blurRadius within the layout's range; count
        // always starts at its top value, 3.
        blurSeekBar.setProgress(SquareFragment.blurRadius);
        countSeekBar.setProgress(3);
        // setProgress(3) runs against the default maximum of 100, so 3 is kept, and setMax(3) then
        // fixes the range at 0 to 3.
        countSeekBar.setMax(3);

        blurSeekBar.setOnSeekBarChangeListener(this);
        countSeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only the count bar is handled here, so count changes arrive live, for example 3 then 2
        // then 1 as the thumb moves. Blur steps are ignored until release.
        switch (seekBar.getId()) {
            case R.id.seekbar_scount:
                if (listener!=null) listener.onCountChanged(progress);
                break;

        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Blur is sent once per drag, using the value at release.
        switch (seekBar.getId()) {
            case R.id.seekbar_sblur:
                if (listener!=null) listener.onCascadeChanged(seekBar.getProgress());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_exit_square_cascade:
                if (listener != null)
                    listener.onExit();
                break;
        }
    }

    public interface CascadeListener{
        void onExit();
        void onCountChanged(final int value);
        void onCascadeChanged(final int value);
    }
}
