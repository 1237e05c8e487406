/*
 * Shows a blur seek bar and a preview of a bitmap passed in at creation, forwarding blur changes,
 * exit and preview taps to a SquareBlurListener. The bar starts at the shared
 * SquareFragment.blurRadius and reports only when a drag ends, so the host sees one blur value per
 * gesture. Views are looked up once in onViewCreated, after the layout is inflated.
 */
package photoeditor.com.eraserapp.fragment.square;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import clear.background.image.eraser.R;

import photoeditor.com.eraserapp.fragment.SquareFragment;

public class SquareBlurFragment extends Fragment implements View.OnClickListener,SeekBar.OnSeekBarChangeListener{
    private SquareBlurListener listener;
    private AppCompatSeekBar blurSeekBar;
    private ImageView previewView;
    /**
     * Given to newInstance and shown as is in the preview; it is held only in this field, not in
     * fragment arguments.
     */
    private Bitmap bitmap;

    public static SquareBlurFragment newInstance(SquareBlurListener mListener, Bitmap mBitmap) {
        SquareBlurFragment fragment = new SquareBlurFragment();
        fragment.listener = mListener;
        fragment.bitmap = mBitmap;
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_sblur, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {
        blurSeekBar = (AppCompatSeekBar)getView().findViewById(R.id.square_blur_seekbar);
        previewView = (ImageView)getView().findViewById(R.id.img_square_preview);

        getView().findViewById(R.id.btn_exit_square_blur).setOnClickListener(this);

        // The preview is set once, and a new blur value does not redraw it here.
        previewView.setImageBitmap(bitmap);

        // Restyles the bar in code with an oval thumb and a track tinted white using SRC_IN, which
        // keeps the track's shape.
        blurSeekBar.setThumb( getResources().getDrawable(R.drawable.ic_oval));
        blurSeekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);

        // Max is not set here, so SquareFragment.blurRadius is read against the range given in
        // the layout.
        blurSeekBar.setProgress(SquareFragment.blurRadius);
        blurSeekBar.setOnSeekBarChangeListener(this);
        // The preview also acts as a button, and onClick tells it apart by its view id.
        previewView.setOnClickListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
       // No id check is needed because this is the only bar using this listener; dragging from 5
       // to 20 sends just 20.
       if (listener!=null) listener.onBlurChanged(seekBar.getProgress());
    }

    @Override
    public void onClick(View v) {
        // One handler serves both the preview and the exit button, which are told apart by view
        // id.
        switch (v.getId()) {
            case R.id.img_square_preview:
                if (listener!=null) listener.onPreviewClick();
                break;
            case R.id.btn_exit_square_blur:
                if (listener!=null) listener.onExit();
                break;
        }
    }

    public interface SquareBlurListener {
        void onBlurChanged(final int value);
        void onExit();
        void onPreviewClick();
    }
}
