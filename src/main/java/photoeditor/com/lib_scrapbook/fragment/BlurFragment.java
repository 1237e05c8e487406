/*
 * Shows a preview of the bitmap passed in and a seek bar for blur strength, and reports to a host
 * Listener. The seek bar starts at FreeFragment.scalePercent and reports its value through
 * onBlurChanged only when the user lifts the finger. A tap on the preview forwards onPreviewClick
 * at once, while the exit image swaps to its pressed icon and calls onBlurExit 100 ms later. Views
 * are bound in bindViews, which BaseFragment runs from onViewCreated.
 */
package photoeditor.com.lib_scrapbook.fragment;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import photoeditor.com.lib_scrapbook.R;

public class BlurFragment extends BaseFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private Listener listener;

    private ImageView previewImage;
    private AppCompatSeekBar seekBar;
    private ImageView exitImage;
    private Handler handler;

    private Bitmap bitmap;


    public static BlurFragment newInstance(Bundle args, Listener listener, Bitmap bitmap) {
        BlurFragment frag = new BlurFragment();
        frag.bitmap = bitmap;
        frag.listener = listener;
        frag.setArguments(args);
        return frag;
    }

    public interface Listener {
        void onBlurChanged(int progress);

        void onPreviewClick();

        void onBlurExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.free_fragment_blur, container, false);
    }

    @Override
    protected void bindViews() {


        seekBar = (AppCompatSeekBar) findView(R.id.free_blur_seekbar);
        previewImage = ((ImageView) findView(R.id.img_preview));
        previewImage.setImageBitmap(this.bitmap);
        previewImage.setOnClickListener(this);

        exitImage = (ImageView) findView(R.id.btn_exit_blur);
        exitImage.setOnClickListener(this);

        seekBar.setThumb(getResources().getDrawable(R.drawable.ic_oval));
        // SRC_IN paints the track in the seekbar colour while keeping the drawable's own alpha
        // shape.
        seekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.seekbar), PorterDuff.Mode.SRC_IN);
        // Set before the listener is attached, so no callback fires for it, and the host hears
        // nothing until a drag ends.
        seekBar.setProgress(FreeFragment.scalePercent);
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        handler = new Handler();
        final int id = v.getId();
        if (id == R.id.img_preview) {
            Log.d("img_preview ", " " + listener);
            if (listener != null) {
                Log.d("img_preview ", " 111111111 ");
                listener.onPreviewClick();
            }
        } else if (id == R.id.btn_exit_blur) {
            exitImage.setImageResource(R.drawable.ic_save_press);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitImage.setImageResource(R.drawable.ic_save);
                    if (listener != null) {
                        listener.onBlurExit();
                    }
                }
            }, 100);

        }
    }

    @Override
    public void setUp() {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Only the blur seek bar has this listener, so the id check matches. A drag from 0 to 40
        // sends one onBlurChanged(40), not forty calls.
        if (seekBar.getId() == R.id.free_blur_seekbar) {
            if (listener != null) {
                listener.onBlurChanged(seekBar.getProgress());
            }
        }
    }
}
