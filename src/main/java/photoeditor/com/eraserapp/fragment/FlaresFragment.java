/*
 * Lays lens-flare overlays over the shared source bitmap and bakes the chosen one into a new
 * bitmap. The image comes from BitmapHolder.sourceBitmap. A horizontal list built from
 * AppConfig.FLARES selects a flare group from FlareGroupManager, and a 0–100 seek bar sets the
 * group alpha on the FlareView. Whenever the overlay is resized, it is fitted to the rectangle
 * where the image is really drawn. Save draws the overlay stretched over a mutable copy of the
 * source, stores it in BitmapHolder.resultBitmap, notifies FlaresCallback and pops the back stack.
 */
package photoeditor.com.eraserapp.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import clear.background.image.eraser.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import photoeditor.com.eraserapp.adapter.FlareListAdapter;
import photoeditor.com.eraserapp.custom.mobile.flares.FlareGroup;
import photoeditor.com.eraserapp.custom.mobile.flares.FlareGroupManager;
import photoeditor.com.eraserapp.custom.mobile.flares.FlareView;
import photoeditor.com.eraserapp.custom.mobile.flares.ImageSource;
import photoeditor.com.eraserapp.custom.mobile.flares.TagImageView;
import photoeditor.com.eraserapp.data.BitmapHolder;
import photoeditor.com.eraserapp.utils.AppConfig;

public class FlaresFragment extends Fragment implements
        View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        FlareListAdapter.OnFlareItemClickListener,FlareView.SizeChangedListener{

    private Bitmap bitmap;
    private TagImageView imageView;

    /**
     * Seek bar value from 0 to 100. It is kept so that a newly picked flare group gets the current
     * transparency.
     */
    private int alpha = 100;

    private FlareView flareView;
    private FlareGroupManager manager;

    private AppCompatSeekBar seekBar;

    private FlareListAdapter adapter;

    private RecyclerView flareList;
    public FlaresFragment() {
    }

    public static FlaresFragment newInstance(FlaresCallback listener) {
        FlaresFragment fragment = new FlaresFragment();
        fragment.listener = listener;
        return fragment;
    }

    private FlaresCallback listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_flares, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before setupRecycler, which reads AppConfig.FLARES.
        AppConfig.init();
        bindViews();
        setupAdView();
        // bindViews has to run first, because it creates imageView and the FlareGroupManager that
        // item clicks rely on.
        loadImage();
        setupRecycler();
    }

    private AdView adView;

    private void setupAdView() {
        adView = (AdView) getView().findViewById(R.id.flares_adView);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
    }

    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        flareList.setLayoutManager(layoutManager);
        adapter = new FlareListAdapter(getActivity(),AppConfig.FLARES).setOnFlareItemClickListener(this);
        flareList.setAdapter(adapter);
    }

    private void bindViews() {
        seekBar = (AppCompatSeekBar) getView().findViewById(R.id.flares_seekbar);
        flareList = (RecyclerView) getView().findViewById(R.id.flares_rview);
        flareView = (FlareView) getView().findViewById(R.id.flare_view);
        imageView = (TagImageView) getView().findViewById(R.id.flare_image);

        getView().findViewById(R.id.btn_flares_exit).setOnClickListener(this);
        getView().findViewById(R.id.btn_flares_save).setOnClickListener(this);

        seekBar.setMax(100);
        // Set before the listener is attached, so this initial value does not trigger
        // onProgressChanged.
        seekBar.setProgress(alpha);
        seekBar.setOnSeekBarChangeListener(this);
        flareView.setSizeChangedListener(this);

        manager = new FlareGroupManager(getActivity());

        seekBar.setThumb(getResources().getDrawable(R.drawable.ic_oval));
        seekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        ImageSource[] sources = new ImageSource[manager.getCount()];
        for (int i = 0; i < manager.getCount(); i++) {
            sources[i] = manager.getItem(i);
        }
    }

    @Override
    public void onFlareSizeChanged(int width, int height, int oldwidth, int oldHeight) {
        // Match the flare overlay to the area where the image is actually drawn.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(flareView == null || imageView == null){
                    return;
                }
                imageView.invalidate();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) flareView.getLayoutParams();
                if (params != null) {

                    RectF imageDrawnRect = imageView.getDrawImageRect();
                    // Adding 0.5 rounds to the nearest pixel, so a drawn height of 719.6 becomes
                    // 720 and not 719.
                    params.height = (int) (imageDrawnRect.height() + 0.5f);
                    params.width = (int) (imageDrawnRect.width() + 0.5f);
                    flareView.setLayoutParams(params);
                }
            }
        },100);

    }

    @Override
    public void onFlareItemClick(int prePosition, int currentPosition) {
        // Positions in the list map straight to manager items, and every item is assumed to be a
        // FlareGroup.
        flareView.setFlareGroup(((FlareGroup) manager.getItem(currentPosition)).getFlares());
        flareView.setGroupAlpha(alpha);
        // Both rows are redrawn, so the old selection clears and the new one shows.
        adapter.notifyItemChanged(prePosition);
        adapter.notifyItemChanged(currentPosition);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadImage() {
        bitmap = BitmapHolder.sourceBitmap;
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_flares_save: {
                // A mutable ARGB_8888 copy is needed, because Canvas can only draw into a mutable
                // bitmap and the shared source stays untouched.
                Bitmap resultBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                Canvas resultCanvas = new Canvas(resultBitmap);
                Bitmap flareBitmap = flareView.getFlareBitmap();
                if (flareBitmap != null && !flareBitmap.isRecycled()) {
                    // The overlay matches the on-screen image size, so it is scaled to the full
                    // bitmap. A 720x540 overlay on a 1440x1080 image is drawn twice as large.
                    resultCanvas.drawBitmap(flareBitmap, null,
                            new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight()),
                            null);
                }
                // A null copy leaves nothing stored and the screen stays open.
                if (resultBitmap!=bitmap && resultBitmap!=null && !resultBitmap.isRecycled()) {
                    BitmapHolder.resultBitmap = resultBitmap;
                    if(listener != null){
                        listener.onFlaresSaved();
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                }

            }
            break;

            case R.id.btn_flares_exit: {
                getActivity().getSupportFragmentManager().popBackStack();
            }
            break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so changes made in code also update the overlay alpha.
        this.alpha = progress;
        flareView.setGroupAlpha(alpha);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public interface FlaresCallback {
        void onFlaresSaved();
    }
}
