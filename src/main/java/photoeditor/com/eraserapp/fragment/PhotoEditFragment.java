/*
 * Shows one photo, sends it to full-screen tool fragments (blur, adjust, flares, filter, overlay,
 * edit) and takes back their result through BitmapHolder when their save callbacks fire. Stickers
 * and text are items on a CollageView laid over the photo. Their menus (sticker menu, sticker
 * tools, opacity, text editing) are stacked in container_menu_bottom and unwound when an item is
 * tapped or released, or on save or exit. The photo comes either from a path argument, loaded by
 * ImageLoadTask, or from BitmapHolder.sourceBitmap, and each update points the field bitmap,
 * BitmapHolder.sourceBitmap and the ImageView at the same image. Saving draws the photo and then
 * each collage item into a new bitmap, with each item's matrix rescaled from view to bitmap
 * coordinates, and passes it to BitmapTasks.SaveImageTask.
 */
package photoeditor.com.eraserapp.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import clear.background.image.eraser.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import photoeditor.com.eraserapp.MainActivity;
import photoeditor.com.eraserapp.adapter2.FontAdapter;
import photoeditor.com.eraserapp.data.BitmapHolder;
import photoeditor.com.eraserapp.editmenu.IconAdapter;
import photoeditor.com.eraserapp.editmenu.OnMenuOpenListener;
import photoeditor.com.eraserapp.fragment.menu.IconFragment;
import photoeditor.com.eraserapp.fragment.menu.OpacityFragment;
import photoeditor.com.eraserapp.fragment.menu.StickerFragment;
import photoeditor.com.eraserapp.text.fragment.TextEditFragment;
import photoeditor.com.eraserapp.text.fragment.TextSettingFragment;
import photoeditor.com.eraserapp.modle.CollageItem;
import photoeditor.com.eraserapp.modle.CollageView;
import photoeditor.com.eraserapp.modle.ItemList;
import photoeditor.com.eraserapp.modle.StickerDrawable;
import photoeditor.com.eraserapp.modle.StickerItem;
import photoeditor.com.eraserapp.modle.TextDrawable;
import photoeditor.com.eraserapp.modle.TextItem;
import photoeditor.com.eraserapp.utils.AppConfig;
import photoeditor.com.eraserapp.utils.BitmapTasks;
import photoeditor.com.eraserapp.utils.DebugLog;
import photoeditor.com.eraserapp.utils.FileUtils;
import photoeditor.com.eraserapp.utils.ImageSaver;
import photoeditor.com.lib_filter.filter.FilterFragment;
import photoeditor.com.lib_filter.filter.gpu.util.BitmapUtil;
import photoeditor.com.lib_scrapbook.ScrapbookCategories;
import photoeditor.com.lib_scrapbook.util.BitmapLoader;
import photoeditor.com.lib_scrapbook.customview.dialog.ExitDialog;
import photoeditor.com.lib_scrapbook.customview.indicators.ProgressDialogs;

/**
 * Every child fragment is created with this fragment as its listener, so all tool results, menu
 * actions and collage item events come back through the interface methods below.
 */
public class PhotoEditFragment extends BaseFragment implements View.OnClickListener, OnMenuOpenListener.OnMenuSelectListener,
        IconAdapter.IconClickListener, FontAdapter.FontListener, AdjustFragment.SaveListener, OpacityFragment.OpacityListener, TextSettingFragment.TextSettingListener, EditFragment.EditCallback, FlaresFragment.FlaresCallback, OverlayFragment.OnOverlaySavedListener, ShapeBlurFragment.OnBlurSaveListener, CollageItem.OnItemActionListener, FilterFragment.OnSaveListener, ExitDialog.ExitListener {
    private FrameLayout photoContainer;
    /**
     * Holds the sticker and text items drawn over the photo. Its on-screen width is the reference
     * that getImageScale divides by when items are drawn into the saved image.
     */
    private CollageView collageView;
    private ImageView photoView;
    /**
     * Its measured height is copied into scrollHeight and counted as part of the bottom space in
     * resizeCollageView.
     */
    private HorizontalScrollView toolScroll;
    private RelativeLayout libraryContainer, topBar;
    private LinearLayout overlayMenu, bottomLayout;

    /**
     * Loaded in onViewCreated before initViews runs, because initViews starts it on the ads image
     * at once.
     */
    private Animation shakeAnimation;
    private ImageView adsImage;
    private String pendingName;
    /**
     * Created by ImageLoadTask's constructor. It is dismissed in onPostExecute, or in onPause if
     * the screen goes away first.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Stays 0 until resizeCollageView's posted runnable has run after layout. The text tool stores
     * this value under "txt_height".
     */
    private int scrollHeight = 0;
    /**
     * Overwritten once per category in the sticker loop in onClick, so afterwards it holds the
     * last category read.
     */
    private List<String> categoryStickers = new ArrayList<>();

    /**
     * Set true only by the Overlay button. Blur, flares, filter, edit, sticker and text set it
     * false. Adjust and the two overlay choices leave it as it is.
     */
    public boolean isOverlayMode;

    private AdView mAdView;

    private String imgPath;
    /**
     * The photo currently shown. ImageLoadTask writes it on a worker thread, and every save
     * callback and the reset dialog replace it.
     */
    private Bitmap bitmap;
    /**
     * Only widthPixels is used, as the width limit passed to BitmapLoader.load, both on first load
     * and on reset.
     */
    private DisplayMetrics displayMetrics;

    private LinearLayoutCompat btnBlur;
    private int SC;


    /**
     * Arguments carrying "blur_pick_img" make loadInitialImage decode that path. With null
     * arguments, getArguments() returns null and the image already in BitmapHolder.sourceBitmap is
     * reused.
     */
    public static PhotoEditFragment newInstance(Bundle args) {
        PhotoEditFragment fragment = new PhotoEditFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.log("onViewCreated", " 1111");
    }


    /**
     * Pops one back stack entry for whichever menu fragment sits in container_menu_bottom. For the
     * sticker menu and text editing it first ends editing on the collage. Any other fragment, or
     * an empty container, leaves the stack alone.
     */
    @Override
    public void reset() {

        Fragment menuFrag = getActivity().getSupportFragmentManager().findFragmentById(R.id.container_menu_bottom);
        if (menuFrag != null) {
            if (menuFrag instanceof StickerMenuFragment) {
                clearSelection();
                getActivity().getSupportFragmentManager().popBackStack();
            } else if (menuFrag instanceof StickerFragment) {
                getActivity().getSupportFragmentManager().popBackStack();
            } else if (menuFrag instanceof TextEditFragment) {
                clearSelection();
                getActivity().getSupportFragmentManager().popBackStack();
            } else if (menuFrag instanceof OpacityFragment) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_blur, which must contain every view id that initViews and initAdView
        // look up.
        return inflater.inflate(R.layout.fragment_blur, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The order matters: initAdView reads getView(), which holds the inflated view by now.
        // initViews needs the animation already loaded. loadInitialImage needs photoView from
        // initViews.
        super.onViewCreated(view, savedInstanceState);
        DebugLog.log("onCreateView");
        shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
        initAdView();
        initViews(view);
        loadInitialImage();
        // Keeps the soft keyboard hidden while this screen is shown.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        DebugLog.log("onViewCreated");
    }

    private void initAdView() {
        // The banner's height is later subtracted from the space left for the photo in
        // resizeCollageView.
        mAdView = (AdView) getView().findViewById(R.id.lib_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Wires the tool buttons and top-bar buttons to onClick and keeps the views that later methods
     * read or resize.
     */
    private void initViews(View view) {
        photoView = (ImageView) view.findViewById(R.id.img_photo);

        // The blur button is kept as a field and gets its click listener at the end of initViews.
        btnBlur = (LinearLayoutCompat) view.findViewById(R.id.btn_Blur);
        view.findViewById(R.id.btn_Overlay).setOnClickListener(this);
        view.findViewById(R.id.btn_Filter).setOnClickListener(this);
        view.findViewById(R.id.btn_Adjust).setOnClickListener(this);
        view.findViewById(R.id.btn_Edit).setOnClickListener(this);
        view.findViewById(R.id.overlay_texture).setOnClickListener(this);
        view.findViewById(R.id.overlay_noise).setOnClickListener(this);

        view.findViewById(R.id.btn_Flare).setOnClickListener(this);
        view.findViewById(R.id.btn_sticker).setOnClickListener(this);
        view.findViewById(R.id.btn_text).setOnClickListener(this);
        view.findViewById(R.id.btn_library_exit).setOnClickListener(this);
        view.findViewById(R.id.btn_library_reset).setOnClickListener(this);
        view.findViewById(R.id.btn_library_save).setOnClickListener(this);
        view.findViewById(R.id.lib_btn_ads).setOnClickListener(this);
        adsImage = (ImageView) view.findViewById(R.id.img_ads);
        // The ads button icon shakes from the moment the view is created.
        adsImage.startAnimation(shakeAnimation);
        btnBlur.setOnClickListener(this);

        toolScroll = (HorizontalScrollView) view.findViewById(R.id.hscrollView);
        overlayMenu = (LinearLayout) view.findViewById(R.id.overlay_menu);
        photoContainer = (FrameLayout) view.findViewById(R.id.container_photo);
        topBar = (RelativeLayout) view.findViewById(R.id.topBar);
        collageView = (CollageView) view.findViewById(R.id.collageview_photo);
        libraryContainer = (RelativeLayout) view.findViewById(R.id.container_library);
    }

    /**
     * Publishes the shown bitmap to BitmapHolder.sourceBitmap so other screens read the same image.
     */
    private void refreshPhoto() {
        DebugLog.log("setImageView  " + bitmap);
        photoView.setImageBitmap(bitmap);
        BitmapHolder.sourceBitmap = bitmap;
        resizeCollageView();
    }

    // Limits the collage view height to the space left between the bars and menus
    private void resizeCollageView() {
        // Posted to libraryContainer so the heights are read after a layout pass. Read earlier,
        // getHeight() returns 0 for every view.
        libraryContainer.post(new Runnable() {
            @Override
            public void run() {
                scrollHeight = toolScroll.getHeight();
                DebugLog.log("mAdView " + mAdView.getHeight() + "__" + topBar.getHeight());
                int topHeight = topBar.getHeight() + mAdView.getHeight();
                // overlayMenu's height counts even while it is INVISIBLE, because INVISIBLE views
                // keep their place in the layout.
                int bottomHeight = overlayMenu.getHeight() + scrollHeight;
                int subHeight = libraryContainer.getHeight() - topHeight - bottomHeight;

                // Compares the bitmap's pixel height with the free space. Example: container 1600,
                // top bar 120 plus ad 150 gives 270, overlay menu 100 plus scroll 200 gives 300,
                // so subHeight is 1030. A 1200 px tall bitmap caps the collage at 1030, and a 900
                // px one keeps WRAP_CONTENT.
                if (bitmap.getHeight() > subHeight) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, subHeight);
                    collageView.setLayoutParams(params);

                } else {
                    DebugLog.log("bbbbbbbbb ", "22222");
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    collageView.setLayoutParams(params);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.log("setNotTouchAll");
    }

    /**
     * With arguments, the path from "blur_pick_img" is loaded fresh and saved under the preference
     * key that the reset button reads back. Without arguments, the bitmap already in
     * BitmapHolder.sourceBitmap is shown again.
     */
    public void loadInitialImage() {
        if (getArguments() != null) {
            // A missing key gives a null path. doInBackground then skips the load, so on a first
            // load bitmap stays null and onPostExecute finishes the activity.
            imgPath = getArguments().getString("blur_pick_img", null);

            // The path is stored even when null, and the reset button reads it back from this same
            // key.
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString("com.photoeditor.keys.PATH", imgPath).apply();
            displayMetrics = new DisplayMetrics();
            // Screen metrics are filled in on the main thread before the task starts, so that
            // doInBackground only reads them.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            new ImageLoadTask(getActivity()).execute();
        } else {
            // BitmapHolder.sourceBitmap must already hold an image here. The collage is sized from
            // bitmap's height in resizeCollageView.
            bitmap = BitmapHolder.sourceBitmap;
            photoView.setImageBitmap(bitmap);
            resizeCollageView();
        }

    }

    /**
     * The blur, flare, overlay, edit and adjust callbacks all adopt BitmapHolder.resultBitmap as the
     * shown image and then resize the collage.
     */
    @Override
    public void onBlurSaved() {
        bitmap = BitmapHolder.resultBitmap;
        BitmapHolder.sourceBitmap = bitmap;
        photoView.setImageBitmap(bitmap);
        resizeCollageView();
        DebugLog.log("backpress ");
    }

    @Override
    public void onFlaresSaved() {
        bitmap = BitmapHolder.resultBitmap;
        BitmapHolder.sourceBitmap = bitmap;
        photoView.setImageBitmap(bitmap);
        DebugLog.log("backpress ");
        resizeCollageView();

    }

    /**
     * Unlike the other save callbacks, this one leaves the collage size as it was.
     */
    @Override
    public void onSaved() {
        bitmap = BitmapHolder.resultBitmap;
        BitmapHolder.sourceBitmap = bitmap;
        DebugLog.log("backPressOverlay  " + bitmap);
        photoView.setImageBitmap(bitmap);

    }

    @Override
    public void onSave(Bitmap bmp) {
        BitmapHolder.resultBitmap = bmp;
        bitmap = BitmapHolder.resultBitmap;
        BitmapHolder.sourceBitmap = bitmap;
        photoView.setImageBitmap(bitmap);
        DebugLog.log("backpress ");
        resizeCollageView();
    }

    @Override
    public void onAdjustSaved() {
        bitmap = BitmapHolder.resultBitmap;
        BitmapHolder.sourceBitmap = bitmap;
        photoView.setImageBitmap(bitmap);
        DebugLog.log("backpress ");
        resizeCollageView();

    }

    @Override
    public void onEditSaved() {
        bitmap = BitmapHolder.resultBitmap;
        BitmapHolder.sourceBitmap = bitmap;
        photoView.setImageBitmap(bitmap);
        DebugLog.log("backpress ");
        resizeCollageView();
    }

    @Override
    public void finishActivity() {
        getActivity().finish();
    }


    @Override
    public void onOpacityChanged(int progress) {
        // Casts without a type check, so this may only be called while a sticker is the current
        // collage item.
        StickerItem item = (StickerItem) collageView.getCurrentItem();
        // Maps the slider to an opacity that never drops below 25: progress 0 gives 25 and 230
        // gives 255, the offset OpacityFragment takes off when it reopens. The current item must
        // be a StickerItem.
        AppConfig.stickerAlpha = progress + 25;
        item.setOpacity(AppConfig.stickerAlpha);
        collageView.invalidate();
    }

    @Override
    public void onClick(View view) {
        Handler handler = new Handler();
        // Both containers are looked up once per click. Save and exit use them to decide what to
        // unwind.
        Fragment contentFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.content_main);
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.container_menu_bottom);

        switch (view.getId()) { // get the id of the view who has been click
            case R.id.btn_library_save:
                // Item editing on the collage is ended before the image is drawn for saving.
                collageView.finishEditing();
                DebugLog.log("EditStickerFragment " + contentFragment);
                // Menus are unwound only when both the main content and the bottom menu container
                // are occupied. A text menu is a single entry and is popped once after items are
                // deselected.
                if (contentFragment != null && fragment != null) {
                    DebugLog.log("fragment1 " + fragment);
                    if (fragment != null && fragment instanceof TextEditFragment) {
                        DebugLog.log("btn_text 2222");

                        collageView.deselectAll();
                        getActivity().getSupportFragmentManager().popBackStack();
                    }

                    if (fragment != null && (fragment instanceof StickerMenuFragment || fragment instanceof StickerFragment || fragment instanceof OpacityFragment)) {
                        DebugLog.log("btn_text 33333");
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        // One, two or three menu entries on the back stack are all popped. More
                        // pop nothing.
                        int curId = fm.getBackStackEntryCount() - 1;
                        switch (curId) {
                            case 0:
                                getActivity().getSupportFragmentManager().popBackStack();
                                break;

                            case 1:
                                getActivity().getSupportFragmentManager().popBackStack();
                                getActivity().getSupportFragmentManager().popBackStack();
                                break;
                            case 2:
                                getActivity().getSupportFragmentManager().popBackStack();
                                getActivity().getSupportFragmentManager().popBackStack();
                                getActivity().getSupportFragmentManager().popBackStack();
                                break;
                        }
                    }
                }

                DebugLog.log("saveeeeee  " + createFinalImage());
                // createFinalImage draws from bitmap and the current collage items. The resulting
                // bitmap is written by BitmapTasks.SaveImageTask.
                new BitmapTasks.SaveImageTask(getActivity(), createFinalImage()).execute(new Void[0]);
                break;
            case R.id.btn_library_exit:
                // The overlay menu is hidden first in every case, even when nothing else happens.
                overlayMenu.setVisibility(View.INVISIBLE);
                DebugLog.log("EditStickerFragment " + contentFragment);
                // An open bottom menu is only closed. With no menu open and this fragment at
                // content_main, the exit dialog asks for confirmation instead. If some other
                // fragment is at content_main, only the overlay menu is hidden.
                if (contentFragment != null) {
                    if (fragment != null) {
                        DebugLog.log("fragment1 " + fragment);
                        if (fragment != null && fragment instanceof TextEditFragment) {
                            DebugLog.log("btn_text 2222");

                            collageView.deselectAll();
                            getActivity().getSupportFragmentManager().popBackStack();
                        }

                        if (fragment != null && (fragment instanceof StickerMenuFragment || fragment instanceof StickerFragment || fragment instanceof OpacityFragment)) {
                            DebugLog.log("btn_text 33333");
                            FragmentManager fm = getActivity().getSupportFragmentManager();
                            int curId = fm.getBackStackEntryCount() - 1;
                            switch (curId) {
                                case 0:
                                    getActivity().getSupportFragmentManager().popBackStack();
                                    break;

                                case 1:
                                    getActivity().getSupportFragmentManager().popBackStack();
                                    getActivity().getSupportFragmentManager().popBackStack();
                                    break;
                                case 2:
                                    getActivity().getSupportFragmentManager().popBackStack();
                                    getActivity().getSupportFragmentManager().popBackStack();
                                    getActivity().getSupportFragmentManager().popBackStack();
                                    break;
                            }
                        }

                    } else {
                        if (contentFragment instanceof PhotoEditFragment) {
                            ExitDialog dialog = new ExitDialog(getActivity(), this);
                            // Not cancelable, so the dialog closes only through its own buttons.
                            // Confirming calls finishActivity through the listener passed here.
                            dialog.setCancelable(false);
                            dialog.show();
                        }
                    }
                }
                break;
            case R.id.btn_library_reset:
                // The path and metrics are read before the dialog opens so the Yes listener can
                // use them. The image is reloaded only on Yes, and BitmapHolder.resultBitmap is left
                // unchanged.
                imgPath = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("com.photoeditor.keys.PATH", null);
                displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                // The first listener, labelled yes, reloads the image. The second, labelled no,
                // only dismisses.
                showDialog(getString(R.string.Confirm), getString(R.string.reset_image), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Decodes the stored path again at screen width on the main thread.
                        // sourceBitmap and the field are set to the freshly loaded photo, which
                        // drops any saved tool results.
                        BitmapHolder.sourceBitmap = (new BitmapLoader(getActivity().getApplicationContext())).load(imgPath, displayMetrics.widthPixels);
                        bitmap = BitmapHolder.sourceBitmap;

                        photoView.setImageBitmap(bitmap);
                        resizeCollageView();
                    }
                }, getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, getString(R.string.no));
                break;


            case R.id.lib_btn_ads:
                AdHelper.show();
                break;

            case R.id.btn_Overlay:
                // Only shows the texture/noise menu. The overlay fragments themselves open from
                // overlay_texture and overlay_noise.
                isOverlayMode = true;
                overlayMenu.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_Blur:
                isOverlayMode = false;
                overlayMenu.setVisibility(View.INVISIBLE);
                // Tools are added over content_main rather than replacing it, so this fragment
                // keeps its views and state underneath. Back pops the named entry, and the result
                // returns through onBlurSaved.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.lidow_slide_right_enter,
                                R.anim.lidow_slide_left_exit,
                                R.anim.lidow_slide_left_enter,
                                R.anim.lidow_slide_left_exit)
                        .add(R.id.content_main, ShapeBlurFragment.newInstance(this))
                        .addToBackStack("BlurFragment")
                        .commit();
                break;
            case R.id.btn_Adjust:
                // Unlike the other tool buttons, Adjust leaves isOverlayMode unchanged. Its result
                // returns through onAdjustSaved.
                overlayMenu.setVisibility(View.INVISIBLE);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.lidow_slide_right_enter,
                                R.anim.lidow_slide_left_exit,
                                R.anim.lidow_slide_left_enter,
                                R.anim.lidow_slide_left_exit)
                        .add(R.id.content_main, AdjustFragment.newInstance(this))
                        .addToBackStack("AdjustFragment")
                        .commit();

                break;
            case R.id.btn_Flare:
                isOverlayMode = false;
                overlayMenu.setVisibility(View.INVISIBLE);
                // Its result returns through onFlaresSaved.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.lidow_slide_right_enter,
                                R.anim.lidow_slide_left_exit,
                                R.anim.lidow_slide_left_enter,
                                R.anim.lidow_slide_left_exit)
                        .add(R.id.content_main, FlaresFragment.newInstance(this))
                        .addToBackStack("FlaresFragment")
                        .commit();
                break;
            case R.id.btn_Filter:
                isOverlayMode = false;
                overlayMenu.setVisibility(View.INVISIBLE);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.lidow_slide_right_enter,
                                R.anim.lidow_slide_left_exit,
                                R.anim.lidow_slide_left_enter,
                                R.anim.lidow_slide_left_exit)
                        .add(R.id.content_main, FilterFragment.newInstance(bitmap, this))
                        .addToBackStack("SquareFragment")
                        .commit();
                break;
            case R.id.overlay_noise:
                Log.d("overlay_texture 2222", " ");
                Bundle args = new Bundle();
                // The "overlay" argument selects noise or texture for the same OverlayFragment.
                // The result returns through onSaved. The overlay menu stays visible behind the
                // tool.
                args.putString("overlay", "NOISE");
                getActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.lidow_slide_right_enter,
                                R.anim.lidow_slide_left_exit,
                                R.anim.lidow_slide_left_enter,
                                R.anim.lidow_slide_left_exit)
                        .add(R.id.content_main, OverlayFragment.newInstance(args, this))
                        .addToBackStack("OverlayFragment")
                        .commit();
                break;
            case R.id.overlay_texture:
                Log.d("overlay_texture 11111", " ");
                Bundle args2 = new Bundle();
                args2.putString("overlay", "TEXTURE");
                getActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.lidow_slide_right_enter,
                                R.anim.lidow_slide_left_exit,
                                R.anim.lidow_slide_left_enter,
                                R.anim.lidow_slide_left_exit)
                        .add(R.id.content_main, OverlayFragment.newInstance(args2, this))
                        .addToBackStack("OverlayFragment")
                        .commit();
                break;
            case R.id.btn_Edit:
                isOverlayMode = false;
                overlayMenu.setVisibility(View.INVISIBLE);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.lidow_slide_right_enter,
                                R.anim.lidow_slide_left_exit,
                                R.anim.lidow_slide_left_enter,
                                R.anim.lidow_slide_left_exit)
                        .add(R.id.content_main, EditFragment.newInstance(null, this))
                        .addToBackStack(EditFragment.class.getSimpleName())
                        .commit();
                break;
            case R.id.btn_sticker:
                isOverlayMode = false;
                overlayMenu.setVisibility(View.INVISIBLE);
                ArrayList menuIcons = new ArrayList();
                // Takes the first sticker of each category "sticker1" to "sticker12" as that
                // category's menu icon. Each of the twelve keys must map to a non-empty list.
                for (int i = 1; i <= 12; i++) {
                    categoryStickers = ScrapbookCategories.categories.get("sticker" + i);
                    menuIcons.add(categoryStickers.get(0));
                    Log.d("lisStickerIcon ", " " + menuIcons.get(i - 1));
                }
                getActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.free_menu_up, R.anim.free_menu_down,
                                R.anim.free_menu_pop_enter, R.anim.free_menu_pop_exit)
                        .add(R.id.container_menu_bottom, StickerMenuFragment.newInstance(menuIcons, this, R.id.container_library))
                        .addToBackStack(StickerMenuFragment.class.getSimpleName())
                        .commit();
                break;

            case R.id.btn_text:

                isOverlayMode = false;
                overlayMenu.setVisibility(View.INVISIBLE);
                // Selection is cleared before a new text item is added. The height of the tool
                // strip is stored as a string for the text menu to read.
                collageView.clearSelection();
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString("txt_height", String.valueOf(scrollHeight)).apply();
                getActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.free_menu_up, R.anim.free_menu_down,
                                R.anim.free_menu_pop_enter, R.anim.free_menu_pop_exit)
                        .replace(R.id.container_menu_bottom, TextEditFragment.newInstance(R.id.collageview_photo, this, this))
                        .addToBackStack(TextEditFragment.class.getSimpleName())
                        .commit();
                addTextView();
                break;
        }
    }

    public void hideOverlayMenu() {
        overlayMenu.setVisibility(View.INVISIBLE);
    }


    @Override
    public void onIconSelected(String icon) {
        // An IconFragment in container_library is popped before the sticker is added, so choosing
        // an icon also closes the picker.
        Fragment frag = getActivity().getSupportFragmentManager().findFragmentById(R.id.container_library);
        DebugLog.log("mIconFragment " + frag);
        if (frag != null && frag instanceof IconFragment) {

            getActivity().getSupportFragmentManager().popBackStack();
        }
        addStickerView(icon);
    }

    private void addStickerView(String name) {

        // This fragment becomes the item's listener, so focus, tap and release events on the new
        // sticker come back to the onItem methods.
        StickerItem item = new StickerItem(collageView);
        item.setListener(this);
        stickerBitmaps.add(BitmapUtil.decodeAsset(getResources(), name));

        DebugLog.log("addStickerView ", " " + BitmapUtil.decodeAsset(getResources(), name));
        item.setBitmap(BitmapUtil.decodeAsset(getResources(), name));
        collageView.addItem(item);
        // Seeds the shared opacity value from the new sticker's starting opacity so the opacity
        // menu opens at that value.
        AppConfig.stickerAlpha = item.getOpacity();
        collageView.invalidate();
    }

    @Override
    public void onItemSelected(CollageItem item) {

        // Only text items react. Every item is deselected, and an open text menu is checked for
        // its current tab.
        if (item instanceof TextItem) {

            Fragment curFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.container_menu_bottom);
            DebugLog.log("dismissKeyboard " + curFragment);
            collageView.deselectAll();
            if (curFragment != null && curFragment instanceof TextEditFragment) {
                if (((TextEditFragment) curFragment).getTab() == 0) {
                    ((TextEditFragment) curFragment).setTab(0);
                    DebugLog.log("dismissKeyboard 1");
                }

            }


        }
    }

    public void clearSelection() {
        try {
            // A NullPointerException from ending the edit is printed and ignored, so callers such
            // as reset carry on.
            collageView.finishEditing();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onItemDeselected(CollageItem item) {

    }

    @Override
    public void onItemTapped(CollageItem item) {

        // Tapping an item closes open menus: a text menu with one pop after deselecting, and
        // sticker-related menus with the back stack unwinding.
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.container_menu_bottom);
        DebugLog.log("fragment1 " + fragment);
        if (fragment != null && fragment instanceof TextEditFragment) {
            DebugLog.log("btn_text 2222");

            collageView.deselectAll();
            getActivity().getSupportFragmentManager().popBackStack();
        }

        if (fragment != null && (fragment instanceof StickerMenuFragment || fragment instanceof StickerFragment || fragment instanceof OpacityFragment)) {
            DebugLog.log("btn_text 33333");
            FragmentManager fm = getActivity().getSupportFragmentManager();
            // Same back stack unwinding as in onClick.
            int curId = fm.getBackStackEntryCount() - 1;
            switch (curId) {
                case 0:
                    getActivity().getSupportFragmentManager().popBackStack();
                    break;

                case 1:
                    getActivity().getSupportFragmentManager().popBackStack();
                    getActivity().getSupportFragmentManager().popBackStack();
                    break;
                case 2:
                    getActivity().getSupportFragmentManager().popBackStack();
                    getActivity().getSupportFragmentManager().popBackStack();
                    getActivity().getSupportFragmentManager().popBackStack();
                    break;
            }
        }
    }

    @Override
    public void onItemFocused(CollageItem item, boolean isChanged) {
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.container_menu_bottom);
        DebugLog.log("curFragment ", " " + fragment);
        // A focused sticker opens the sticker tools unless they are already in the bottom
        // container, so repeated focus doesn't stack duplicates.
        if (item instanceof StickerItem) {
            DebugLog.log("curFragment ", " 000");
            if (fragment instanceof StickerFragment) {
                DebugLog.log("curFragment ", " 111");
            } else {
                DebugLog.log("curFragment ", " 222");
                getActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.free_menu_up, R.anim.free_menu_down,
                                R.anim.free_menu_pop_enter, R.anim.free_menu_pop_exit)
                        .add(R.id.container_menu_bottom, StickerFragment.newInstance(this))
                        .addToBackStack(StickerFragment.class.getSimpleName())
                        .commit();
            }

            try {
                // Caches the selected sticker's opacity in AppConfig.stickerAlpha. The exception is
                // swallowed when nothing is selected.
                if (collageView.getCurrentItem().getType() == CollageItem.ItemType.STICKER) {
                    AppConfig.stickerAlpha = ((StickerItem) collageView.getCurrentItem()).getOpacity();
                }
            } catch (NullPointerException e) {

            }

        } else if (item instanceof TextItem) {

            // A focused text item opens a TextEditFragment unless one is already showing. The menu
            // is seeded with the item's text size and padding.
            DebugLog.log("curFragment " + fragment);
            if (fragment instanceof TextEditFragment) {
                Log.d("curFragment", "22222");

            } else {
                Log.d("curFragment", "333333");
                overlayMenu.setVisibility(View.INVISIBLE);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                TextItem textItem = (TextItem) item;
                TextEditFragment textEditFragment = TextEditFragment.newInstance(R.id.collageview_photo, this, this);
                Bundle bundle = new Bundle();
                // EXPAND_KEY is true when focus stayed on the same item (isChanged false) and
                // false when focus moved to it.
                bundle.putBoolean("EXPAND_KEY", !isChanged);
                bundle.putFloat("TEXT_SIZE", textItem.getTextSize());
                bundle.putFloat("PADDING_TEXT", textItem.getPadding());
                textEditFragment.setArguments(bundle);
                fragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.free_menu_up, R.anim.free_menu_down,
                                R.anim.free_menu_pop_enter, R.anim.free_menu_pop_exit)
                        .add(R.id.container_menu_bottom, textEditFragment)
                        .addToBackStack(TextEditFragment.class.getSimpleName())
                        .commit();

            }

        }
    }

    private void hideKeyboard() {

        // Only deselects collage items.
        collageView.deselectAll();

    }

    @Override
    public void onItemReleased(CollageItem item) {
        // Releasing an item closes menus by the same rules as tapping one.
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.container_menu_bottom);
        DebugLog.log("FragmentManager", "Found fragment: " + fragment);
        if (fragment != null && fragment instanceof TextEditFragment) {

            collageView.deselectAll();
            getActivity().getSupportFragmentManager().popBackStack();
        }

        if (fragment != null && (fragment instanceof StickerMenuFragment || fragment instanceof StickerFragment || fragment instanceof OpacityFragment)) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            // Same unwinding rule as onItemTapped.
            int curId = fm.getBackStackEntryCount() - 1;
            switch (curId) {
                case 0:
                    getActivity().getSupportFragmentManager().popBackStack();
                    break;

                case 1:
                    getActivity().getSupportFragmentManager().popBackStack();
                    getActivity().getSupportFragmentManager().popBackStack();
                    break;
                case 2:
                    getActivity().getSupportFragmentManager().popBackStack();
                    getActivity().getSupportFragmentManager().popBackStack();
                    getActivity().getSupportFragmentManager().popBackStack();
                    break;
            }

        }
    }

    /**
     * Deselects all items only when the given fragment is a text editing menu.
     */
    private void hideKeyboardFor(Fragment curFragment) {

        DebugLog.log("fragment1 " + curFragment);
        if (curFragment != null && curFragment instanceof TextEditFragment) {
            collageView.deselectAll();
        }

    }

    @Override
    public void onOpacity() {
        DebugLog.log("onItemOpacityClickListener");
        // Adds the opacity menu over the sticker tools as its own back stack entry. Sticker menu,
        // sticker tools and opacity make three entries, the most that the unwinding switches pop.
        getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.free_menu_up, R.anim.free_menu_down,
                        R.anim.free_menu_pop_enter, R.anim.free_menu_pop_exit)
                .add(R.id.container_menu_bottom, OpacityFragment.newInstance(this))
                .addToBackStack(OpacityFragment.class.getSimpleName())
                .commit();
    }

    @Override
    public void onRotate() {
        StickerItem item = (StickerItem) collageView.getCurrentItem();
        // Rotates the current sticker by +2 per call, and onRotateCounter rotates it by -2. The
        // current item must be a StickerItem.
        item.rotate(2f);
        collageView.invalidate();
    }

    @Override
    public void onRotateCounter() {
        StickerItem item = (StickerItem) collageView.getCurrentItem();
        item.rotate(-2f);
        collageView.invalidate();
    }

    @Override
    public void onMoveUp() {
        StickerItem item = (StickerItem) collageView.getCurrentItem();
        // Moves the current sticker 5 px per call in view coordinates. Negative y moves it up,
        // because y grows downward on the screen.
        item.move(1, 0, -5);
        collageView.invalidate();
    }

    @Override
    public void onMoveDown() {
        StickerItem item = (StickerItem) collageView.getCurrentItem();
        item.move(2, 0, 5);
        collageView.invalidate();
    }

    @Override
    public void onMoveLeft() {
        StickerItem item = (StickerItem) collageView.getCurrentItem();
        item.move(3, -5, 0);
        collageView.invalidate();
    }

    @Override
    public void onMoveRight() {
        StickerItem item = (StickerItem) collageView.getCurrentItem();
        item.move(4, 5, 0);
        collageView.invalidate();
    }

    @Override
    public void onZoomIn() {
        StickerItem item = (StickerItem) collageView.getCurrentItem();
        // Each zoom-in multiplies the size by 1.05 and each zoom-out by 0.95. The two aren't
        // inverses: one of each leaves the sticker at 0.9975 of its size.
        item.scale(1.05f);
        collageView.invalidate();
    }

    @Override
    public void onZoomOut() {
        StickerItem item = (StickerItem) collageView.getCurrentItem();
        item.scale(0.95f);
        collageView.invalidate();
    }

    /**
     * Every text item added on this screen is kept here.
     */
    private ArrayList<TextItem> textItems = new ArrayList<>();

    private void addTextView() {
        DebugLog.log("setTextClick " + collageView.getWidth());
        TextItem item = new TextItem(collageView);
        item.setListener(this);
        // New text starts in the accent color. Selection is cleared and then the last item, the
        // new one, is selected, so the text menu edits it.
        item.setColor(getActivity().getResources().getColor(R.color.colorAccent));
        textItems.add(item);
        collageView.addItem(item);
        collageView.clearSelection();
        collageView.invalidate();
        collageView.selectLast();
    }


    @Override
    public void onPatternSelected(String name) {

        // The asset is tiled in both directions as a shader that fills the text. This needs a
        // TextItem as the current item, because the cast is unchecked.
        Bitmap bitmap = BitmapUtil.decodeAsset(getResources(), name);

        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        TextItem item = (TextItem) collageView.getCurrentItem();
        item.setShader(shader);

        collageView.invalidate();
    }

    @Override
    public void onColorSelected(@ColorInt int color) {
        DebugLog.log("onColorClickListener " + color);
        try {
            if (collageView.getCurrentItem().getType() == CollageItem.ItemType.TEXT) {
                TextItem textItem = ((TextItem) collageView.getCurrentItem());
                // The pattern shader is removed first, because a shader on the text would cover
                // the chosen color.
                textItem.setShader(null);
                textItem.setColor(color);
                collageView.invalidate();
            }
        } catch (NullPointerException npe) {

        }
    }

    /**
     * Like the color and padding handlers, this swallows the NullPointerException thrown when no
     * item is current, and ignores non-text items.
     */
    @Override
    public void onSizeChanged(int size) {
        try {
            if (collageView.getCurrentItem().getType() == CollageItem.ItemType.TEXT) {
                TextItem textItem = ((TextItem) collageView.getCurrentItem());
                textItem.setTextSize(size);
                collageView.invalidate();
            }
        } catch (NullPointerException npe) {

        }
    }

    @Override
    public void onPaddingChanged(int padding) {
        try {
            if (collageView.getCurrentItem().getType() == CollageItem.ItemType.TEXT) {
                TextItem textItem = ((TextItem) collageView.getCurrentItem());
                textItem.setPadding(padding);
                collageView.invalidate();
            }
        } catch (NullPointerException npe) {

        }
    }

    @Override
    public void onFontSelected(Typeface typeface) {
        // Unlike the other text handlers, this has no catch, so a current item must exist when a
        // font is chosen.
        if (collageView.getCurrentItem().getType() == CollageItem.ItemType.TEXT) {
            ((TextItem) collageView.getCurrentItem()).setTypeface(typeface);
            collageView.invalidate();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Items are deselected whenever the screen pauses, and a loading dialog still showing is
        // dismissed and dropped so it doesn't outlive the window.
        collageView.deselectAll();


        DebugLog.log("onDestroy 111 ");
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        DebugLog.log("onDestroy ");
        super.onDestroy();
    }

    private ArrayList<StickerDrawable> stickerItems = new ArrayList<>();
    private ArrayList<TextDrawable> textDrawables = new ArrayList<>();
    private ArrayList<Bitmap> stickerBitmaps = new ArrayList<>();
    private StickerItem tempSticker;

    /**
     * The result has the photo's pixel size, and the photo is drawn at the origin. All stickers
     * are drawn before any text, so text appears above every sticker whatever their order on the
     * collage.
     */
    private Bitmap createFinalImage() {
        collectEditItems();

        TextPaint textPaint = new TextPaint();
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        Bitmap bmResult = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas cvs = new Canvas(bmResult);
        // Adds bitmap filtering, so that stickers and text scaled up to photo size are smoothed.
        cvs.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG));

        cvs.drawBitmap(bitmap, 0, 0, mPaint);

        DebugLog.log("createFinalImage ", " size " + stickerItems.size());

        for (int i = 0; i < stickerItems.size(); i++) {
            // Each sticker is drawn with its own opacity as the paint alpha, because the paint is
            // reused across items.
            mPaint.setAlpha(stickerItems.get(i).getAlpha());
            cvs.drawBitmap(stickerItems.get(i).getBitmap(), stickerItems.get(i).getMatrix(), mPaint);
        }

        for (int i = 0; i < textDrawables.size(); i++) {
            // Color, typeface and shader are copied from each item's text paint onto a single
            // reused TextPaint before its pre-rendered bitmap is drawn.
            textPaint.setColor(textDrawables.get(i).getPaint().getColor());
            textPaint.setTypeface(textDrawables.get(i).getPaint().getTypeface());
            textPaint.setShader(textDrawables.get(i).getPaint().getShader());
            cvs.drawBitmap(textDrawables.get(i).getBitmap(), textDrawables.get(i).getMatrix(), textPaint);
        }

        return bmResult;

    }

    private void collectEditItems() {
        // Rebuilds both lists from scratch on each save, in the collage's item order, with every
        // matrix converted to bitmap coordinates.
        ItemList itemList = collageView.getListItem();
        tempSticker = new StickerItem(collageView);
        textDrawables.clear();
        stickerItems.clear();

        for (int i = 0; i < itemList.size(); i++) {
            CollageItem item = itemList.get(i);
            DebugLog.log("savedStickerView ", " size0 " + item.getMatrix());
            DebugLog.log("savedStickerView ", " size1 " + scaleMatrix(item.getMatrix(), getImageScale()));
            if (item instanceof StickerItem) {
                stickerItems.add(new StickerDrawable(item.getBitmap(), scaleMatrix(item.getMatrix(), getImageScale()), ((StickerItem) item).getOpacity()));
            } else if (item instanceof TextItem) {
                textDrawables.add(new TextDrawable(item.getBitmap(), scaleMatrix(item.getMatrix(), getImageScale()), ((TextItem) item).getTextPaint()));
            }
        }
    }

    // Ratio between the bitmap width and the on-screen collage width
    private float getImageScale() {
        // Example: a 2000 px wide photo in a 1000 px wide collage gives 2.0. A collage width of 0
        // gives Infinity, or NaN if the bitmap width is 0 too.
        return bitmap.getWidth() * 1.0f / collageView.getWidth();
    }

    // Maps an item matrix from view coordinates to bitmap coordinates
    private Matrix scaleMatrix(Matrix matrix, float scale) {
        // Scales the content, then shifts by the translation times (scale - 1). Example:
        // translation (100, 50) at scale 2 ends at (200, 100). For any matrix without perspective
        // the result equals postScale(scale, scale).
        Matrix m = new Matrix(matrix);
        float[] values = new float[9];
        matrix.getValues(values);
        final float transX = values[2];
        final float transY = values[5];
        m.preScale(scale, scale);
        Matrix move = new Matrix();
        move.setTranslate(transX * scale - transX, transY * scale - transY);
        m.postConcat(move);

        return m;
    }

    private String savedFilePath;


    private boolean saveImageToFile(Bitmap image) {
        String filePrefix = "editor_";
        DateFormat df = new DateFormat();
        // The file name is "editor_" followed by the time as yyyy-MM-dd_HH-mm-ss and ".png". Two
        // saves within the same second get the same name.
        CharSequence formatDate = df.format("yyyy-MM-dd_HH-mm-ss", new Date());
        File file = new File(MainActivity.saveImagePath, filePrefix + formatDate + ".png");
        // The absolute path is kept in savedFilePath, and on success it is passed to the media
        // scanner so the image shows up in galleries.
        savedFilePath = file.getAbsolutePath();

        DebugLog.log("stringFilePath " + file.getAbsolutePath() + "__" + image);
        boolean result = ImageSaver.save(image, file.getAbsolutePath());
        if (result) {
            FileUtils.scanFile(getActivity(), savedFilePath);
        }
        DebugLog.log("handleSaveImage " + result);
        return result;
    }

    /**
     * As an inner class it writes the fragment's bitmap field directly. The progress dialog is
     * created in the constructor, so it exists before onPreExecute shows it.
     */
    public class ImageLoadTask extends AsyncTask<Void, Void, Void> {

        private Context context;

        public ImageLoadTask(Context context) {
            this.context = context;
            mProgressDialog = ProgressDialogs.create(this.context, this.context.getString(R.string.Please));
        }

        @Override
        protected Void doInBackground(Void... params) {
            if (imgPath != null) {
                // Runs on a worker thread and decodes at most screen width, using the path and
                // metrics set on the main thread before execute.
                bitmap = new BitmapLoader(context).load(imgPath, displayMetrics.widthPixels);
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown on the main thread before loading starts.
            mProgressDialog.show();

        }

        @Override
        protected void onPostExecute(Void param) {
            super.onPostExecute(param);
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            // The screen was left before the photo came: there is nothing to show it in.
            if (!isAdded()) {
                return;
            }
            // A failed or skipped load leaves bitmap null, and the whole activity is closed.
            // Otherwise the photo is shown, published to BitmapHolder and the collage is resized.
            if (bitmap == null) {
                getActivity().finish();
                return;
            } else {
                refreshPhoto();
            }
        }

    }
}
