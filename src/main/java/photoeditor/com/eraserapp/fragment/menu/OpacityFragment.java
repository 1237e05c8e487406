/*
 * Shows a seek bar for sticker opacity. It starts at the value in AppConfig.stickerAlpha and
 * reports each later change to the OpacityListener given to newInstance.
 */
package photoeditor.com.eraserapp.fragment.menu;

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

import photoeditor.com.eraserapp.utils.AppConfig;

/**
 * Slider for the selected sticker's opacity. Every progress change is passed to the OpacityListener.
 */
public class OpacityFragment extends Fragment implements SeekBar.OnSeekBarChangeListener {
    private AppCompatSeekBar opacitySeekBar;
    /**
     * Last progress seen, in the range 0 to 230.
     */
    private int opacity = 0;
    private OpacityListener listener = null;

    public static OpacityFragment newInstance(OpacityListener listener) {
        OpacityFragment fragment = new OpacityFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_opacity, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        opacitySeekBar = (AppCompatSeekBar) view.findViewById(R.id.seekbar_opacity);
        opacitySeekBar.setThumb(getResources().getDrawable(R.drawable.ic_oval));
        opacitySeekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);

        // With a maximum of 230 and the +25 offset, progress 0 to 230 stands for alpha 25 to 255,
        // so the slider cannot make a sticker fully transparent. For example, an alpha of 255
        // gives progress 230, and an alpha of 100 gives progress 75.
        opacitySeekBar.setMax(230);
        // Starts from the selected sticker's opacity, which the hosts keep in AppConfig.stickerAlpha
        // as progress + 25. The listener is attached only after this, so restoring the value does
        // not call onOpacityChanged.
        opacitySeekBar.setProgress(AppConfig.stickerAlpha - 25);
        opacitySeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The listener receives the raw progress, 0 to 230, not the alpha with its offset.
        // fromUser is not checked, so changes made in code after the listener is attached are
        // reported too.
        opacity = progress;
        switch (seekBar.getId()) {
            case R.id.seekbar_opacity:
                // A fragment not built through newInstance has no listener, and then changes are
                // only stored.
                if (listener != null) {
                    listener.onOpacityChanged(opacity);
                }
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Callback for slider changes; its argument is the seek bar progress.
     */
    public interface OpacityListener {
        void onOpacityChanged(int opacity);
    }
}
