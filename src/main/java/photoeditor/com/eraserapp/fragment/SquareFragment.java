/*
 * Shows one photo centred in a square canvas over a generated background, and saves the result
 * together with stickers and text as one bitmap. loadPhoto decodes the path from the arguments
 * into photoBitmap and BitmapHolder.sourceBitmap, and originalBitmap and currentBitmap start as
 * that same bitmap. bindViews then sizes the container and builds the inner SquareCanvasView,
 * which reads currentBitmap in its constructor, so that order is required. Menus slide into the
 * square_bottombar container and report back through the listener methods; full-screen editors go
 * into content_main and hand their result over in BitmapHolder.resultBitmap, after which
 * refreshPreview rebuilds currentBitmap from originalBitmap. Stickers and text live on a separate
 * CollageView, and the save button flattens both layers through renderBitmap and buildLayers.
 */
package photoeditor.com.eraserapp.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import clear.background.image.eraser.R;
import photoeditor.com.eraserapp.adapter2.FontAdapter;
import photoeditor.com.eraserapp.data.BitmapHolder;
import photoeditor.com.eraserapp.custom.mobile.square.BitmapScaler;
import photoeditor.com.eraserapp.custom.mobile.square.RotationGestureDetector;
import photoeditor.com.eraserapp.fragment.menu.IconFragment;
import photoeditor.com.eraserapp.fragment.menu.OpacityFragment;
import photoeditor.com.eraserapp.fragment.menu.StickerFragment;
import photoeditor.com.eraserapp.text.fragment.TextEditFragment;
import photoeditor.com.eraserapp.text.fragment.TextSettingFragment;
import photoeditor.com.eraserapp.editmenu.IconAdapter;
import photoeditor.com.eraserapp.editmenu.OnMenuOpenListener;
import photoeditor.com.eraserapp.fragment.square.CascadeFragment;
import photoeditor.com.eraserapp.fragment.square.PopularFragment;
import photoeditor.com.eraserapp.fragment.square.ScrapbookFragment;
import photoeditor.com.eraserapp.fragment.square.SquareBlurFragment;
import photoeditor.com.eraserapp.fragment.square.SquareFrameFragment;
import photoeditor.com.eraserapp.fragment.square.ToolsFragment;
import photoeditor.com.eraserapp.modle.CollageItem;
import photoeditor.com.eraserapp.modle.CollageView;
import photoeditor.com.eraserapp.modle.ItemList;
import photoeditor.com.eraserapp.modle.StickerDrawable;
import photoeditor.com.eraserapp.modle.StickerItem;
import photoeditor.com.eraserapp.modle.TextDrawable;
import photoeditor.com.eraserapp.modle.TextItem;
import photoeditor.com.eraserapp.thumbnail.BackgroundAdapter;
import photoeditor.com.eraserapp.thumbnail.BackgroundAdapter2;
import photoeditor.com.eraserapp.thumbnail.PopularAdapter;
import photoeditor.com.eraserapp.thumbnail.SFrameAdapter;
import photoeditor.com.eraserapp.utils.AppConfig;
import photoeditor.com.eraserapp.utils.BitmapTasks;
import photoeditor.com.eraserapp.utils.DebugLog;
import photoeditor.com.eraserapp.utils.ImageUtils;
import photoeditor.com.eraserapp.utils.PickImageKeys;
import photoeditor.com.lib_filter.filter.FilterFragment;
import photoeditor.com.lib_filter.filter.gpu.util.BitmapUtil;
import photoeditor.com.lib_scrapbook.ScrapbookCategories;
import photoeditor.com.lib_scrapbook.blur.BlurUtils;
import photoeditor.com.lib_scrapbook.customview.dialog.ExitDialog;
import photoeditor.com.lib_scrapbook.customview.indicators.ProgressDialogs;
import photoeditor.com.lib_scrapbook.customview.layout.BitmapResizer;
import photoeditor.com.lib_scrapbook.util.BitmapLoader;
import photoeditor.com.lib_scrapbook.utils.PathUtils;
import photoeditor.com.lib_scrapbook.utils.ScreenUtils;

/**
 * Implements the callback interface of each menu and editor it opens and passes itself as their
 * listener, so their results come back here. Handlers find the open menu by looking up the
 * fragment in square_bottombar, and close stacked menus by counting back-stack entries.
 */
public class SquareFragment extends BaseFragment implements View.OnClickListener, PopularAdapter.OnPopularSelectListener,
        SFrameAdapter.OnSFrameSelectListener, BackgroundAdapter2.OnBackgroundSelectListener,
        BackgroundAdapter.BackgroundAdapterListener, OnMenuOpenListener.OnMenuSelectListener,
        IconAdapter.IconClickListener, FontAdapter.FontListener,
        AdjustFragment.SaveListener, OpacityFragment.OpacityListener,
        TextSettingFragment.TextSettingListener, CascadeFragment.CascadeListener,
        PopularFragment.PopularListener, ScrapbookFragment.ScrapbookListener,
        SquareBlurFragment.SquareBlurListener, SquareFrameFragment.SquareFrameListener, ToolsFragment.ToolsListener,
        FlaresFragment.FlaresCallback, OverlayFragment.OnOverlaySavedListener, CollageItem.OnItemActionListener,
        FilterFragment.OnSaveListener,  ExitDialog.ExitListener {
    /**
     * Request code for the gallery chooser; onActivityResult acts only on a RESULT_OK result
     * carrying this code, so a cancelled pick leaves the photo unchanged.
     */
    private final int pickRequestCode = 1888;
    /**
     * Request code handed to requestPermissionWithRationale when the storage permission is still
     * missing.
     */
    private final int permissionRequestCode = 101;
    /**
     * Divides the square side into cells. squareWidth / GRID_SIZE is integer division, so a
     * 1081-pixel square gives 270, not 270.25; the cell size sets the inset steps of the cascade
     * rectangles in onDraw and of the overlay copies in setOverlay.
     */
    public static final int GRID_SIZE = 4;
    public static final int ITEM_LIMIT = 6;
    public static final int PAGE_COUNT = 3;
    /**
     * Width in bitmap pixels of each fading edge band drawn by applyVignette, measured inward from
     * every side of currentBitmap.
     */
    public static final int VIGNETTE_WIDTH = 200;
    /**
     * This field is static, so the last blur radius carries into later instances of this fragment
     * in the same process.
     */
    public static int blurRadius = 15;
    public static final int MODE_FIRST = 0x1;
    public static final int STEP_COUNT = 5;
    /**
     * Divisor in calcTargetSize: the memory-bound side is sqrt(availableMemory / (MEMORY_FACTOR ×
     * alpha)).
     */
    private static final float MEMORY_FACTOR = 30f;
    /**
     * Owned by the fragment but created in the SquareCanvasView constructor, which wires it to
     * ScaleListener; onTouchEvent feeds it every event while no sticker or text menu is open.
     */
    private ScaleGestureDetector scaleDetector;

    /**
     * Starts as the identity matrix; getCoordinates maps the photo's corners through it for
     * correctSkew and getMidPoint.
     */
    private Matrix transform = new Matrix();
    /**
     * mAngle holds the edge angle measured by correctSkew; mPrevAngle and rotation carry the
     * accumulated right-angle rotation from one correctSkew call to the next.
     */
    private float mAngle;
    private float mPrevAngle;
    private int rotation ;
    private AdView adView;
    /**
     * Added to offsetY in layoutSquare so the square can be pushed down; with the default 0 the
     * square is centred vertically.
     */
    private float topInset;
    private float bottomInset;
    /**
     * currentRatio over baseRatio sets the proportion of srcRect chosen by fitRect; with both at 1
     * the crop is a square.
     */
    private float currentRatio = 1f;
    private float baseRatio = 1f;
    private RelativeLayout topBar;
    private SquareCanvasView squareView;
    private CollageView collageView;
    /**
     * Height of the bottom scroll strip, read after layout by a posted runnable and stored in
     * preferences as txt_height when a text item is added.
     */
    private int scrollHeight;
    private ProgressDialog progressDialog;
    private HorizontalScrollView scrollView;
    private ImageView imageView;
    private FrameLayout container;
    /**
     * photoBitmap feeds the generated background, currentBitmap is the centre photo with effects
     * applied, and backgroundBitmap is the resized and optionally blurred copy built by
     * setBlurBackground.
     */
    private Bitmap photoBitmap;
    private Bitmap currentBitmap;
    private Bitmap backgroundBitmap;
    private BundleCallback listener;
    private ImageView originalImage, adImage;
    /**
     * Tracks which placement the Original button last applied: true after setMode(1) filled the
     * square, false after setMode(0) fitted the photo inside it.
     */
    private boolean originalShown = false;
    private TextView originalLabel;
    private String photoPath;
    /**
     * Photo chosen through the gallery picker; once set, later calls of setBlurBackground use it
     * in place of photoBitmap.
     */
    private Bitmap pickedBitmap;
    private Animation shakeAnimation;
    /**
     * Filled by loadPhoto and onActivityResult; its widthPixels is the target width handed to
     * BitmapLoader, and LoadPhotoTask reads it as well.
     */
    private DisplayMetrics displayMetrics;
    /**
     * Each flag is true while its effect is off; shadowOff false means the shadow is
     * applied. Each effect draws over whatever currentBitmap holds. Every toggle therefore starts
     * again from originalBitmap and reapplies the other effects whose flag is false.
     */
    private boolean shadowOff = true;
    private boolean overlayOff = true;
    private boolean vignetteOff = true;
    /**
     * squareSize is the screen width and availableSize the screen height less a fixed dp margin,
     * both in pixels; bindViews uses the smaller as the container's side.
     */
    private int squareSize;
    private int availableSize;
    /**
     * Last result of drawRoundedFrame; setShadow installs it as currentBitmap.
     */
    private Bitmap shadowedBitmap;
    /**
     * Frame art stretched to currentBitmap's size by setBorderBitmap. onDraw draws it only while
     * frameSet is true, but renderBitmap draws it whenever it is non-null.
     */
    private Bitmap overlayBitmap;
    private boolean frameSet = false;
    /**
     * Builds the fragment with the given arguments; loadPhoto later reads the photo path from them
     * under PickImageKeys.IMAGE_PATH.
     */
    public static SquareFragment newInstance(Bundle bundle) {
        SquareFragment f = new SquareFragment();
        f.setArguments(bundle);
        return f;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    /**
     * Bitmaps decoded for stickers added by addSticker, kept for the fragment's lifetime.
     */
    private ArrayList<Bitmap> stickerBitmaps = new ArrayList<>();
    /**
     * When true the canvas view ignores gestures so touches go to the sticker or text menu;
     * onTouchEvent recomputes it from the bottom bar on every event, and reset clears it when it
     * closes those menus.
     */
    private boolean menuOpen = false;
    private ArrayList<TextItem> textItems = new ArrayList<>();
    /**
     * textOverlays and stickerOverlays are rebuilt by buildLayers on every save; each entry holds
     * one collage item's bitmap with its matrix scaled to the output.
     */
    private ArrayList<TextDrawable> textOverlays = new ArrayList<>();
    private ArrayList<StickerDrawable> stickerOverlays = new ArrayList<>();
    /**
     * Base image that effects are rebuilt from; it starts as the loaded photo and is replaced by
     * each editor result read from BitmapHolder.resultBitmap.
     */
    private Bitmap originalBitmap;
    private boolean ready = true;
    private StickerItem tempSticker;
    /**
     * Set when a sticker is focused while its StickerFragment is already shown, in place of
     * stacking a second one.
     */
    private boolean pendingPop = false;
    private int limit = 30;
    private Handler handler = new Handler();
    /**
     * Closes or reverts whichever menu sits in the bottom bar. A ScrapbookFragment with a pending
     * change is first returned to its top-level list and stays open; a second call closes it.
     * Nothing happens when the bottom bar is empty.
     */
    @Override
    public void reset() {
        // Only the fragment currently in square_bottombar decides the action, and each branch
        // closes at most one level.
        Fragment bottomBar = getActivity().getSupportFragmentManager().findFragmentById(R.id.square_bottombar);
        if(bottomBar != null) {
         if(bottomBar instanceof PopularFragment) {
             returnToMain();
         }
         else if(bottomBar instanceof SquareBlurFragment) {
             returnToMain();
         }
         else if(bottomBar instanceof ScrapbookFragment) {
           // itemSelected means the user opened a category inside the background list; showing the
           // top-level list again counts as the back step.
           if(((ScrapbookFragment)bottomBar).itemSelected) {
               ((ScrapbookFragment)bottomBar).showItems(AppConfig.backgroundList, true);
               ((ScrapbookFragment)bottomBar).itemSelected = false;
           } else {
               returnToMain();
           }
         }
         else if(bottomBar instanceof CascadeFragment) {
               returnToMain();
         }
         else if(bottomBar instanceof SquareFrameFragment) {
               returnToMain();
         }
         else if(bottomBar instanceof StickerMenuFragment) {
             // Clearing menuOpen lets the canvas take gestures again; finishing the collage edit
             // before popping leaves no text or sticker selected once the menu is gone.
             menuOpen = false;
             clearCollageSelection();
             getActivity().getSupportFragmentManager().popBackStack();
            }
         else if(bottomBar instanceof StickerFragment) {
             // Only the fragment is popped; menuOpen is left for the next onTouchEvent to
             // recompute from the bottom bar.
             getActivity().getSupportFragmentManager().popBackStack();
         }
         else if(bottomBar instanceof TextEditFragment) {
             menuOpen  = false;
             clearCollageSelection();
             getActivity().getSupportFragmentManager().popBackStack();
             DebugLog.log("onTouchEvent "+menuOpen);
         }
         else if(bottomBar instanceof OpacityFragment) {
             getActivity().getSupportFragmentManager().popBackStack();
         }
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_square, container, false);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps the soft keyboard hidden when this screen opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
        // loadPhoto must come first: SquareCanvasView, built inside bindViews, reads
        // currentBitmap's width and height in its constructor, so the fragment needs arguments
        // carrying a readable photo path.
        loadPhoto();
        bindViews();
        loadAd();
    }
    /**
     * Looks up the views, registers this fragment as click listener for every toolbar button,
     * sizes the square container and adds the canvas view. The container's layout params are
     * changed in place before the canvas view reads them, so the view is built with the final side
     * length even though layout has not run yet.
     */
    private void bindViews() {
        originalImage = (ImageView)getView().findViewById(R.id.img_square_original);
        originalLabel = (TextView)getView().findViewById(R.id.tv_square);
        scrollView = (HorizontalScrollView)getView().findViewById(R.id.square_scroll);
        topBar = (RelativeLayout)getView().findViewById(R.id.square_topbar);
        collageView = (CollageView) getView().findViewById(R.id.collageview_square);
        adImage = (ImageView)getView().findViewById(R.id.square_img_ads);

        getView().findViewById(R.id.btn_square_original).setOnClickListener(this);
        getView().findViewById(R.id.btn_square_popular).setOnClickListener(this);
        getView().findViewById(R.id.btn_square_blur).setOnClickListener(this);
        getView().findViewById(R.id.btn_square_bg).setOnClickListener(this);
        getView().findViewById(R.id.btn_square_cascade).setOnClickListener(this);
        getView().findViewById(R.id.btn_square_frame).setOnClickListener(this);
        getView().findViewById(R.id.btn_square_tools).setOnClickListener(this);
        getView().findViewById(R.id.btn_square_sticker).setOnClickListener(this);
        getView().findViewById(R.id.btn_square_text).setOnClickListener(this);
        getView().findViewById(R.id.btn_square_save).setOnClickListener(this);
        getView().findViewById(R.id.btn_square_exit).setOnClickListener(this);
        getView().findViewById(R.id.square_btn_ads).setOnClickListener(this);
        adImage.startAnimation(shakeAnimation);
        container = (FrameLayout)getView().findViewById(R.id.container_square);
        // Screen height in dp less 210 dp for the bars, converted to pixels; below Gingerbread
        // hasSdk is false and only 160 dp are taken off.
        availableSize = ScreenUtils.dpToPx(getActivity(), ScreenUtils.getScreenHeightDp(getActivity()) - 210);
        if (!hasSdk()) {
            availableSize = ScreenUtils.dpToPx(getActivity(), ScreenUtils.getScreenHeightDp(getActivity()) - 160);
        }
        squareSize = ScreenUtils.getScreenWidth(getActivity());
        // The container is made square with the smaller of the free height and the screen width.
        // For a 1080-pixel-wide screen with 1367 pixels free it becomes 1080 × 1080; with only 900
        // pixels free it becomes 900 × 900.
        if(availableSize > squareSize) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
            layoutParams.width = squareSize;
            layoutParams.height = squareSize;
        } else {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
            layoutParams.width = availableSize;
            layoutParams.height = availableSize;
        }
        // Posting defers the read until after the next layout pass; read directly here, getHeight
        // would still return 0.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollHeight = scrollView.getHeight();
            }
        });
        DebugLog.log("SquareView "+squareSize+"__"+availableSize);
        // Width and height come from the layout params just set, not from measured sizes, because
        // the container has not been laid out yet.
        squareView = new SquareCanvasView(getActivity(), container.getLayoutParams().width, container.getLayoutParams().height);
        container.addView(squareView);
        // Initial background: scale 0 and the static blurRadius build the MODE_SQUARE background
        // from photoBitmap.
        squareView.setSquareBitmap(0, false,blurRadius);
    }
    /**
     * Decodes the photo named in the arguments at the display width and publishes it as
     * BitmapHolder.sourceBitmap, which the filter editor later receives. originalBitmap and
     * currentBitmap then refer to the same bitmap object as photoBitmap until an effect or an
     * editor result replaces them. Without arguments nothing is loaded and all three stay null.
     */
    private void loadPhoto() {
        if(getArguments() != null) {
            displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
           photoPath = getArguments().getString(PickImageKeys.IMAGE_PATH, null);
           photoBitmap = new BitmapLoader(getActivity()).load(photoPath, displayMetrics.widthPixels);
            BitmapHolder.sourceBitmap = photoBitmap;
            originalBitmap = BitmapHolder.sourceBitmap;
            currentBitmap = originalBitmap;
         }
    }
    /**
     * Requests a banner with a default request; loadAd returns at once and the banner fills in
     * when the request completes.
     */
    private void loadAd() {
        adView = (AdView) getView().findViewById(R.id.square_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * pos selects the popular-menu item: 0 paints a white solid background, 1 rebuilds the blurred
     * photo background, and 2, 3 and 4 toggle shadow, overlay and vignette; any other value is
     * ignored. Each toggle resets currentBitmap to originalBitmap and reapplies the effects still
     * on, each drawing over the previous output, so the call order shapes the result. Turning the
     * shadow on applies shadow, overlay, vignette; turning the overlay on applies shadow,
     * vignette, overlay.
     */
    @Override
    public void onPopularSelected(int pos) {
        DebugLog.log("onItemPopularClick " + pos);
        switch (pos) {
            case 0:
                // MODE_NONE makes onDraw fill the square with backgroundPaint, so the solid colour
                // is what shows.
                squareView.mode = SquareCanvasView.MODE_NONE;
                squareView.setSolidColor(Color.WHITE);
                squareView.invalidate();
                break;
            case 1:
                squareView.setSquareBitmap(0, false, blurRadius);
                break;
            case 2:
                if(shadowOff) {
                    DebugLog.log("setShadow", "222222");
                    currentBitmap = originalBitmap;
                    // Shadow on: 15 is both the inset and the shadow blur in bitmap pixels used by
                    // drawRoundedFrame, so on a 1000 × 800 photo the image shrinks to 970 × 770
                    // inside a white card.
                    squareView.setShadow(15, false);
                    if(!overlayOff) {
                        squareView.setOverlay(currentBitmap,false);
                    }
                    if(!vignetteOff) {
                        squareView.setVignette(VIGNETTE_WIDTH, false);
                    }
                    shadowOff = false;
                } else {
                    // setShadow(0, true) goes through resetBitmap, which drops every effect, so
                    // overlay and vignette are rebuilt from originalBitmap below when their flags
                    // say they are on.
                    squareView.setShadow(0, true);
                    if(!overlayOff) {
                        currentBitmap = originalBitmap;
                        squareView.setOverlay(currentBitmap,false);
                    }
                    if(!vignetteOff) {
                        squareView.setVignette(VIGNETTE_WIDTH, false);
                    }
                    shadowOff = true;
                }
                break;
            case 3:
                if(overlayOff) {
                    currentBitmap = originalBitmap;
                    if(!shadowOff) {
                        squareView.setShadow(15, false);
                    }
                    if(!vignetteOff) {
                        squareView.setVignette(VIGNETTE_WIDTH, false);
                    }
                    squareView.setOverlay(currentBitmap,false);
                    overlayOff = false;
                } else {
                    currentBitmap = originalBitmap;
                    // true makes setOverlay reset currentBitmap to originalBitmap, which also
                    // drops shadow and vignette; the following steps put those back.
                    squareView.setOverlay(currentBitmap,true);
                    if(!shadowOff) {
                        squareView.setShadow(15, false);
                    }
                    if(!vignetteOff) {
                        squareView.setVignette(VIGNETTE_WIDTH, false);
                    }
                    overlayOff = true;
                }
                break;
            case 4:
                if(vignetteOff) {
                    currentBitmap = originalBitmap;
                    if(!overlayOff) {
                        squareView.setOverlay(currentBitmap,false);
                    }
                    if(!shadowOff) {
                        squareView.setShadow(15, false);
                    }
                    // The vignette is applied last here, so its fade covers the shadow card and
                    // the overlay copies too.
                    squareView.setVignette(VIGNETTE_WIDTH, false);
                    vignetteOff = false;
                } else {
                    currentBitmap = originalBitmap;
                    // Vignette off: resetBitmap drops all effects, then overlay and shadow are
                    // redone; here the overlay runs before the shadow, the reverse of the order
                    // used when the shadow is switched on.
                    squareView.setVignette(VIGNETTE_WIDTH, true);
                    if(!overlayOff) {
                        squareView.setOverlay(currentBitmap,false);
                    }
                    if(!shadowOff) {
                        squareView.setShadow(15, false);
                    }
                    vignetteOff = true;
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void onExit() {
        returnToMain();
    }

    @Override
    public void onBlurChanged(int value) {
        // A value of 0 becomes 1 through the prefix increment; any other value, including a
        // negative one, is stored as it is.
        blurRadius = (value == 0) ? ++value : value;
        // Rebuilding always goes back to MODE_SQUARE at scale 0, so a cascade layout is left.
        squareView.setSquareBitmap(0, false, blurRadius);
    }
    @Override
    public void onPreviewClick() {
        // The preview tile in the blur menu opens the picker; a picked image only replaces the
        // background source, as onActivityResult shows.
        openImagePicker();
    }
    @Override
    public void onBackgroundSelected(String path) {
        squareView.mode = SquareCanvasView.MODE_NONE;
        // calcTargetSize yields a target longest side of about 400 px, not a sample factor. mode
        // is NONE so that the background paint carrying the pattern is what gets drawn.
        Bitmap bitmap = decodeAssetBitmap(getActivity().getResources(), path, calcTargetSize(getActivity(), 1, 400));
        DebugLog.log("bitmap "+bitmap);
        // resId 0 is not NO_PATTERN, so setPatternBitmap takes its bitmap branch; a null decode
        // leaves the previous background paint in place while mode is already NONE.
        squareView.setPatternBitmap(0,bitmap);
    }
    /**
     * Returns the smaller of a memory-bound side and computeSize(alpha, size). With about 100 MB
     * available and alpha 1, sqrt(104857600 / 30) is about 1869 and computeSize gives 400, so 400
     * is returned. When available memory is negative the square root is NaN, the int cast gives 0,
     * and the memory bound falls back to computeSize.
     */
    private int calcTargetSize(Context context, int alpha, float size) {
        double availableMemory = availableMemory();
        double memoryPerBitmap = MEMORY_FACTOR * alpha;
        int memoryBasedSize = (int) Math.sqrt(availableMemory / memoryPerBitmap);
        if (memoryBasedSize <= 0) {
            memoryBasedSize = computeSize(alpha, size);
        }
        int targetSize = computeSize(alpha, size);
        return Math.min(memoryBasedSize, targetSize);
    }
    /**
     * Estimates free memory as maxMemory less the used Java heap (totalMemory minus freeMemory)
     * less the allocated native heap; the result can be negative when native allocations are
     * large. oldAvailMemory, which subtracts the whole heap size in place of the used part, is
     * only logged.
     */
    private double availableMemory()
    {
        double totalMemory = Double.valueOf(Runtime.getRuntime().maxMemory());
        double heapAllocated = Double.valueOf(Runtime.getRuntime().totalMemory());
        double nativeAllocated = Double.valueOf(Debug.getNativeHeapAllocatedSize());
        double usedMemory = heapAllocated - Double.valueOf(Runtime.getRuntime().freeMemory());
        Log.e("heapAllocated", " "+Runtime.getRuntime().totalMemory());
        Log.e("nativeAllocated", " "+Debug.getNativeHeapAllocatedSize());
        Log.e("getNativeHeapFreeSize", " "+Debug.getNativeHeapFreeSize());
        Log.e("usedMemory", " "+usedMemory);
        double oldAvailMemory = totalMemory - heapAllocated - nativeAllocated;
        Log.e("old free memory "," "+oldAvailMemory);
        return  (totalMemory - usedMemory - nativeAllocated);
    }
    /**
     * Shrinks targetSize by the square root of sampleSize: 400 with sampleSize 4 gives 200, and
     * sampleSize 1 returns targetSize unchanged.
     */
    private int computeSize(int sampleSize, float targetSize) {
        return (int) (targetSize / Math.sqrt(sampleSize));
    }
    /**
     * Decodes an asset in two passes: the first reads only the dimensions, the second decodes with
     * an inSampleSize found by halving until half the longest side no longer exceeds targetSize. A
     * 1600 × 1200 asset with target 400 halves once to 800 × 600, stops because 800 / 2 is not
     * greater than 400, and decodes with inSampleSize 2.
     */
    private Bitmap decodeAssetBitmap(Resources res, String path, int targetSize){
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options=new BitmapFactory.Options();
        options.inJustDecodeBounds=true;
        try (InputStream assetFile = res.getAssets().open(path)) {
            BitmapFactory.decodeStream(assetFile, null, options);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If the bounds pass failed, outWidth and outHeight are not positive, the loop does not
        // run, and the second decode uses inSampleSize 1.
        int width=options.outWidth;
        int height=options.outHeight;
        int inSampleSize=1;
        // Each pass halves both sides and doubles inSampleSize, so it is always a power of two.
        while(Math.max(width, height)/2 > targetSize) {
            width /= 2;
            height /= 2;
            inSampleSize *= 2;
        }
        final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize=inSampleSize;
        Log.d("decodeFile ", " "+inSampleSize);
        Bitmap bitmap = null;
        try (InputStream stream = res.getAssets().open(path)) {
            bitmap = BitmapFactory.decodeStream(stream, null, decodeOptions);
        } catch (IOException e) {
            // a missing asset leaves the bitmap null
        }
        return bitmap;
    }
    /**
     * pos indexes the square_frame category's asset list, copied into framePaths first; a pos
     * outside the list throws. frameSet is set before decoding, so onDraw draws overlayBitmap from
     * the next redraw on.
     */
    @Override
    public void onSFrameSelected(int pos) {
        frameSet = true;
        ArrayList<String> framePaths = new ArrayList<>();
        String categoryname = "square_frame";
        List<String> categoryFrames = ScrapbookCategories.categories.get(categoryname);
        for(int j = 0; j<categoryFrames.size();j++) {
            framePaths.add(categoryFrames.get(j));
        }
       DebugLog.log("onItemSFrameClick  "+framePaths.get(pos));
       Bitmap bitmap = BitmapUtil.decodeAsset(getActivity().getResources(), framePaths.get(pos));
        DebugLog.log("onItemSFrameClick  ", "1111111 "+bitmap);
        setBorderBitmap(bitmap);
    }
    /**
     * Stretches the frame art non-uniformly to currentBitmap's exact size so it lines up with the
     * photo under the same canvasMatrix. A 600 × 600 frame over a 1080 × 1440 photo scales by 1.8
     * across and 2.4 down. The size is taken once here; the frame is not rebuilt when
     * currentBitmap is later replaced.
     */
    public void setBorderBitmap(Bitmap bitmap) {
        overlayBitmap = Bitmap.createBitmap(currentBitmap.getWidth(), currentBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Paint paint = new Paint();
        Matrix matrix = new Matrix();
        float scaleX = (float) currentBitmap.getWidth() / bitmap.getWidth();
        float scaleY = (float) currentBitmap.getHeight() / bitmap.getHeight();
        Log.d("setBorderBitmap ", " "+scaleX+"__"+scaleY);
        matrix.reset();
        matrix.postScale(scaleX, scaleY);
        Canvas canvas = new Canvas(overlayBitmap);
        canvas.drawBitmap(bitmap, matrix, paint);
        squareView.postInvalidate();
    }
    /**
     * A value of 0 becomes 1. Passing lastScale keeps the current scale so only the radius
     * changes, and squarecut true keeps the MODE_FIT cascade layout.
     */
    @Override
    public void onCascadeChanged(int value) {
        int cascadeRadius = (value == 0) ? value + 1 : value;
        squareView.setSquareBitmap(squareView.lastScale, true, cascadeRadius);
    }
    /**
     * value + 1 rectangles are drawn, and rows indexes the four shared rectangles of cellRects and
     * overlayArray, so value must stay between 0 and 3.
     */
    @Override
    public void onCountChanged(int value) {
        squareView.rows = value+1;
        squareView.postInvalidate();
    }
    @Override
    public void onFilterClick() {
        DebugLog.log("onClickFilter");
        // The open bottom menu is popped before the full-screen editor is pushed; both operations
        // are queued and run in that order. The filter works on BitmapHolder.sourceBitmap, the
        // loaded photo, not on resultBitmap.
        getActivity().getSupportFragmentManager().popBackStack();
        getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.lidow_slide_right_enter, R.anim.lidow_slide_left_exit,
                R.anim.lidow_slide_left_enter, R.anim.lidow_slide_left_exit).add(R.id.content_main, FilterFragment.newInstance(BitmapHolder.sourceBitmap,this))
                .addToBackStack("SquareFragment").commit();
    }
    /**
     * Pops the open menu, then pushes OverlayFragment with overlay set to TEXTURE; onVintageClick
     * does the same with NOISE. The editor's result arrives through one of the save callbacks
     * below, which read BitmapHolder.resultBitmap.
     */
    @Override
    public void onFilterOverlayClick() {
        getActivity().getSupportFragmentManager().popBackStack();
        Bundle bundle = new Bundle();
        bundle.putString("overlay", "TEXTURE");
        getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.lidow_slide_right_enter, R.anim.lidow_slide_left_exit,
                R.anim.lidow_slide_left_enter, R.anim.lidow_slide_left_exit).add(R.id.content_main, OverlayFragment.newInstance(bundle,this))
                .addToBackStack("OverlayFragment").commit();
    }
    @Override
    public void onVintageClick() {
        getActivity().getSupportFragmentManager().popBackStack();
        Bundle bundle = new Bundle();
        bundle.putString("overlay", "NOISE");
        getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.lidow_slide_right_enter, R.anim.lidow_slide_left_exit,
                R.anim.lidow_slide_left_enter, R.anim.lidow_slide_left_exit).add(R.id.content_main, OverlayFragment.newInstance(bundle,this))
                .addToBackStack("OverlayFragment").commit();
    }
    /**
     * Full-screen flare editor stacked over this screen in content_main; its result comes back
     * through the flare callback.
     */
    @Override
    public void onFlareClick() {
        getActivity().getSupportFragmentManager().popBackStack();
        getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.lidow_slide_right_enter, R.anim.lidow_slide_left_exit,
                R.anim.lidow_slide_left_enter, R.anim.lidow_slide_left_exit).add(R.id.content_main, FlaresFragment.newInstance(this))
                .addToBackStack("FlaresFragment").commit();
    }
    /**
     * AdjustFragment receives this fragment as its SaveListener, and its result comes back through
     * that interface.
     */
    @Override
    public void onAdjustClick() {
        getActivity().getSupportFragmentManager().popBackStack();
        getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.lidow_slide_right_enter, R.anim.lidow_slide_left_exit,
                R.anim.lidow_slide_left_enter, R.anim.lidow_slide_left_exit).add(R.id.content_main, AdjustFragment.newInstance(this))
                .addToBackStack("AdjustFragment").commit();
    }
    /**
     * Stores the filter result as BitmapHolder.resultBitmap too, so it and the callbacks below
     * read the same holder, then makes it the new base and rebuilds the active effects on top.
     */
    @Override
    public void onSave(Bitmap bitmap) {
        BitmapHolder.resultBitmap = bitmap;
        originalBitmap = BitmapHolder.resultBitmap;
        refreshPreview();
        squareView.invalidate();
    }
    @Override
    public void onFlaresSaved() {
        // These callbacks read BitmapHolder.resultBitmap, so the editor must have stored its
        // result there before calling back.
        originalBitmap = BitmapHolder.resultBitmap;
        refreshPreview();
        squareView.postInvalidate();
    }
    /**
     * Rebuilds currentBitmap from originalBitmap and reapplies the effects whose off flag is
     * false, in the order shadow, overlay, vignette, each working on the previous output. With
     * only the vignette on, currentBitmap becomes applyVignette(originalBitmap).
     */
    private void refreshPreview() {
        currentBitmap = originalBitmap;
        if(!shadowOff) {
            squareView.setShadow(15, false);
        }
        if(!overlayOff) {
            squareView.setOverlay(currentBitmap,false);
        }
        if(!vignetteOff) {
            squareView.setVignette(VIGNETTE_WIDTH, false);
        }
    }
    @Override
    public void onAdjustSaved() {
        originalBitmap = BitmapHolder.resultBitmap;
        refreshPreview();
        squareView.invalidate();
    }
    @Override
    public void onSaved() {
        originalBitmap = BitmapHolder.resultBitmap;
        refreshPreview();
        squareView.invalidate();
    }
    /**
     * A sticker chosen from the IconFragment shown in content_square closes that grid first; the
     * new sticker is added either way.
     */
    @Override
    public void onIconSelected(String iconPath) {
        Fragment iconFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.content_square);
        DebugLog.log("mIconFragment "+iconFragment);
        if (iconFragment != null && iconFragment instanceof IconFragment) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
        addSticker(iconPath);
    }
    /**
     * Wraps the asset in a StickerItem on the collage view with this fragment as its listener, so
     * focus and release events come back here. The new sticker's opacity becomes
     * AppConfig.stickerAlpha, the value the opacity menu reads back.
     */
    private void addSticker(String iconPath) {
        StickerItem stickerItem = new StickerItem(collageView);
        stickerItem.setListener(this);
        stickerBitmaps.add(BitmapUtil.decodeAsset(getResources(), iconPath));
        DebugLog.log("addStickerView ", " "+BitmapUtil.decodeAsset(getResources(), iconPath));
        stickerItem.setBitmap(BitmapUtil.decodeAsset(getResources(), iconPath));
        collageView.addItem(stickerItem);
        AppConfig.stickerAlpha = stickerItem.getOpacity();
        collageView.invalidate();
    }
    /**
     * Only text items react: every item is deselected, and if the text editor in the bottom bar is
     * on tab 0 it is set to tab 0 again. Other item types are ignored.
     */
    @Override
    public void onItemSelected(CollageItem item) {
        if(item instanceof TextItem) {
            Fragment bottomBar = getActivity().getSupportFragmentManager().findFragmentById(R.id.square_bottombar);
            DebugLog.log("dismissKeyboard " + bottomBar);
            collageView.deselectAll();
            if (bottomBar != null && bottomBar instanceof TextEditFragment) {
                if ((((TextEditFragment) bottomBar)).getTab() == 0) {
                    ((TextEditFragment) bottomBar).setTab(0);
                    DebugLog.log("dismissKeyboard 1");
                }
            }
        }
    }
    @Override
    public void onItemDeselected(CollageItem item) {
    }
    /**
     * Tapping an item closes whatever editing menu is open: the text editor is popped after
     * deselecting, and the sticker menus are unwound by back-stack depth. With no menu, or with a
     * main menu, nothing happens.
     */
    @Override
    public void onItemTapped(CollageItem item) {
        Fragment bottomMenu = getActivity().getSupportFragmentManager().findFragmentById(R.id.square_bottombar);
        DebugLog.log("fragment1 "+bottomMenu);
        if(bottomMenu != null) {
            if (bottomMenu instanceof TextEditFragment) {
                DebugLog.log("btn_text 2222");
                collageView.deselectAll();
                getActivity().getSupportFragmentManager().popBackStack();
            }
            if(bottomMenu instanceof StickerMenuFragment || bottomMenu instanceof StickerFragment || bottomMenu instanceof OpacityFragment) {
                DebugLog.log("btn_text 33333");
                FragmentManager fm = getActivity().getSupportFragmentManager();
                // type is the index of the newest back-stack entry (the open menus less one).
                // Indexes 0, 1 and 2 pop one, two and three entries; any other pops none. The same
                // rule is used in onItemReleased and in the exit and save buttons.
                int type = fm.getBackStackEntryCount() - 1;
                switch(type) {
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
                    default:
                        break;
                }
            }
        }
    }
    /**
     * Focus first closes a main menu so the item's editor can take the bottom bar; curFragment was
     * read before that pop, which is queued, so the checks below still see the old fragment. A
     * sticker opens StickerFragment unless one is already shown and copies its opacity into
     * AppConfig.stickerAlpha. A text item opens TextEditFragment with its text size and padding
     * unless the editor is already there.
     */
    @Override
    public void onItemFocused(CollageItem item, boolean isChanged) {
        boolean newTextItem = true;
        Fragment curFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.square_bottombar);
        if(curFragment != null && (curFragment instanceof PopularFragment || curFragment instanceof SquareBlurFragment
                 || curFragment instanceof ScrapbookFragment || curFragment instanceof CascadeFragment
                    || curFragment instanceof SquareFrameFragment)) {
            returnToMain();
        }
        if(item instanceof StickerItem) {
            DebugLog.log("curFragment ", " 000");
            if(curFragment instanceof StickerFragment) {
                pendingPop = true;
                DebugLog.log("curFragment ", " 1111");
            } else {
                DebugLog.log("curFragment ", " 222");
                getActivity().getSupportFragmentManager().beginTransaction().
                        setCustomAnimations(R.anim.free_menu_pop_enter, R.anim.free_menu_down, R.anim.free_menu_pop_enter, R.anim.free_menu_pop_exit).
                        add(R.id.square_bottombar, StickerFragment.newInstance(this)).
                        addToBackStack(StickerFragment.class.getSimpleName()).commit();
            }
            try {
                // The current item can be null here, which the catch below absorbs; stickerAlpha
                // then keeps its previous value.
                if (collageView.getCurrentItem().getType() == CollageItem.ItemType.STICKER) {
                    AppConfig.stickerAlpha = ((StickerItem) collageView.getCurrentItem()).getOpacity();
                }
            } catch (NullPointerException npe) {
            }
        }
        else if (item instanceof TextItem) {
            DebugLog.log("curFragment "+curFragment);
            if(curFragment instanceof TextEditFragment) {
                Log.d("curFragment", "22222");
            }
            else {
                Log.d("curFragment", "333333");
                TextItem focusedItem = (TextItem) item;
                Fragment editFragment = TextEditFragment.newInstance(R.id.collageview_square, this, this);
                Bundle args = new Bundle();
                // newTextItem is always true, so EXPAND_KEY is simply the opposite of
                // isChanged.
                args.putBoolean("EXPAND_KEY", isChanged ? false : newTextItem);
                args.putFloat("TEXT_SIZE", focusedItem.getTextSize());
                args.putFloat("PADDING_TEXT", focusedItem.getPadding());
                editFragment.setArguments(args);
                getActivity().getSupportFragmentManager().beginTransaction().
                        setCustomAnimations(R.anim.free_menu_up, R.anim.free_menu_down, R.anim.free_menu_pop_enter, R.anim.free_menu_pop_exit).
                        add(R.id.square_bottombar, editFragment).addToBackStack(TextEditFragment.class.getSimpleName()).commit();
            }
        } else {
            DebugLog.log("curFragment ", "888888 ");
        }
    }
    /**
     * Releasing an item runs the same closing rules as onItemTapped whatever kind the item is; the
     * first branch only logs.
     */
    @Override
    public void onItemReleased(CollageItem item) {
        DebugLog.log("curFragment ", "55555 ");
        if(item instanceof StickerItem) {
            DebugLog.log("curFragment ", "6666 ");
        } else {
            DebugLog.log("curFragment ", "77777 ");
        }
        Fragment curFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.square_bottombar);
        DebugLog.log("FragmentManager", "Found fragment: " + curFragment);
        if(curFragment != null) {
            if (curFragment instanceof TextEditFragment) {
                collageView.deselectAll();
                getActivity().getSupportFragmentManager().popBackStack();
            }
            if(curFragment instanceof StickerMenuFragment || curFragment instanceof StickerFragment || curFragment instanceof OpacityFragment) {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                int type = fm.getBackStackEntryCount() - 1;
                switch(type) {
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
                    default:
                        break;
                }
            }
        }
    }
    /**
     * Stacks the opacity menu above the sticker menu in the bottom bar; this extra back-stack
     * entry is why the closing code can pop up to three entries.
     */
    @Override
    public void onOpacity() {
        DebugLog.log("onItemOpacityClickListener");
            getActivity().getSupportFragmentManager().beginTransaction().
                    setCustomAnimations(R.anim.free_menu_up, R.anim.free_menu_down, R.anim.free_menu_pop_enter, R.anim.free_menu_pop_exit).
                    add(R.id.square_bottombar, OpacityFragment.newInstance(this)).
                    addToBackStack(OpacityFragment.class.getSimpleName()).commit();
    }
    /**
     * The rotate, move and zoom handlers all cast the current item to StickerItem, so they must
     * only be called while a sticker is selected; a text item or no selection throws. Each tap
     * turns by 2.0, and onRotateCounter by -2.0.
     */
    @Override
    public void onRotate() {
        ((StickerItem) collageView.getCurrentItem()).rotate(2.0F);
        collageView.invalidate();
    }
    @Override
    public void onRotateCounter() {
        ((StickerItem) collageView.getCurrentItem()).rotate(-2.0F);
        collageView.invalidate();
    }
    /**
     * The first argument pairs with the offset: 1 with (0, -5), 2 with (0, 5), 3 with (-5, 0) and
     * 4 with (5, 0).
     */
    @Override
    public void onMoveUp() {
        ((StickerItem) collageView.getCurrentItem()).move(1, 0.0F, -5.0F);
        collageView.invalidate();
    }
    @Override
    public void onMoveDown() {
        ((StickerItem) collageView.getCurrentItem()).move(2, 0.0F, 5.0F);
        collageView.invalidate();
    }
    @Override
    public void onMoveLeft() {
        ((StickerItem) collageView.getCurrentItem()).move(3, -5.0F, 0.0F);
        collageView.invalidate();
    }
    @Override
    public void onMoveRight() {
        ((StickerItem) collageView.getCurrentItem()).move(4, 5.0F, 0.0F);
        collageView.invalidate();
    }
    /**
     * Zooming is multiplicative, and 1.05 and 0.95 are not inverses: one zoom in followed by one
     * zoom out leaves the sticker at 0.9975 of its size.
     */
    @Override
    public void onZoomIn() {
        ((StickerItem) collageView.getCurrentItem()).scale(1.05F);
        collageView.invalidate();
    }
    @Override
    public void onZoomOut() {
        ((StickerItem) collageView.getCurrentItem()).scale(0.95F);
        collageView.invalidate();
    }
    /**
     * Applies only to a selected text item; with no current item the getType call throws, since
     * nothing is caught here.
     */
    @Override
    public void onFontSelected(Typeface typeface) {
        if(collageView.getCurrentItem().getType() == CollageItem.ItemType.TEXT) {
            ((TextItem)collageView.getCurrentItem()).setTypeface(typeface);
            collageView.invalidate();
        }
    }
    /**
     * Tiles the pattern asset as a repeating shader over the current item, which is cast to
     * TextItem without a type check.
     */
    @Override
    public void onPatternSelected(final String path) {
        Bitmap bitmap = BitmapUtil.decodeAsset(getResources(), path);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        ((TextItem)collageView.getCurrentItem()).setShader(shader);
        collageView.invalidate();
    }
    /**
     * Clearing the shader first matters because a pattern set by onPatternSelected would otherwise
     * still be painted in place of the colour. With no current item the NullPointerException is
     * swallowed and nothing changes.
     */
    @Override
    public void onColorSelected(@ColorInt final int color) {
        try {
            if (collageView.getCurrentItem().getType() == CollageItem.ItemType.TEXT) {
                TextItem item = (TextItem) collageView.getCurrentItem();
                item.setShader(null);
                item.setColor(color);
                collageView.invalidate();
            }
        }catch (NullPointerException npe) {
        }

    }
    /**
     * Text size and padding changes apply only to a selected text item; with nothing selected the
     * NullPointerException is swallowed.
     */
    @Override
    public void onSizeChanged(int value) {
        try {
            if (collageView.getCurrentItem().getType() == CollageItem.ItemType.TEXT) {
                ((TextItem) collageView.getCurrentItem()).setTextSize(value);

                collageView.invalidate();
            }
        } catch (NullPointerException np) {

        }
    }
    @Override
    public void onPaddingChanged(int value) {
        try {
            if (collageView.getCurrentItem().getType() == CollageItem.ItemType.TEXT) {
                ((TextItem) collageView.getCurrentItem()).setPadding(value);
                collageView.invalidate();
            }
        } catch (NullPointerException npe) {

        }
    }

    /**
     * Called from the ExitDialog; ends the whole activity, not just this fragment.
     */
    @Override
    public void finishActivity() {
        getActivity().finish();
    }
    /**
     * Same as popular item 0 but with the chosen colour: MODE_NONE plus setSolidColor, which also
     * drops any pattern shader.
     */
    @Override
    public void onBackgroundColorSelected(int color) {
        DebugLog.log("onItemColorClick "+color);
            squareView.mode = SquareCanvasView.MODE_NONE;
            squareView.setSolidColor(color);
            squareView.invalidate();
    }
    /**
     * Casts the current item to StickerItem, so a sticker must be selected.
     */
    @Override
    public void onOpacityChanged(int opacity) {
        StickerItem sticker = (StickerItem) collageView.getCurrentItem();
        // The stored value is opacity + 25, as the opacity menu reads it back, so 0 gives 25 and
        // 230 gives 255.
        AppConfig.stickerAlpha = opacity + 25;
        sticker.setOpacity(AppConfig.stickerAlpha);
        collageView.invalidate();
    }
    /**
     * Single-method callback for passing a Bundle; it types the listener field.
     */
    public interface BundleCallback {
        void accept(Bundle bundle);
    }
    /**
     * Undoes what the main-menu buttons do when opening: pops one back-stack entry and slides the
     * top bar back into view. It should only run while one main menu is open, since it pops
     * whatever entry is on top.
     */
    private void returnToMain() {
        DebugLog.log("curFragment ", " 333333");
        getActivity().getSupportFragmentManager().popBackStack();
        topBar.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.free_topbar_up));
        topBar.setVisibility(View.VISIBLE);
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Deselects collage items when the fragment pauses, so no selection survives going to the
     * background.
     */
    @Override
    public void onPause() {
        super.onPause();
        collageView.deselectAll();
    }
    /**
     * Inner view that lays out the square, draws the layers and turns drag, pinch and two-finger
     * rotation into changes of canvasMatrix. Being a non-static inner class it reads and replaces
     * the fragment's bitmaps directly: effects assign currentBitmap and resetBitmap copies
     * originalBitmap back. The square spans offsetX, offsetY to offsetX + squareWidth, offsetY +
     * squareHeight in view pixels, and canvasMatrix maps currentBitmap's pixels into that space.
     */
    class SquareCanvasView extends View {
        /**
         * MODE_SQUARE, MODE_FIT and MODE_NONE are values of mode, while MODE_START and MODE_CENTER
         * are values of fitMode; equal numbers in the two sets (both 1, both 0) are unrelated.
         */
        public static final int MODE_SQUARE = 1;
        private static final int NO_POINTER = -1;
        /**
         * Requested longest side of the saved image, passed through ImageUtils.limitSize in
         * renderBitmap.
         */
        private static final int MAX_SIZE = 2048;
        public static final int MODE_FIT = 2;
        public static final int MODE_NONE = 0;
        public static final int NO_PATTERN = -1;
        public static final int MODE_CENTER = 1;
        public static final int MODE_START = 0;
        /**
         * Drawn over the photo and frame with canvasMatrix when set and not recycled.
         */
        Bitmap foregroundBitmap;
        /**
         * Last position of the dragging pointer; each ACTION_MOVE translates by the difference
         * from it.
         */
        float lastX, lastY;
        /**
         * Top-left corner of the square in view pixels; offsetY includes topInset.
         */
        int offsetX;
        int offsetY;
        Bitmap patternBitmap;
        Bitmap squareBitmap;
        /**
         * Created on first use by setSquareBitmap and kept, so its last scale survives between
         * calls.
         */
        BitmapScaler squareHelper;
        /**
         * Background mode: MODE_NONE fills the square with backgroundPaint, MODE_SQUARE draws
         * squareBitmap scaled to cover it, and MODE_FIT also draws the nested cascade rectangles.
         */
        int mode;
        Paint borderPaint;
        /**
         * Scratch paths receiving the guide lines mapped through canvasMatrix on each draw.
         */
        Path verticalLine;
        Path horizontalLine;
        /**
         * True while a rotation is held at or snapped to a right angle; onDraw then draws the
         * dashed centre guides, and lifting a finger clears it.
         */
        boolean snapping;
        float cellWidth;
        float cellHeight;
        /**
         * Four rectangles shared by the cascade layout and by setOverlay; only the first rows of
         * them are used.
         */
        RectF[] cellRects;
        RectF[] overlayArray;
        /**
         * Number of cascade rectangles and overlay copies drawn, from 1 to 4.
         */
        int rows;
        int fitMode;
        /**
         * Part of squareBitmap drawn into each cascade rectangle, set by fitRect or cropRect.
         */
        Rect srcRect;
        /**
         * Scale last reported by squareHelper; the cascade paths pass it back so changing the
         * radius keeps the scale.
         */
        private int lastScale;
        float[] mapPoints;
        PointF center;
        /**
         * Pointer id that drives dragging; NO_POINTER between gestures.
         */
        private int activePointer;
        /**
         * Bitmap bounds, recomputed and mapped to view space by containsPoint for hit tests.
         */
        private RectF viewRect;
        private RectF viewRectF;
        float[] touchPoint;
        Matrix inverseMatrix;
        float[] matrixValues;
        /**
         * Last per-event factor from the scale detector, clamped to 0.1 to 5.
         */
        float scaleFactor;
        /**
         * Rotation detector angle seen on the previous callback; the step applied is the
         * difference from it, and it returns to 0 when a pointer lifts.
         */
        float baseAngle;
        /**
         * Degrees within which a rotation is pulled to, or held at, 0, ±90 or 180.
         */
        float snapThreshold;
        RotationGestureDetector.RotationListener rotationListener;
        int viewWidth;
        int viewHeight;
        /**
         * Full height of the view, used so the masks below the square reach its bottom edge.
         */
        int containerHeight;
        /**
         * Paint for every bitmap draw; renderBitmap changes its alpha per sticker and sets it back
         * to 255.
         */
        Paint fillPaint;
        /**
         * Maps currentBitmap into the view; drag, pinch, rotation and setMode change it, and
         * layoutSquare and setMode 0 or 1 reset it.
         */
        Matrix canvasMatrix;
        Matrix matrix;
        int squareWidth;
        int squareHeight;
        /**
         * Size of currentBitmap when the view was built, updated only by cropTo; the matrices,
         * guides and centre assume currentBitmap keeps this size.
         */
        float bitmapWidth;
        float bitmapHeight;
        Path verticalGuide;
        Path horizontalGuide;
        private RotationGestureDetector mRotationDetector;
        /**
         * White paint for the four masks that hide everything outside the square.
         */
        Paint borderFillPaint;
        Paint mPaint;
        /**
         * Scales squareBitmap to cover the square, set by setMatrixCenter.
         */
        Matrix drawMatrix;
        /**
         * Solid colour or tiled pattern painted over the square in MODE_NONE.
         */
        Paint backgroundPaint;
        /**
         * Sets up the geometry for a view of the given size and needs currentBitmap to be
         * non-null, since its size becomes bitmapWidth and bitmapHeight. The gesture detectors are
         * created here, the scale detector being stored in the fragment's field.
         */
        public SquareCanvasView(Context context, int width, int height) {
            super(context);
            mode = MODE_NONE;
            borderPaint = new Paint();
            verticalLine = new Path();
            horizontalLine = new Path();
            snapping = false;
            cellWidth = 120.0F;
            cellHeight = 120.0F;
            // both arrays share the same rectangles
            overlayArray = cellRects = new RectF[]{new RectF(), new RectF(), new RectF(), new RectF()};
            rows = 4;
            fitMode = MODE_START;
            srcRect = new Rect();
            lastScale = 14;
            mapPoints = new float[2];
            center = new PointF();
            activePointer = NO_POINTER;
            viewRect = new RectF();
            viewRectF = new RectF();
            touchPoint = new float[2];
            inverseMatrix = new Matrix();
            matrixValues = new float[9];
            scaleFactor = 1.0F;
            baseAngle = 0.0F;
            snapThreshold = 4.0F;
            rotationListener = new RotationGestureDetector.RotationListener() {
                @Override
                public void onRotate(RotationGestureDetector rotationDetector) {
                    // getRotation reports the negative of the angle passed to postRotate, so
                    // currentAngle − baseAngle + angle is the angle the matrix will report after
                    // this step. If that lands within snapThreshold of 0, ±90 or ±180, angle is
                    // adjusted so it lands exactly. Example: currentAngle 2, baseAngle 10, angle
                    // 9.5 gives 1.5, so angle becomes 8 and the matrix turns by 2 to read 0.
                    float angle = rotationDetector.getAngle();
                    float currentAngle = getRotation(canvasMatrix);
                    // snap to a right angle when the rotation comes close to one
                    if ((currentAngle != 0.0F && currentAngle != 90.0F && currentAngle != 180.0F
                            && currentAngle != -180.0F && currentAngle != -90.0F)
                            || !(Math.abs(baseAngle - angle) < snapThreshold)) {
                        if (Math.abs(currentAngle - baseAngle + angle) < snapThreshold) {
                            angle = baseAngle - currentAngle;
                            snapping = true;
                        }
                        else if (Math.abs(90.0F - (currentAngle - baseAngle + angle)) < snapThreshold) {
                            angle = baseAngle + 90.0F - currentAngle;
                            snapping = true;
                        }
                        else if (Math.abs(180.0F - (currentAngle - baseAngle + angle)) < snapThreshold) {
                            angle = baseAngle + 180.0F - currentAngle;
                            snapping = true;
                        }
                        else if (Math.abs(-180.0F - (currentAngle - baseAngle + angle)) < snapThreshold) {
                            angle = baseAngle - 180.0F - currentAngle;
                            snapping = true;
                        }
                        else if (Math.abs(-90.0F - (currentAngle - baseAngle + angle)) < snapThreshold) {
                            angle = baseAngle - 90.0F - currentAngle;
                            snapping = true;
                        }
                        else {
                            snapping = false;
                        }
                        PointF pivot = getCenter();
                        // Rotates about the photo's current centre by the change since the last
                        // callback, then records the angle so the next step is relative to it.
                        canvasMatrix.postRotate(baseAngle - angle, pivot.x, pivot.y);
                        baseAngle = angle;
                        invalidate();
                    } else {
                        // Already exactly at a right angle with the gesture less than
                        // snapThreshold from baseAngle: the matrix is left alone and baseAngle is
                        // kept, so the image stays put until the gesture has turned that far away.
                        snapping = true;
                    }
                }
            };
            viewWidth = width;
            // viewHeight leaves out bottomInset, while containerHeight keeps the full height so the
            // masks reach the bottom.
            viewHeight = (int) (height - bottomInset);
            containerHeight = height;
            fillPaint = new Paint();
            canvasMatrix = new Matrix();
            matrix = new Matrix();
            fillPaint.setColor(Color.WHITE);
            squareHeight = squareWidth = Math.min(width, height);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bitmapWidth = currentBitmap.getWidth();
            bitmapHeight = currentBitmap.getHeight();
            Log.d("bitmapWidth " , " "+bitmapWidth+"__"+bitmapHeight);
            viewRect.set(0, 0, bitmapWidth, bitmapHeight);
            // Stroke width and dash length of the guides scale with the view: 1080 / 120 gives 9
            // pixels. A width of 0 would give 0, so 5 is used then.
            float scale = viewWidth / 120.0F;
            if (scale <= 0) {
                scale = 5;
            }
            borderPaint.setStrokeWidth(scale);
            borderPaint.setPathEffect(new DashPathEffect(new float[]{scale,scale,}, 0));
            verticalGuide = new Path();
            horizontalGuide = new Path();
            layoutSquare();
            scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
            mRotationDetector = new RotationGestureDetector(rotationListener);
            borderFillPaint = new Paint();
            borderFillPaint.setColor(Color.WHITE);
            mPaint = new Paint();
            mPaint.setColor(Color.YELLOW);
            mPaint.setStrokeWidth(20);
            drawMatrix = new Matrix();
            backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            backgroundPaint.setColor(Color.WHITE);
            borderPaint.setColor(Color.WHITE);
            borderPaint.setStyle(Paint.Style.STROKE);
            updateGuides();
        }
        /**
         * The XML constructors set up no fields, so only the sizing constructor yields a view that
         * can draw.
         */
        public SquareCanvasView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }
        public SquareCanvasView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }
        /**
         * Switches fitMode between MODE_START and MODE_CENTER and lays out again, which also
         * resets canvasMatrix.
         */
        public void toggleFit() {
            fitMode = (fitMode == MODE_START) ? MODE_CENTER : MODE_START;
            layoutSquare();
        }
        /**
         * MODE_START uses the largest square that fits the view; MODE_CENTER takes the photo's
         * aspect ratio instead. For a 1080 × 1000 view and a 2000 × 1000 photo, MODE_CENTER gives
         * 1080 × 540 with offsetY = topInset + 230. The photo is then fitted inside the square at
         * the smaller ratio and centred.
         */
        public void layoutSquare() {
            if(fitMode == MODE_START) {
                squareHeight = squareWidth = Math.min(viewWidth, viewHeight);
            } else if (fitMode == MODE_CENTER) {
                float widthFactor = Math.min(viewWidth / bitmapWidth, viewHeight / bitmapHeight);
                squareWidth = (int) (bitmapWidth * widthFactor);
                squareHeight = (int) (widthFactor * bitmapHeight);
            }
            offsetX= Math.abs(viewWidth - squareWidth) / 2;
            Log.d("setViewSize ", " "+offsetX+"__"+viewWidth+"___"+squareWidth);
            offsetY = (int) (topInset+Math.abs(viewHeight - squareHeight) / 2);
            Log.d("setViewSize ", " 11111111 "+offsetY+"__"+viewHeight+"___"+squareHeight+"__"+topInset);
            float scale = Math.min(squareWidth / bitmapWidth, squareHeight / bitmapHeight);
            float dx = offsetX + (squareWidth - (bitmapWidth * scale)) / 2;
            float dy = offsetY + (squareHeight - (bitmapHeight * scale)) / 2;
            // Resetting canvasMatrix here discards any drag, zoom or rotation the user applied.
            canvasMatrix.reset();
            canvasMatrix.postScale(scale,scale);
            canvasMatrix.postTranslate(dx, dy);
            updateGuides();
            // During layout the background uses cropRect, which follows fitMode, while
            // setSquareBitmap uses fitRect.
            if (squareBitmap != null && !squareBitmap.isRecycled()) {
                setMatrixCenter(drawMatrix, squareBitmap.getWidth(), squareBitmap.getHeight());
                cropRect(squareBitmap.getWidth(), squareBitmap.getHeight());
            }
            invalidate();

        }
        /**
         * Draws the given bitmap, normally currentBitmap, into a new bitmap of the same size rows
         * times, each copy inset further, largest first so the smaller copies lie on top. The step
         * is one sixth of a grid cell: for a 1080-pixel square the cell is 270 and xIncr 45, so
         * four copies are inset 0, 45, 90 and 135 on the left and right. The insets come from the
         * square's view size and apply in bitmap pixels. true resets to originalBitmap instead.
         */
        public void setOverlay(Bitmap overlay, boolean original) {
            if (original) {
                resetBitmap();
            } else {
                Bitmap output = Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(output);
                float width = squareWidth / GRID_SIZE;
                float height = squareHeight / GRID_SIZE;
                Paint xferPaint = new Paint();
                xferPaint.setColor(Color.TRANSPARENT);
                xferPaint.setAntiAlias(true);
                canvas.drawRect(0, 0, overlay.getWidth(), overlay.getHeight(), xferPaint);
                new RectF().set(0, 0, overlay.getWidth(), overlay.getHeight());
                float xIncr = width / 6.0F;
                float yIncr = height / 6.0F;
                for (int i = 0; i < rows; i++) {
                    overlayArray[i].set(i * xIncr, i * yIncr, overlay.getWidth() - (i * xIncr), overlay.getHeight() - (i * yIncr));
                    DebugLog.log("overlayArray " + overlayArray[i]);
                }
                for (int i = 0; i < rows; i++) {
                    if(!(overlay == null || overlay.isRecycled())) {
                        canvas.drawBitmap(overlay, null, overlayArray[i], new Paint());
                    }
                }
                currentBitmap = output;
                postInvalidate();

            }
        }
        /**
         * Guides are kept in bitmap coordinates as a cross through the photo's centre, overhanging
         * each edge by a fifth; onDraw maps them through canvasMatrix so they rotate with it. For
         * a 1000 × 800 photo the vertical guide runs at x = 500 from y = -160 to 960.
         */
        private void updateGuides() {
            verticalGuide.reset();
            horizontalGuide.reset();
            verticalGuide.moveTo(bitmapWidth / 2, -bitmapHeight / 5);
            verticalGuide.lineTo(bitmapWidth / 2, bitmapHeight * 6 / 5);
            horizontalGuide.moveTo(-bitmapWidth / 5, bitmapHeight / 2);
            horizontalGuide.lineTo(bitmapWidth * 6 / 5, bitmapHeight / 2);
        }
        /**
         * Draw order sets what covers what: background, then currentBitmap under canvasMatrix,
         * then frame art, the foreground bitmap and the snap guides, and finally the white masks,
         * which hide any part of the photo panned outside the square.
         */
        @Override
        public void onDraw(Canvas canvas) {
            cellWidth = squareWidth / GRID_SIZE;
            cellHeight = squareHeight / GRID_SIZE;
            if (mode == MODE_NONE) {
                canvas.drawRect(offsetX, offsetY, offsetX+squareWidth, offsetY+squareHeight, backgroundPaint);
            }
            Log.d("aaaaaaaa ", " " + offsetX + "__" + offsetY + "__" + cellWidth+"___"+cellHeight+"__"+squareWidth+"___"+squareHeight);
            if (mode == MODE_FIT) {
                // Cascade insets: each step is a cell divided by rows + 1. A 1080-pixel square
                // with 4 rows gives cells of 270 and steps of 54, so the four rectangles are inset
                // 54, 108, 162 and 216 pixels from each side.
                float width = cellWidth / (rows + 1);
                float height = cellHeight / (rows + 1);
                for (int i = 0; i < rows; ++i) {
                    int index = i + 1;
                    cellRects[i].set(offsetX + index * width, offsetY + index * height, offsetX + squareWidth - index * width, offsetY + squareHeight - index * height);
                }
            }
            if (squareBitmap != null && !squareBitmap.isRecycled()) {
                if (mode == MODE_SQUARE || mode == MODE_FIT) {
                    // squareBitmap first covers the whole square, then in MODE_FIT the same
                    // srcRect is drawn into each shrinking rectangle, the smaller ones landing on
                    // top.
                    canvas.drawBitmap(squareBitmap, drawMatrix, fillPaint);
                    if (mode == MODE_FIT) {
                        for (int i = 0; i < rows; ++i) {
                            canvas.drawBitmap(squareBitmap, srcRect, cellRects[i], fillPaint);
                        }
                    }
                }
            }
            canvas.drawBitmap(currentBitmap, canvasMatrix, fillPaint);

            if(frameSet) {
                    DebugLog.log("onItemSFrameClick  ", "2222222  ");
                    // Drawn with canvasMatrix because overlayBitmap has currentBitmap's size, so
                    // the frame follows every drag and zoom of the photo.
                    canvas.drawBitmap(overlayBitmap, canvasMatrix, fillPaint);
            }
            if(!(foregroundBitmap == null || foregroundBitmap.isRecycled())) {

                canvas.drawBitmap(foregroundBitmap, canvasMatrix, fillPaint);
            }
            if (snapping) {
                // Guides are remapped on every draw so they follow the current rotation and zoom.
                verticalGuide.transform(canvasMatrix, verticalLine);
                horizontalGuide.transform(canvasMatrix, horizontalLine);
                canvas.drawPath(verticalLine, borderPaint);
                canvas.drawPath(horizontalLine, borderPaint);
            }
            // cover everything outside the square
            canvas.drawRect(0,0,viewWidth, offsetY, borderFillPaint);
            canvas.drawRect(offsetX, offsetY+squareHeight, viewWidth, containerHeight, borderFillPaint);
            canvas.drawRect(0,0, offsetX, containerHeight, borderFillPaint);
            canvas.drawRect(offsetX+squareWidth, offsetY, viewWidth, containerHeight, borderFillPaint);
        }
        /**
         * Renders the square alone, without the masks, at a size whose longest side is
         * ImageUtils.limitSize(MAX_SIZE); if that is 2048 and the square 1080, scale is about
         * 1.896 and the output 2048 × 2048. The canvas matrix shifts the square's corner to the
         * origin and then scales, so the same draw calls as onDraw land in the output. Collage
         * items come last from buildLayers, all stickers before all text whatever their order on
         * screen.
         */
        private Bitmap renderBitmap() {
            fillPaint.setAntiAlias(true);
            int newBtmHeight = squareHeight;
            int newBtmWidth = squareWidth;
            // Use the largest size
            int max = Math.max(squareHeight, squareWidth);
            float scale = ImageUtils.limitSize(MAX_SIZE) / (float) max;
            int scaledWidth = (int) (newBtmWidth * scale);
            // A scale that rounds a side down to 0 falls back to the on-screen size.
            if(scaledWidth <= 0) {
                scaledWidth = newBtmWidth;
            }
            int scaledHeight = (int) (newBtmHeight * scale);
            if(scaledHeight <= 0) {
                scaledHeight = newBtmHeight;
            }
            Bitmap bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Matrix rescaleMatrix = new Matrix();
            rescaleMatrix.reset();
            rescaleMatrix.postTranslate(-offsetX, -offsetY);
            rescaleMatrix.postScale(scale,scale);
            canvas.setMatrix(rescaleMatrix);

            if (mode == MODE_NONE) {
                canvas.drawRect(offsetX, offsetY, offsetX+squareWidth, offsetY+squareHeight, backgroundPaint);
            }
            if (squareBitmap != null && !squareBitmap.isRecycled()) {
                if (mode == MODE_SQUARE || mode == MODE_FIT) {
                    canvas.drawBitmap(squareBitmap, drawMatrix, fillPaint);
                    if (mode == MODE_FIT) {
                        for (int i = 0; i < rows; ++i) {
                            canvas.drawBitmap(squareBitmap, srcRect, cellRects[i], fillPaint);
                        }
                    }
                }
            }
            canvas.drawBitmap(currentBitmap, canvasMatrix, fillPaint);
            if (!(overlayBitmap == null || overlayBitmap.isRecycled())) {
                canvas.drawBitmap(overlayBitmap, canvasMatrix, fillPaint);
            }
            DebugLog.log("newBtmWidth "+newBtmWidth);
            // The size passed is the square's on-screen width, so scaleFor returns squareWidth
            // over the collage view's width; the canvas matrix then applies the output scale on
            // top.
            buildLayers(newBtmWidth);
            TextPaint textPaint = new TextPaint();
            for(int i = 0;i< stickerOverlays.size();i++)
            {
                // Each sticker's own opacity goes into the shared fillPaint; it is reset to 255
                // afterwards so later onDraw passes are not faded.
                fillPaint.setAlpha(stickerOverlays.get(i).getAlpha());
                canvas.drawBitmap(stickerOverlays.get(i).getBitmap(),stickerOverlays.get(i).getMatrix(),fillPaint);
            }
            fillPaint.setAlpha(255);
            for(int i = 0;i< textOverlays.size();i++)
            {
                textPaint.setColor(textOverlays.get(i).getPaint().getColor());
                textPaint.setTypeface(textOverlays.get(i).getPaint().getTypeface());
                textPaint.setShader(textOverlays.get(i).getPaint().getShader());
                canvas.drawBitmap(textOverlays.get(i).getBitmap(),textOverlays.get(i).getMatrix(),textPaint);
            }

            // The new bitmap belongs to the caller; the save button hands it to SaveImageTask.
            return bitmap;
        }
        /*
            Collects the collage items as drawables with matrices scaled to the output size
         */
        private void buildLayers(int size) {
            ItemList listItem = collageView.getListItem();
            tempSticker = new StickerItem(collageView);
            // Both lists are cleared first, so each save reflects only the items on the collage
            // now; items of any other type are skipped.
            textOverlays.clear();
            stickerOverlays.clear();
            for (int i = 0; i < listItem.size(); ++i) {
                CollageItem curItem = listItem.get(i);
                if (curItem instanceof StickerItem) {
                    stickerOverlays.add(new StickerDrawable(curItem.getBitmap(), scaleMatrix(curItem.getMatrix(), scaleFor(size)),
                            ((StickerItem) curItem).getOpacity()));
                } else if (curItem instanceof TextItem) {
                    textOverlays.add(new TextDrawable(curItem.getBitmap(), scaleMatrix(curItem.getMatrix(), scaleFor(size)),
                            ((TextItem) curItem).getTextPaint()));
                }
            }
        }
        // Scale a matrix for providing rendering of a larger bitmap
        private Matrix scaleMatrix(Matrix currentMatrix, float scale) {
            Matrix result = new Matrix(currentMatrix);
            float[] vals = new float[9];
            currentMatrix.getValues(vals);
            float startX = vals[Matrix.MTRANS_X];
            float startY = vals[Matrix.MTRANS_Y];
            // trivial prescale would normally work, but the translations need scaled manually
            result.preScale(scale, scale);
            Matrix trans = new Matrix();
            // For matrices without perspective the result equals postScale(scale, scale) about (0,
            // 0): a matrix translating by (100, 50) scaled by 1.5 ends up translating by (150,
            // 75).
            trans.setTranslate(startX * scale - startX, startY * scale - startY);
            result.postConcat(trans);
            return result;
        }
        /**
         * Ratio of the render size to the collage view's width, for example 1080 / 1080 = 1; the
         * collage view must be laid out, since a width of 0 gives infinity.
         */
        private float scaleFor(int renderSize) {
            return (1.0f * renderSize) / collageView.getWidth();
        }
        /**
         * Tiles a drawable resource as the background paint's shader, and NO_PATTERN returns to
         * plain white. If the resource does not decode, the previous shader stays. The paint only
         * shows in MODE_NONE, which callers set.
         */
        void setPattern(int resId) {
            if (backgroundPaint == null) {
                backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                backgroundPaint.setColor(Color.WHITE);
            }
            if (resId == NO_PATTERN) {
                backgroundPaint.setShader(null);
                backgroundPaint.setColor(Color.WHITE);
                postInvalidate();
            } else {
                patternBitmap = BitmapFactory.decodeResource(getResources(), resId);
                if (patternBitmap != null) {
                    backgroundPaint.setShader(new BitmapShader(patternBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                }
                postInvalidate();
            }
        }
        /**
         * Same as setPattern for a ready bitmap; a null or recycled bitmap changes nothing and
         * schedules no redraw, and any resId other than NO_PATTERN only selects the bitmap branch.
         */
        void setPatternBitmap(int resId, Bitmap bitmap) {
            if (backgroundPaint == null) {
                backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                backgroundPaint.setColor(Color.WHITE);
            }
            if (resId == NO_PATTERN) {
                backgroundPaint.setShader(null);
                backgroundPaint.setColor(Color.WHITE);
                postInvalidate();
            } else if (bitmap != null && !bitmap.isRecycled()) {
                backgroundPaint.setAntiAlias(true);
                patternBitmap = bitmap;
                backgroundPaint.setShader(new BitmapShader(patternBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                postInvalidate();
            }
        }
        void setSolidColor(int color) {
            if (backgroundPaint == null) {
                backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            }
            // The shader must go because a paint with a shader draws the shader, not the colour.
            backgroundPaint.setShader(null);
            backgroundPaint.setColor(color);
            postInvalidate();
        }
        /**
         * Fades currentBitmap's edges and stores the result as the new currentBitmap, so calling
         * it twice fades twice; callers reset to originalBitmap first. true calls resetBitmap,
         * which removes every effect, not just the vignette.
         */
        public void setVignette(int value, boolean original) {
            if (original) {
                resetBitmap();
            } else {
                Bitmap bitmap = applyVignette(value,currentBitmap);
                currentBitmap = bitmap;
                postInvalidate();
            }
        }
        // Apply vignette effects to the Bitmap
        private Bitmap applyVignette(int factor, Bitmap orgBitmap) {
            // Copies the photo over white into a new ARGB bitmap, then DST_IN gradients scale the
            // destination's alpha from 0 at each edge to 1 at factor pixels in. Overlapping bands
            // multiply, so with factor 200 a pixel 100 in from both the left and top edges keeps
            // about a quarter of its alpha. Null or recycled input is returned unchanged, and a
            // failed allocation is retried at half and then a quarter of the size.
            Bitmap dstBmp;
            if(orgBitmap != null && !orgBitmap.isRecycled()) {
                try {
                    dstBmp = Bitmap.createBitmap(orgBitmap.getWidth(), orgBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                } catch (Exception e) {
                    try {
                        dstBmp = Bitmap.createBitmap(orgBitmap.getWidth()/2, orgBitmap.getHeight()/2, Bitmap.Config.ARGB_8888);
                    } catch (Exception e1) {
                        dstBmp = Bitmap.createBitmap(orgBitmap.getWidth()/4, orgBitmap.getHeight()/4, Bitmap.Config.ARGB_8888);
                    }
                }
                Canvas canvas = new Canvas(dstBmp);

                Paint paint = new Paint();
                paint.setColor(Color.WHITE);
                Rect rect = new Rect(0, 0, orgBitmap.getWidth(), orgBitmap.getHeight());
                canvas.drawRect(rect, paint);
                canvas.drawBitmap(orgBitmap, null, rect, paint);

                Paint effectPaint = new Paint();
                int w = orgBitmap.getWidth();
                int h = orgBitmap.getHeight();

                // Left edge gradient
                effectPaint.setShader(new LinearGradient(0, 0, factor, 0,
                        0x00FFFFFF,
                        0xFFFFFFFF,
                        Shader.TileMode.CLAMP));
                effectPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                canvas.drawRect(0, 0, factor, h, effectPaint);

                // Right edge gradient
                effectPaint.setShader(new LinearGradient(w-factor, 0, w, 0,
                        0xFFFFFFFF,
                        0x00FFFFFF,
                        Shader.TileMode.CLAMP));
                canvas.drawRect(w-factor, 0, w, h, effectPaint);

                // Top edge gradient
                effectPaint.setShader(new LinearGradient(0, 0, 0, factor,
                        0x00FFFFFF,
                        0xFFFFFFFF,
                        Shader.TileMode.CLAMP));
                canvas.drawRect(0 , 0, w, factor, effectPaint);

                // Bottom edge gradient
                effectPaint.setShader(new LinearGradient(0, h-factor, 0, h,
                        0xFFFFFFFF,
                        0x00FFFFFF,
                        Shader.TileMode.CLAMP));
                canvas.drawRect(0 , h-factor, w, h, effectPaint);
            } else {
                dstBmp = orgBitmap;
            }
            return dstBmp;
        }

        /**
         * A value of 0 or below, or original true, resets to originalBitmap. Otherwise a shadowed
         * card is built from currentBitmap and becomes currentBitmap; if currentBitmap is null or
         * recycled, the previous shadowedBitmap is installed.
         */
        public void setShadow(int value, boolean original) {
            if(!(value > 0 && !original)) {
                resetBitmap();
            } else {
                Bitmap bitmap = null;
                if(!(bitmap == null || bitmap.isRecycled())) {
                    shadowedBitmap = drawRoundedFrame(currentBitmap.getWidth(), currentBitmap.getHeight(), 0, value, 0, 0, Color.DKGRAY, Color.WHITE);
                } else if (!(currentBitmap == null || currentBitmap.isRecycled())) {
                    shadowedBitmap = drawRoundedFrame(currentBitmap.getWidth(), currentBitmap.getHeight(), 0, value, 0, 0, Color.DKGRAY, Color.WHITE);
                }
                currentBitmap = shadowedBitmap;
                postInvalidate();

            }
        }
        /**
         * Drops all three effects at once by pointing currentBitmap back at originalBitmap; the
         * effect flags are left to the callers.
         */
        private void resetBitmap() {
            currentBitmap = originalBitmap;
            postInvalidate();
        }
        /**
         * Returns a width × height bitmap holding a white rounded card inset by size on every
         * side, casting a shadow of blur radius size, with currentBitmap stretched into the card.
         * With 1000 × 800 and size 15 the card is (15, 15, 985, 785). offsetX and offsetY shrink
         * the card by their absolute value on both sides whatever their sign, while the shadow
         * itself is shifted by the signed values.
         */
        private Bitmap drawRoundedFrame(int width, int height, float radius, float size, float offsetX, float offsetY, int shadowColor, int backgroundColor) {
            Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            RectF rectF = new RectF(size, size, width-size, height-size);
            if (offsetY > 0) {
                rectF.top+=offsetY;
                rectF.bottom-=offsetY;
            } else if (offsetY < 0) {
                rectF.top+=Math.abs(offsetY);
                rectF.bottom-=Math.abs(offsetY);
            }
            if (offsetX > 0) {
                rectF.left+=offsetX;
                rectF.right-=offsetX;
            } else if (offsetX < 0) {
                rectF.left+=Math.abs(offsetX);
                rectF.right-=Math.abs(offsetX);
            }
            final Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(backgroundColor);
            paint.setStyle(Paint.Style.FILL);
            // Shadow layers are skipped in layout-editor previews, where isInEditMode is true.
            if (!isInEditMode()) {
                paint.setShadowLayer(size, offsetX, offsetY, shadowColor);
            }
            canvas.drawRoundRect(rectF, radius, radius, paint);
            canvas.drawBitmap(currentBitmap, null, rectF, paint);

            return output;
        }
        /**
         * Builds the background square from photoBitmap, the loaded or picked photo, not from
         * currentBitmap, so effects on the centre photo do not appear in it. squarecut selects
         * MODE_FIT, the nested-rectangle layout; otherwise MODE_SQUARE is used.
         */
        public void setSquareBitmap(int scale, boolean squarecut, int radius) {
            if (squareHelper == null) {
                squareHelper = new BitmapScaler();
            }
            if (squarecut) {
                mode = MODE_FIT;
            } else {
                mode = MODE_SQUARE;
            }
           squareBitmap = squareHelper.scale(photoBitmap, scale, radius);
            DebugLog.log("mBitmapSquare " + String.valueOf(photoBitmap) + "___ " + squareBitmap);
            // lastScale keeps the helper's scale; the cascade paths pass it back as the first
            // argument.
            lastScale = squareHelper.getLastScale();
            // If the helper returns null the mode has still changed, but nothing is redrawn until
            // something else invalidates the view.
            if (!(squareBitmap == null)) {
                setMatrixCenter(drawMatrix, squareBitmap.getWidth(), squareBitmap.getHeight());
                fitRect(squareBitmap.getWidth(), squareBitmap.getHeight());
                postInvalidate();
            }
        }
        /**
         * Chooses a centred crop of squareBitmap for the cascade cells; h holds the crop's width
         * and w its height. With currentRatio and baseRatio at 1 it is the largest centred square:
         * 800 × 600 gives (100, 0, 700, 600).
         */
        void fitRect(float width, float height) {
            float w;
            float h;
            if ((currentRatio * width) / baseRatio < height) {
                w = (currentRatio * width) / baseRatio;
                h = width;
            } else {
                h = (baseRatio * height) / currentRatio;
                w = height;
            }
            int x1 = (int) ((width - h) / 2);
            int y1 = (int) ((height - w) / 2);
            srcRect.set(x1, y1, (int) (h + x1), (int) (w + y1));
        }
        /**
         * In MODE_START this is the same centred square as fitRect; in MODE_CENTER the crop takes
         * the photo's aspect ratio. A 1000 × 1000 squareBitmap with a 2000 × 1000 photo (ratio 2)
         * gives h = 500 and the crop (0, 250, 1000, 750).
         */
        void cropRect(float width, float height) {
            float w;
            float h;

            if (fitMode == MODE_START) {
                w = Math.min(width, height);
                int x1 = (int) ((width - w) / 2);
                int y1 = (int) ((height - w) / 2);
                srcRect.set(x1, y1, (int) (x1 + w), (int) (w + y1));
            } else {
                float inRatio = bitmapWidth / bitmapHeight;
                if (inRatio < width / height) {
                    w = inRatio * height;
                    int x1 = (int) ((width - w) / 2);
                    int y1 = 0;
                    int x2 = (int) (w + x1);
                    int y2 = (int) height;
                    srcRect.set(x1, y1, x2, y2);
                } else {
                    h = width / inRatio;
                    int x1 = 0;
                    int y1 = (int) ((height - h) / 2);
                    int x2 = (int) width;
                    int y2 = (int) (h + y1);
                    srcRect.set(x1, y1, x2, y2);
                }
            }
        }
        /**
         * Replaces currentBitmap with the given region of it, then re-lays out the square and
         * refits the photo. Only the right and bottom edges are clamped, and an empty area leaves
         * everything unchanged. Bitmap.createBitmap can return the source itself when the region
         * is the whole bitmap, so the old bitmap is recycled only when a new one was made.
         */
        public void cropTo(int x1,int y1,int x2, int y2) {
            Bitmap original = currentBitmap;
            // clamp the crop area to the bitmap
            if (x2 > bitmapWidth) {
                x2 = (int) bitmapWidth;
            }
            if (y2 > bitmapHeight) {
                y2 = (int) bitmapHeight;
            }
            if (x2 - x1 > 0 && y2 - y1 > 0) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
                    currentBitmap = BitmapScaler.cropBitmap(original, x1, y1, x2 - x1, y2 - y1, false);
                } else {
                    currentBitmap = Bitmap.createBitmap(original, x1, y1, x2 - x1, y2 - y1);
                }
                if (!(original == currentBitmap)) {
                    original.recycle();
                }
                bitmapHeight = currentBitmap.getHeight();
                bitmapWidth = currentBitmap.getWidth();
                viewRect.set(0, 0, bitmapWidth, bitmapHeight);
                layoutSquare();
                updateGuides();
                setMode(0);
            }
        }
        /**
         * 0 resets canvasMatrix to fit the whole photo centred in the square and 1 resets it to
         * cover the square; both discard gestures. 2 and 3 turn by +90 and −90, and 4 and 5 mirror
         * across and down, all about the photo's current centre and on top of the existing
         * transform. Other values only redraw.
         */
        public void setMode(int orientation){
            PointF pivot=getCenter();
            if (orientation == 0) {
                canvasMatrix.reset();
                float scale = Math.min(squareWidth / bitmapWidth, squareHeight / bitmapHeight);
                float dx = offsetX + (squareWidth - (bitmapWidth * scale)) / 2;
                float dy = offsetY + (squareHeight - (bitmapHeight * scale)) / 2;
                canvasMatrix.postScale(scale,scale);
                canvasMatrix.postTranslate(dx, dy);
            } else if (orientation == 1) {
                setMatrixCenter(canvasMatrix, bitmapWidth, bitmapHeight);
            } else if(orientation == 3){
                canvasMatrix.postRotate(-90.0F, pivot.x, pivot.y);
            }else if(orientation == 2){
                canvasMatrix.postRotate(90.0F, pivot.x, pivot.y);
            } else if(orientation == 4){
                canvasMatrix.postScale(-1.0F, 1.0F, pivot.x, pivot.y);
            } else if(orientation == 5){
                canvasMatrix.postScale(1.0F, -1.0F, pivot.x, pivot.y);
            }
            postInvalidate();
        }
        void setMatrixCenter(Matrix matrix, float width, float height) {//scale the image to fill the square and center it
            matrix.reset();
            // max picks the cover scale: a 2000 × 1000 bitmap in a 1080 square gives max(0.54,
            // 1.08) = 1.08, so it becomes 2160 × 1080 and dx = offsetX − 540 crops equal parts
            // left and right.
            float scale = Math.max(squareWidth / width, squareHeight / height);
            float dx = offsetX + (squareWidth - (scale * width)) / 2;
            float dy = offsetY + (squareHeight - (scale * height)) / 2;
            Log.d("setMatrixCenter ", " "+dx+"__"+dy);
            matrix.postScale(scale,scale);
            matrix.postTranslate(dx, dy);
        }

        /**
         * Maps the bitmap's centre through canvasMatrix to view pixels. The same PointF is reused
         * and returned each time, so a caller must read it before the next call.
         */
        PointF getCenter() {
            if (center == null) {
                center = new PointF();
            }
            if (mapPoints == null) {
                mapPoints = new float[2];
            }
            float halfHeight = bitmapHeight / 2;
            mapPoints[0] = bitmapWidth / 2;
            mapPoints[1] = halfHeight;
            canvasMatrix.mapPoints(mapPoints);
            center.set(mapPoints[0], mapPoints[1]);
            return center;
        }

        /**
         * Hit test against the axis-aligned box of the mapped bitmap, so for a rotated photo the
         * box's empty corners also count as inside.
         */
        public boolean containsPoint(float x, float y) {
            viewRect.set(0, 0, bitmapWidth, bitmapHeight);
            touchPoint[0] = x;
            touchPoint[1] = y;
            canvasMatrix.mapRect(viewRect);
            return viewRect.contains(x, y);
        }
        /**
         * menuOpen is refreshed first: an empty bottom bar clears it, a sticker, opacity or text
         * menu sets it, and any other menu leaves it as it was. While it is set every event is
         * consumed without moving the photo. Otherwise both gesture detectors see the event before
         * the drag logic, so a two-finger gesture can pan, scale and rotate in the same move.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x1;
            float y1;
            int pointerIndex = 0;
            Fragment curFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.square_bottombar);
            if(curFragment == null) {
                menuOpen = false;
            }
            else if(curFragment instanceof StickerMenuFragment || curFragment instanceof StickerFragment
                    || curFragment instanceof OpacityFragment || curFragment instanceof TextEditFragment) {
                DebugLog.log("onTouchEvent "+curFragment+"__"+menuOpen);
                menuOpen = true;
            }
            if(!menuOpen) {
                DebugLog.log("onTouchEvent ");
                scaleDetector.onTouchEvent(event);
                mRotationDetector.onTouchEvent(event);

                int action = event.getAction();
                int actionCode = action & MotionEvent.ACTION_MASK;
                switch (actionCode) {
                    case MotionEvent.ACTION_DOWN:
                        x1 = event.getX();
                        y1 = event.getY();
                        if (containsPoint(x1, y1)) {
                            lastX = x1;
                            lastY = y1;
                            activePointer = event.getPointerId(0);
                        } else {
                            // Returning false for a down outside the photo means this view
                            // receives no further events of that gesture.
                            return false;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        try {
                            // If the active pointer has gone, findPointerIndex returns -1, getX
                            // throws, and the catch skips this move.
                            pointerIndex = event.findPointerIndex(activePointer);
                            x1 = event.getX(pointerIndex);
                            y1 = event.getY(pointerIndex);
                            canvasMatrix.postTranslate(x1 - lastX, y1 - lastY);
                            lastX = x1;
                            lastY = y1;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        snapping = false;
                        activePointer = NO_POINTER;
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        snapping = false;
                        // baseAngle returns to 0 so the next two-finger gesture counts its steps
                        // from 0.
                        baseAngle = 0.0F;
                        // The index of the lifting pointer is packed into the action's upper bits.
                        pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                        int pointerId = event.getPointerId(pointerIndex);
                        if (pointerId == activePointer) {
                            // continue dragging with the remaining pointer
                            pointerIndex = (pointerIndex == 0) ? 1 : 0;
                            lastX = event.getX(pointerIndex);
                            lastY = event.getY(pointerIndex);
                            activePointer = event.getPointerId(pointerIndex);
                        }
                        break;
                    default:
                        break;
                }

                postInvalidate();
            }
            return true;
        }


        /**
         * Whole degrees from atan2(MSKEW_X, MSCALE_X), between −180 and 180; the constant is 180 /
         * π. For a matrix rotated only by postRotate(30) it returns −30, the sign the snapping
         * code relies on.
         */
        float getRotation(Matrix input) {
            input.getValues(matrixValues);
            return Math.round(Math.atan2(matrixValues[Matrix.MSKEW_X], matrixValues[Matrix.MSCALE_X]) * 57.29577951308232);
        }

        /**
         * Both branches do the same: each event's factor is clamped to 0.1 to 5 and applied about
         * the photo's centre, not the fingers' focus point. The clamp is per event, so repeated
         * pinches can keep zooming.
         */
        private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {

                scaleFactor = detector.getScaleFactor();
                if(detector.isInProgress()) {
                    scaleFactor = Math.max(0.1f, Math.min(scaleFactor, 5.0f));
                    PointF pivot = getCenter();
                    canvasMatrix.postScale(scaleFactor, scaleFactor, pivot.x, pivot.y);
                    invalidate();
                } else {
                    scaleFactor = Math.max(0.1f, Math.min(scaleFactor, 5.0f));
                    PointF pivot = getCenter();
                    canvasMatrix.postScale(scaleFactor, scaleFactor, pivot.x, pivot.y);
                    invalidate();
                }
                return true;
            }
        }
    }
    /**
     * True on Gingerbread or later; bindViews leaves a smaller margin below that level.
     */
    private boolean hasSdk() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }
    /**
     * Picks photoBitmap on the first call and afterwards pickedBitmap if one was picked, resizes
     * it to 400 × 400 and blurs it with radius 55 × blur, so 0.2 gives 11 and 0 skips the blur.
     * The result is kept in backgroundBitmap.
     */
    private void setBlurBackground(float blur) {
        if(backgroundBitmap == null) {
            backgroundBitmap = photoBitmap;
        } else {
            if (pickedBitmap != null) {
                backgroundBitmap = pickedBitmap;
            } else {
                backgroundBitmap = photoBitmap;
            }
        }
        backgroundBitmap = BitmapResizer.resize(backgroundBitmap, 400,400);
        if(blur != 0) {
            DebugLog.log("setBlurBackground ", " 222 "+backgroundBitmap);
            backgroundBitmap = BlurUtils.blur(backgroundBitmap, (int) (55.0F * blur), true);
        }
        if(!(backgroundBitmap == null)) {
            DebugLog.log("setBlurBackground ", " 11 ");
        }
    }

    /**
     * fragment is whatever fills content_main, this screen or a full-screen editor over it, and
     * curFragment is the open bottom menu, if any.
     */
    @Override
    public void onClick(View view) {
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.content_main);
        Fragment curFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.square_bottombar);
        switch (view.getId()) {
            // Exit closes an open text or sticker menu first; with a main menu in the bottom bar
            // it does nothing, and only with an empty bottom bar and this screen on top does the
            // exit dialog appear.
            case R.id.btn_square_exit:
                if( fragment != null) {
                    if (curFragment != null) {
                        DebugLog.log("menuFragment " + curFragment);
                        if (curFragment != null && curFragment instanceof TextEditFragment) {
                            DebugLog.log("menuFragment 2222");
                            collageView.deselectAll();
                            getActivity().getSupportFragmentManager().popBackStack();
                        }
                        if(curFragment != null && (curFragment instanceof StickerMenuFragment || curFragment instanceof StickerFragment
                                || curFragment instanceof OpacityFragment)) {
                            DebugLog.log("menuFragment 33333");
                            FragmentManager fm = getActivity().getSupportFragmentManager();
                            int type = fm.getBackStackEntryCount() - 1;
                            switch (type) {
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
                                default:
                                    break;
                            }

                        }
                    } else {
                        if (fragment instanceof SquareFragment) {
                            DebugLog.log("menuFragment ");
                            ExitDialog exitDialog = new ExitDialog(getActivity(), this);
                            exitDialog.setCancelable(false);
                            exitDialog.show();
                        }
                    }
            }
                break;
            // Save ends editing and closes sticker or text menus, then renders at once:
            // renderBitmap runs on the main thread before the queued pops take effect, and only
            // writing the image is left to SaveImageTask.
            case R.id.btn_square_save:
                collageView.finishEditing();
                DebugLog.log("EditerFragment "+fragment);
                if( fragment != null && curFragment != null) {
                    DebugLog.log("fragment1 "+curFragment);
                    if (curFragment != null && curFragment instanceof TextEditFragment) {
                        DebugLog.log("btn_text 2222");
                        collageView.deselectAll();
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                    if(curFragment != null && (curFragment instanceof StickerMenuFragment || curFragment instanceof StickerFragment
                            || curFragment instanceof OpacityFragment)) {
                        DebugLog.log("btn_text 33333");
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        int type = fm.getBackStackEntryCount() - 1;
                        switch(type) {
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
                            default:
                                break;
                        }
                    }
                }
                new BitmapTasks.SaveImageTask(getActivity(), squareView.renderBitmap()).execute();
                break;
            case R.id.btn_square_original:
                // The icon and label show the other placement, the one the next tap will apply.
                if (originalShown) {
                    squareView.setMode(0);
                    originalImage.setImageResource(R.drawable.ic_insquare);
                    originalLabel.setText(getString(R.string.original));
                    originalShown = false;
                } else {
                    squareView.setMode(1);
                    originalImage.setImageResource(R.drawable.ic_original);
                    originalLabel.setText(getString(R.string.insquare));
                    originalShown = true;
                }
                break;
            case R.id.btn_square_popular:
                // Each main menu hides the top bar and slides into the bottom bar as a back-stack
                // entry; returnToMain reverses both.
                topBar.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.free_topbar_down));
                topBar.setVisibility(View.GONE);
                getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.free_menu_up, R.anim.free_menu_down,
                        R.anim.free_menu_pop_enter, R.anim.free_menu_pop_exit).add(R.id.square_bottombar, PopularFragment.newInstance(this, this))
                        .addToBackStack(PopularFragment.class.getSimpleName()).commit();
                break;
            case R.id.btn_square_blur:
                topBar.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.free_topbar_down));
                topBar.setVisibility(View.GONE);
                // The blur menu receives photoBitmap, the background source, not the edited centre
                // photo.
                getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.free_menu_up, R.anim.free_menu_down,
                        R.anim.free_menu_pop_enter, R.anim.free_menu_pop_exit).add(R.id.square_bottombar, SquareBlurFragment.newInstance(this, photoBitmap))
                        .addToBackStack(PopularFragment.class.getSimpleName()).commit();
                break;
            case R.id.btn_square_bg:
                topBar.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.free_topbar_down));
                topBar.setVisibility(View.GONE);
                getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.free_menu_up, R.anim.free_menu_down,
                        R.anim.free_menu_pop_enter, R.anim.free_menu_pop_exit).add(R.id.square_bottombar, ScrapbookFragment.newInstance(this, this, this))
                        .addToBackStack(ScrapbookFragment.class.getSimpleName()).commit();
                break;
            case R.id.btn_square_cascade:
                topBar.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.free_topbar_down));
                topBar.setVisibility(View.GONE);
                // The background switches to the cascade layout at the current scale before the
                // menu appears.
                squareView.setSquareBitmap(squareView.lastScale, true, blurRadius);
                getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.free_menu_up, R.anim.free_menu_down,
                        R.anim.free_menu_pop_enter, R.anim.free_menu_pop_exit).add(R.id.square_bottombar, CascadeFragment.newInstance(this))
                        .addToBackStack(CascadeFragment.class.getSimpleName()).commit();
                break;
            case R.id.btn_square_frame:
                topBar.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.free_topbar_down));
                topBar.setVisibility(View.GONE);
                getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.free_menu_up, R.anim.free_menu_down,
                        R.anim.free_menu_pop_enter, R.anim.free_menu_pop_exit).add(R.id.square_bottombar, SquareFrameFragment.newInstance(this, this))
                        .addToBackStack(SquareFrameFragment.class.getSimpleName()).commit();
                break;
            case R.id.btn_square_tools:
                // Tools open full-screen in content_main without hiding the top bar.
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.content_main, ToolsFragment.newInstance(this))
                        .addToBackStack(ToolsFragment.class.getSimpleName()).commit();
                break;
            case R.id.btn_square_sticker:
                ArrayList<String> menuIcons = new ArrayList<>();
                String categoryname = "";
                // The menu icons are the first asset of categories sticker1 to sticker12, so each
                // of those categories must exist and be non-empty.
                for (int j = 1; j <= 12; j++) {
                    categoryname = "sticker" + j;
                    List<String> categoryStickers = ScrapbookCategories.categories.get(categoryname);
                    menuIcons.add(categoryStickers.get(0));
                    Log.d("lisStickerIcon ", " " + menuIcons.get(j - 1));
                }
                getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.free_menu_up, R.anim.free_menu_down,
                        R.anim.free_menu_pop_enter, R.anim.free_menu_pop_exit).add(R.id.square_bottombar, StickerMenuFragment.newInstance(menuIcons, this, R.id.content_square))
                        .addToBackStack(StickerMenuFragment.class.getSimpleName()).commit();
                break;
            case R.id.btn_square_text:
                DebugLog.log("square_scroll "+scrollHeight);
                collageView.clearSelection();
                // The strip height is saved as a string under txt_height before the text editor
                // opens.
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString("txt_height",String.valueOf(scrollHeight)).apply();
                getActivity().getSupportFragmentManager().beginTransaction().
                        setCustomAnimations(R.anim.free_menu_up, R.anim.free_menu_down, R.anim.free_menu_pop_enter, R.anim.free_menu_pop_exit).
                        add(R.id.square_bottombar, TextEditFragment.newInstance(R.id.collageview_square, this, this)).
                        addToBackStack(TextEditFragment.class.getSimpleName()).commit();
                // The editor transaction is committed first, then a new text item is added and
                // selected; the commit runs later, so the item exists by the time the editor is
                // shown.
                addTextItem();
                break;
            case R.id.square_btn_ads:
                AdHelper.show();
                break;
            default:
                break;

        }
    }
    /**
     * Ends any in-progress collage edit; a NullPointerException from finishEditing is printed and
     * ignored.
     */
    public void clearCollageSelection() {
        try {
            collageView.finishEditing();
        }catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }
    /**
     * Creates a text item in the accent colour with this fragment as listener, appends it to
     * textItems and the collage, clears the previous selection and selects the new item through
     * selectLast.
     */
    private void addTextItem() {
        DebugLog.log("setTextClick "+collageView.getWidth());
        TextItem textItem = new TextItem(collageView);
        textItem.setListener(this);
        textItem.setColor(getActivity().getResources().getColor(R.color.colorAccent));
        textItems.add(textItem);
        collageView.addItem(textItem);
        collageView.clearSelection();
        collageView.invalidate();
        collageView.selectLast();
    }
    /**
     * Measures the angle of one edge of the photo under transform and, when it is not a right
     * angle, sets rotation to the next multiple of 90 away from zero and adds the previous
     * rotation. An angle of 30 gives 90, and with a previous rotation of 90 the total is 180; an
     * angle of -30 gives -90.
     */
    private void correctSkew() {
        Matrix actualMatrix = new Matrix();
        DebugLog.log("xxx "+transform);
        float[] coordinates = getCoordinates();
        boolean isLandscape = (photoBitmap.getWidth() > photoBitmap.getHeight());
        float len01 = distance(coordinates[6], coordinates[7], coordinates[4], coordinates[5]);
        float len02 = distance(coordinates[6], coordinates[7], coordinates[0], coordinates[1]);
        // len01 is the top edge, (0, 0) to (w, 0), and len02 the left edge, (0, 0) to (0, h); the
        // top edge is measured when it is longer for a landscape photo or shorter for a portrait
        // one, otherwise the left edge.
        if ((isLandscape && len01 > len02) || (!isLandscape && len01 < len02)) {
            mAngle = angleBetween(coordinates[6], coordinates[7], coordinates[4], coordinates[5]);
        }
        else {
            mAngle = angleBetween(coordinates[6], coordinates[7], coordinates[0], coordinates[1]);
        }
        DebugLog.log("correctSkew ", " 5555 "+mAngle);
        if(!isRightAngle(mAngle))
        {
        mPrevAngle= rotation;
            if(mAngle>0 && mAngle<90)
         {
         rotation=90;
         }
         else if(mAngle>90 && mAngle<180)
         {
         rotation=180;
         }
         else if(mAngle>180 && mAngle<270)
         {
         rotation=270;
         }
         else if (mAngle>270 &&mAngle <360)
         {
         rotation=360;
         }
         else if(mAngle > 360)
         {
         rotation=0;
         }
        else if(mAngle < 0 && mAngle > -90)
         {
         rotation=-90;
         }
        else if(mAngle < -90 && mAngle > -180)
         {
         rotation=-180;
         }
        else if(mAngle < -180 && mAngle > -270)
         {
         rotation=-270;
         }
        else if(mAngle < -270 && mAngle > -360)
         {
         rotation= -360;
         }
        rotation += mPrevAngle;
            DebugLog.log("correctSkew ", " 6666 "+rotation);
            DebugLog.log("getMidPointOfCurrentMatrix ", " "+getMidPoint()[0]+" __"+getMidPoint()[1]);
            actualMatrix.postRotate(rotation, BitmapHolder.sourceBitmap.getWidth()/2, BitmapHolder.sourceBitmap.getHeight()/2);
            Bitmap.createBitmap(BitmapHolder.sourceBitmap, 0, 0,BitmapHolder.sourceBitmap.getWidth(), BitmapHolder.sourceBitmap.getHeight(),actualMatrix, true);
        }
    }
    // Corners of the photo under the transform: (0,h), (w,h), (w,0), (0,0) as x/y pairs
    private float[] getCoordinates() {
        float[] corners = new float[8];
        float[] matrixValues = new float[9];
        if (transform != null && photoBitmap != null) {
            transform.getValues(matrixValues);
            DebugLog.log("getCoordinates ", " "+photoBitmap.getWidth()+"___"+photoBitmap.getHeight());
            // Each corner is mapped by hand as (a·x + b·y + c, d·x + e·y + f) from the first six
            // matrix values, leaving out perspective. With the identity and a 400 × 300 photo the
            // array holds (0, 300), (400, 300), (400, 0), (0, 0); without a transform or photo all
            // eight values are 0.
            float x1 = (0 * matrixValues[0] + 0 * matrixValues[1] + matrixValues[2]);
            float y1 = (0 * matrixValues[3] + 0 * matrixValues[4] + matrixValues[5]);
            float x2 = (matrixValues[0] * photoBitmap.getWidth() + 0 * matrixValues[1] + matrixValues[2]);
            float y2 = (matrixValues[3] * photoBitmap.getWidth() + 0 * matrixValues[4] + matrixValues[5]);
            float x3 = (0 * matrixValues[0] + matrixValues[1] * photoBitmap.getHeight() + matrixValues[2]);
            float y3 = (0 * matrixValues[3] + matrixValues[4] * photoBitmap.getHeight() + matrixValues[5]);
            float x4 = (matrixValues[0] * photoBitmap.getWidth() + matrixValues[1] * photoBitmap.getHeight() + matrixValues[2]);
            float y4 = matrixValues[5] + (matrixValues[3] * photoBitmap.getWidth() + matrixValues[4] * photoBitmap.getHeight());
            corners[0] = x3;
            corners[1] = y3;
            corners[2] = x4;
            corners[3] = y4;
            corners[4] = x2;
            corners[5] = y2;
            corners[6] = x1;
            corners[7] = y1;
        }
        return corners;
    }
    /**
     * Direction from p1 to p2 in degrees between −180 and 180; since screen y grows downward, (0,
     * 0) to (0, 10) gives 90.
     */
    public float angleBetween(float p1x, float p1y, float p2x, float p2y) {
        float angle = (float) Math.toDegrees(Math.atan2(p2y - p1y, p2x - p1x));
        return angle;
    }
    /**
     * Rounds to whole degrees first, so 89.6 counts as a right angle and 89.4 does not.
     */
    private boolean isRightAngle(float angle)
    {
        float absAngle = Math.abs(Math.round(angle));
        return absAngle == 0 || absAngle == 90 || absAngle == 180 || absAngle == 270 || absAngle == 360 ;
    }
    /**
     * Centre of the mapped photo, taken as the midpoint of the diagonal from corner (0, 0) to
     * corner (w, h).
     */
    private float[] getMidPoint()
    {
        float[] coordinates = getCoordinates();
        float[] mid = new float[2];
        mid[0] = (coordinates[6] + coordinates[2])/2;
        float startY = coordinates[7];
        mid[1] = (coordinates[3] + startY)/2;
        return mid;
    }
    // distance between two points
    protected float distance(float x0, float y0, float x1, float y1) {
        // Euclidean distance; (0, 0) to (3, 4) gives 5.
        x0 -= x1;
        y0 -= y1;
        float dst = (float) Math.sqrt(x0 * x0 + y0 * y0);
        return dst;
    }
    private void openImagePicker() {
        // reading the gallery needs the storage permission on Android 4.1+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Without the permission, only the request is made, and the square and its edits stay.
            // The picker opens only on a call made while the permission is already held.
            requestPermissionWithRationale(Manifest.permission.READ_EXTERNAL_STORAGE,
                    getString(R.string.permission_read_storage_rationale),
                    permissionRequestCode);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, getString(R.string.select_picture)),
                    pickRequestCode);
        }
    }
    /**
     * A picked image replaces photoBitmap and rebuilds the blurred background at scale 0 with the
     * current blurRadius; the centre photo, originalBitmap and currentBitmap, is not changed.
     * Cancelled picks and other request codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        DebugLog.log("resultCode " );
            if (resultCode == Activity.RESULT_OK && requestCode == pickRequestCode) {
                    String path = PathUtils.getPath(getActivity(), intent.getData());
                    displayMetrics = new DisplayMetrics();
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    pickedBitmap = new BitmapLoader(getActivity()).load(path, displayMetrics.widthPixels);
                    photoBitmap = pickedBitmap;
                    squareView.setSquareBitmap(0, false, blurRadius);
                    squareView.invalidate();
            }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    /**
     * Decodes photoPath on a background thread behind a progress dialog, then finishes the
     * activity when decoding failed, or adds a new canvas view sized squareSize × availableSize
     * with the photo as its background pattern. decodePhoto reads displayMetrics, which loadPhoto
     * fills whenever photoPath is set. The dialog is created in the constructor and stored in the
     * fragment's progressDialog field.
     */
    public class LoadPhotoTask extends AsyncTask<Void, Void, Void> {

        private Context context;
        protected Void decodePhoto(Void... params) {
            DebugLog.log("mBitmapPhoto ", "444444 "+photoPath);
            if (photoPath != null) {
                DebugLog.log("mBitmapPhoto ", "5555 "+displayMetrics.widthPixels);
                photoBitmap = new BitmapLoader(context).load(photoPath, displayMetrics.widthPixels);
                DebugLog.log("mBitmapPhoto ", "6666 "+String.valueOf(photoBitmap));
            }
            return null;
        }
        public LoadPhotoTask(Context mContext) {
            context = mContext;
            progressDialog =  ProgressDialogs.create(context, context.getString(R.string.Please));
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }
        @Override
        protected Void doInBackground(Void... params) {
            return decodePhoto(params);
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            finishLoad(result);
        }
        /**
         * Dismisses the dialog only if it is still showing, then branches on the decoded bitmap;
         * the new SquareCanvasView reads currentBitmap in its constructor.
         */
        protected void finishLoad(Void result) {
            if(progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if(photoBitmap == null) {
                getActivity().finish();
            } else {
                squareView = new SquareCanvasView(getActivity(), squareSize, availableSize);
                container.addView(squareView);
                squareView.setPatternBitmap(0, photoBitmap);
            }
        }
    }
}
