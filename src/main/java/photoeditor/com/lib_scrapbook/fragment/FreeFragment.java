/*
 * Runs a freestyle collage editor: a background task decodes the photo paths it was given into
 * bitmaps, and those bitmaps are handed to a FreeView, which the top-bar buttons then drive. Most
 * buttons hide the top bar and add a menu fragment (background, layout, frame, blur or sticker) to
 * the bottom bar. That menu reports back through the listener interfaces implemented here, and
 * closeMenu or restoreMenu pops it and shows the bar again. Several fields are shared by sizing
 * and redrawing: viewWidth, viewHeight, ratio, scaleType, blurEnabled and currentBackground. The
 * filter screen goes on the activity's fragment manager and returns its result through onSave.
 * Saving renders the view and passes the result to the BitmapCallback.
 */
package photoeditor.com.lib_scrapbook.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import photoeditor.com.eraserapp.custom.mobile.square.IgnoreRecycleImageView;
import photoeditor.com.lib_filter.filter.FilterFragment;
import photoeditor.com.lib_filter.filter.gpu.util.BitmapUtil;
import photoeditor.com.lib_scrapbook.R;
import photoeditor.com.lib_scrapbook.ScrapbookCategories;
import photoeditor.com.lib_scrapbook.adapters.BackgroundAdapter;
import photoeditor.com.lib_scrapbook.adapters.FrameAdapter;
import photoeditor.com.lib_scrapbook.adapters.IconAdapter;
import photoeditor.com.lib_scrapbook.adapters.LayoutAdapter;
import photoeditor.com.lib_scrapbook.blur.BlurUtils;
import photoeditor.com.lib_scrapbook.customview.border.BorderCallback;
import photoeditor.com.lib_scrapbook.customview.border.BorderManager;
import photoeditor.com.lib_scrapbook.customview.dialog.ExitDialog;
import photoeditor.com.lib_scrapbook.customview.indicators.ProgressDialogs;
import photoeditor.com.lib_scrapbook.customview.layout.BackgroundManager;
import photoeditor.com.lib_scrapbook.customview.layout.BackgroundRes;
import photoeditor.com.lib_scrapbook.customview.layout.BaseRes;
import photoeditor.com.lib_scrapbook.customview.layout.BitmapResizer;
import photoeditor.com.lib_scrapbook.customview.layout.FreeView;
import photoeditor.com.lib_scrapbook.customview.layout.StickerBorderRes;
import photoeditor.com.lib_scrapbook.util.BitmapLoader;
import photoeditor.com.lib_scrapbook.utils.PathUtils;
import photoeditor.com.lib_scrapbook.utils.ScreenUtils;

/**
 * Implements every menu callback itself, so the same instance is passed to each child fragment's
 * newInstance as its listener and, where asked, as its adapter callback.
 */
public class FreeFragment extends BaseFragment implements FilterFragment.OnSaveListener, BackgroundAdapter.OnBackgroundSelectedListener, FrameAdapter.OnFrameSelectedListener, IconAdapter.OnIconClickListener, LayoutAdapter.OnLayoutSelectedListener,
        BackgroundFragment.Listener, FrameFragment.Listener, BlurFragment.Listener, FreeStickerFragment.Listener, LayoutFragment.Listener, ExitDialog.ExitListener {


    private BorderCallback borderListener;
    private final int defaultSize = 1888;
    private final int defaultFlag = 65303;

    /**
     * Set by loadLayoutPaths from the category keyed by the photo count, so the layouts offered
     * depend on how many photos FreeView holds.
     */
    private List<String> layoutPaths;
    /**
     * Scratch value in showBorderMenu's loop; after the loop it holds only the last border
     * category fetched.
     */
    private List<String> borderPaths;
    /**
     * Scratch value in showStickerMenu's loop, left holding the last sticker category.
     */
    private List<String> stickerPaths;
    /**
     * Scratch value in showBgMenu's loop, left holding the last background category.
     */
    private List<String> bgPaths;

    private ArrayList<Integer> randomHistory = new ArrayList<>();
    private RelativeLayout topBar;
    private ImageView bgButton;
    private ImageView layoutButton;
    private ImageView frameButton;
    private ImageView blurButton;
    private ImageView stickerButton;
    private ImageView scaleButton;
    private ImageView randomButton;
    private BorderManager borderManager;
    /**
     * Layout params of the container around FreeView, captured in bindViews so its top margin can
     * be set there.
     */
    private RelativeLayout.LayoutParams containerParams;
    /**
     * Border last chosen through applyBorder; it is also applied when the bitmaps are first shown,
     * and stays null until a frame is picked.
     */
    private StickerBorderRes stickerBorder;
    private ImageView filterButton;
    private ImageView exitButton;
    private ImageView saveButton;
    private FreeView freeView;
    private FrameLayout freeContainer;
    private IgnoreRecycleImageView previewImage;
    /**
     * Static, so all instances share it. Holds the blur strength in percent. onViewCreated resets
     * it to 30 and onBlurChanged updates it. Divided by maxScale it becomes the blur factor, e.g.
     * 30 gives 0.3.
     */
    public static int scalePercent = 30;
    /**
     * Posts the delayed runnables that restore each button's normal icon after its pressed icon
     * has shown for 100 ms.
     */
    private Handler handler = new Handler();
    /**
     * Null until applyBackground runs; refreshScale checks it so a ratio change before any
     * background is picked redraws nothing.
     */
    private BackgroundRes currentBackground;
    private AdView adView;
    /**
     * Source image for the blur: the picked bitmap if there is one, otherwise a 400x400 resize of
     * the first photo. It is also passed to BlurFragment.
     */
    private Bitmap bgBitmap;
    /**
     * Image chosen through the system picker in onActivityResult; once set, applyBlur uses it
     * instead of the first photo.
     */
    private Bitmap pickedBitmap;
    /**
     * Passed to FreeView's background calls: 0 while ratio is 1, and 1 for the taller 1.25 ratio
     * (set in setRatio).
     */
    private int scaleType;
    /**
     * Height divided by width of FreeView. bindViews sets it to 1 and toggleRatio switches it
     * between 1 and 1.25.
     */
    private float ratio;
    /**
     * Widest FreeView may be: screen width minus 8 dp, in pixels.
     */
    private int maxSize;
    /**
     * Tallest FreeView may be: screen height minus 250 dp, in pixels.
     */
    private int screenSize;
    /**
     * Current FreeView size in pixels, kept in sync by bindViews and setRatio; every rebuild,
     * applySize and background load uses this pair.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Decoded photos, appended on the AsyncTask worker thread and read on the main thread only
     * after onPostExecute.
     */
    private List<Bitmap> bitmapList = new ArrayList<>();
    /**
     * Replaced with a new Handler on each setRatio call.
     */
    private Handler delayHandler;
    /**
     * Set by showBlurMenu and cleared by applyBackground; it decides whether a ratio change
     * redraws the blur or the chosen background.
     */
    private Boolean blurEnabled = false;
    /**
     * Fixed strength that refreshScale uses when blur is on; 0.2 gives a blur radius of (int)(0.2
     * * 55) = 11.
     */
    private Float blurFactor = 0.2F;
    private ArrayList<String> pathCache;
    /**
     * Latest blurred background built by applyBlur and handed to FreeView together with its
     * drawable.
     */
    private Bitmap blurBitmap;
    /**
     * Photo file paths from newInstance, or from the arguments after recreation; loadBitmaps
     * decodes them in order.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Divisor that turns scalePercent into a blur factor between 0 and 1.
     */
    protected final int maxScale = 100;
    /**
     * Size argument passed to FreeView.getResultBitmap when saving.
     */
    private final int SAVE_SIZE = 960;
    protected List<String> imagePaths;

    private RelativeLayout loadingContainer;

    /**
     * Stores the chosen index in layoutIndex and applies it through showApplyingLayout, which
     * blocks touches until the rebuild is done.
     */
    @Override
    public void onLayoutSelected(int index) {
        Log.d("applyLayout ", " " + index);
        layoutIndex = index;
        showApplyingLayout(index);
    }

    /**
     * The position indexes the list built by a BackgroundManager of getBgCount entries.
     */
    @Override
    public void onBackgroundSelected(int position) {
        applyBackground(position);
    }

    /**
     * The position indexes the nine borders of a BorderManager built in applyBorder.
     */
    @Override
    public void onFrameSelected(int position) {
        applyBorder(position);
    }

    @Override
    public void onStickerExit() {
        closeMenu();
    }

    /**
     * Decodes the named asset and adds it to FreeView as a sticker. The child back stack is then
     * popped to close the icon picker.
     */
    @Override
    public void onIconClicked(String iconName) {
        Bitmap iconBitmap = BitmapUtil.decodeAsset(getResources(), iconName);
        freeView.addSticker(iconBitmap);
        getChildFragmentManager().popBackStack();
    }

    /**
     * Dispatches on the view id. Most buttons show their pressed icon, then 100 ms later restore
     * it and act, so the press is visible before a menu animates in.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.free_exit) {
            exitButton.setImageResource(R.drawable.ic_back_press);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitButton.setImageResource(R.drawable.ic_back_free);
                    ExitDialog exitDialog = new ExitDialog(getActivity(), FreeFragment.this);
                    exitDialog.setCancelable(false);
                    exitDialog.show();
                }
            }, 100);
        } else if (id == R.id.btn_free_filter) {
            // The filter screen only opens when FreeView has a bitmap to filter; otherwise a toast
            // asks for a selection.
            if (this.freeView.getBitmapFilter() != null) {
                this.filterButton.setImageResource(R.drawable.ic_filter_free_press);
                this.handler.postDelayed(new Runnable() {
                    public void run() {
                        filterButton.setImageResource(R.drawable.ic_filter_free);
                        // Added to the activity's fragment manager over content_main_free rather
                        // than to the child bottom bar; setUp looks for it there to pop it.
                        // FilterFragment returns its result through onSave.
                        getActivity().getSupportFragmentManager()
                                .beginTransaction()
                                .setCustomAnimations(R.anim.free_slide_right_enter, R.anim.free_slide_left_exit, R.anim.free_slide_left_enter, R.anim.free_slide_left_exit)
                                .add(R.id.content_main_free, FilterFragment.newInstance(freeView.getBitmapFilter(), FreeFragment.this))
                                .addToBackStack(FilterFragment.class.getSimpleName())
                                .commit();
                        Log.d("setFilter ", "input bitmap    " + freeView.getBitmapFilter());
                    }
                }, 100);
            } else {
                Toast.makeText(getActivity(), R.string.done_select, Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.btn_blur) {
            this.blurButton.setImageResource(R.drawable.ic_blur_press);
            this.handler.postDelayed(new Runnable() {
                public void run() {
                    blurButton.setImageResource(R.drawable.ic_blur);
                    showBlurMenu();
                }
            }, 100);
        } else if (id == R.id.btn_frame) {
            this.frameButton.setImageResource( R.drawable.ic_frame_press);
            this.handler.postDelayed(new Runnable() {
                public void run() {
                    frameButton.setImageResource(R.drawable.ic_frame);
                    showBorderMenu();
                }
            }, 100);
        } else if (id == R.id.btn_scale) {
            // The ratio toggles at once with no delay; toggleRatio changes the scale icon itself.
            toggleRatio();
        } else if (id == R.id.btn_sticker) {
            this.stickerButton.setImageResource(R.drawable.ic_sticker_press);
            this.handler.postDelayed(new Runnable() {
                public void run() {
                    stickerButton.setImageResource(R.drawable.ic_sticker);
                    showStickerMenu();
                }
            }, 100);
        } else if (id == R.id.free_btn_bg) {
            this.bgButton.setImageResource(R.drawable.ic_bg_press);
            this.handler.postDelayed(new Runnable() {
                public void run() {
                    bgButton.setImageResource(R.drawable.ic_bg);
                    showBgMenu();
                }
            }, 100);
        } else if (id == R.id.free_btn_layout) {
            this.layoutButton.setImageResource(R.drawable.ic_layout_press);
            this.handler.postDelayed(new Runnable() {
                public void run() {
                    layoutButton.setImageResource(R.drawable.ic_layout);
                    showLayoutMenu();
                }
            }, 100);
        } else if (id == R.id.free_save) {
            // Only the icon reset is delayed; the render and the callback below run straight away.
            this.saveButton.setImageResource(R.drawable.ic_save_press);
            this.handler.postDelayed(new Runnable() {
                public void run() {
                    saveButton.setImageResource(R.drawable.ic_save);
                }
            }, 100);

            Bitmap bitmap = freeView.getResultBitmap( SAVE_SIZE);
            Log.d("savebitmap "," "+bitmap.getWidth()+"__"+bitmap.getHeight());
            // The callback is null when newInstance was given null, or after recreation inside a
            // host that is not a BitmapCallback; in both cases the rendered bitmap is not
            // delivered.
            if (bitmapCallback != null) {
                bitmapCallback.onBitmapReady(bitmap);
            }
        } else if (id == R.id.img_random) {
            this.randomButton.setImageResource(R.drawable.bt_random_press);
            this.handler.postDelayed(new Runnable() {
                public void run() {
                    randomButton.setImageResource(R.drawable.bt_random);
                }
            }, 100);
            // Random layout that avoids the current compose index by stepping one forward. With
            // more than one photo the draw is 0..4, so the result is 0..5 (current 4, drawn 4,
            // gives 5). Otherwise the draw is 0..1 and the result is 0..2.
            Random random = new Random();
            int cellCount = freeView.getCellCount();
            int currentIndex = freeView.getComposeIndex();
            Log.d("currentIndex "," "+currentIndex);
            if (cellCount > 1) {
                int nextInt = random.nextInt(5);
                if (nextInt == currentIndex) {
                    nextInt++;
                    if (nextInt > 5) {
                        nextInt -= 2;
                    }
                }
                layoutIndex = nextInt;
                showApplyingLayout(nextInt);
            } else {
                int nextInt = random.nextInt(2);
                if (nextInt == currentIndex) {
                    nextInt++;
                    if (nextInt > 2) {
                        nextInt -= 2;
                    }
                }
                layoutIndex = nextInt;
                showApplyingLayout(nextInt);
            }
        }
    }

    /**
     * Called by ExitDialog when the user confirms leaving; it finishes the whole host activity.
     */
    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    /**
     * Called by FilterFragment with the filtered image; a null result leaves FreeView's current
     * filter in place.
     */
    @Override
    public void onSave(Bitmap bitmap) {
        if (bitmap != null) {
            freeView.setFilter(bitmap);
        }
    }

    /**
     * Wires the buttons and sizes FreeView to the largest square that fits between the bars,
     * recording that size in viewWidth and viewHeight.
     */
    @Override
    protected void bindViews() {
        findView(R.id.free_btn_bg).setOnClickListener(this);
        findView(R.id.free_btn_bg).setOnClickListener(this);
        findView(R.id.free_btn_layout).setOnClickListener(this);
        findView(R.id.btn_frame).setOnClickListener(this);
        findView(R.id.btn_blur).setOnClickListener(this);
        findView(R.id.btn_sticker).setOnClickListener(this);
        findView(R.id.btn_scale).setOnClickListener(this);
        findView(R.id.btn_free_filter).setOnClickListener(this);
        loadingContainer = (RelativeLayout) findView(R.id.free_container_loading);
        this.filterButton = (ImageView) findView(R.id.img_free_filter);
        this.exitButton = (ImageView) findView(R.id.free_exit);
        this.saveButton = (ImageView) findView(R.id.free_save);
        this.randomButton = (ImageView) findView(R.id.img_random);
        this.freeView = (FreeView) findView(R.id.free_view);
        this.freeContainer = (FrameLayout) findView(R.id.container_free);
        this.bgButton = (ImageView) findView(R.id.img_free_bg);
        this.layoutButton = (ImageView) findView(R.id.img_free_layout);
        this.frameButton = (ImageView) findView(R.id.img_free_frame);
        this.blurButton = (ImageView) findView(R.id.img_free_blur);
        this.stickerButton = (ImageView) findView(R.id.img_free_sticker);
        this.scaleButton = (ImageView) findView(R.id.img_free_scale);

        this.exitButton.setOnClickListener(this);
        this.saveButton.setOnClickListener(this);
        this.randomButton.setOnClickListener(this);
        this.topBar = (RelativeLayout) findView(R.id.topbar);

        scaleButton.setImageResource(R.drawable.ic_ratio_45);
        this.containerParams = (RelativeLayout.LayoutParams) this.freeContainer.getLayoutParams();
        // Reserves 250 dp of the screen height for the top bar, bottom bar and ad.
        screenSize = ScreenUtils.dpToPx(getActivity(), ScreenUtils.getScreenHeightDp(getActivity()) - 250);
        maxSize = ScreenUtils.getScreenWidth(getActivity()) - ScreenUtils.dpToPx(getActivity(), 8.0F);

        // Takes the smaller of the two limits. For a 360x640 dp screen at density 2, maxSize is
        // 720 - 16 = 704 and screenSize is (640 - 250) * 2 = 780, so the view is 704x704. If
        // screenSize were 600, the view would be 600x600.
        if (this.screenSize > (int) (maxSize + 0.5F)) {
            containerParams.topMargin = ScreenUtils.dpToPx(getActivity(), 50);

            FrameLayout.LayoutParams freeParams = (FrameLayout.LayoutParams) this.freeView.getLayoutParams();
            freeParams.width = maxSize;
            freeParams.height = (int) (maxSize + 0.5F);

            ratio = 1;
            viewWidth = freeParams.width;
            viewHeight = freeParams.height;
        } else {
            containerParams.topMargin = ScreenUtils.dpToPx(getActivity(), 50);
            FrameLayout.LayoutParams freeParams = (FrameLayout.LayoutParams) this.freeView.getLayoutParams();
            freeParams.width = (int) (screenSize + 0.5F);
            freeParams.height = screenSize;
            ratio = 1;
            viewWidth = freeParams.width;
            viewHeight = freeParams.height;
        }
    }

    /* LOAD BIMAPS */
    private void loadBitmaps() {

        // Runs on the AsyncTask worker thread. Every path uses the same bound, computed from the
        // total count, and the decoded results are appended to bitmapList; one that fails to
        // decode is skipped, so the first entry is the first photo shown.
        for (int i = 0; i < pathList.size(); i++) {
            Bitmap bitmap = BitmapLoader.loadFromPath(pathList.get(i), getMaxSizeForCount(pathList.size()));
            if (bitmap != null) {
                bitmapList.add(bitmap);
            }
        }
    }

    /**
     * Chooses the longest-side bound for decoding from the photo count, so more photos get smaller
     * bitmaps. When lowMemory is true the larger bound of each pair is used; for example, 3 photos
     * give 700 instead of 500. Counts outside 1 to 9, including 0, get 612.
     */
    public int getMaxSizeForCount(int size) {
        int maxSize;
        switch (size) {
            case 1:
                maxSize = lowMemory ? 960 : 800;
                break;
            case 2:
                maxSize = lowMemory ? 800 : 600;
                break;
            case 3:
                maxSize = lowMemory ? 700 : 500;
                break;
            case 4:
                maxSize = lowMemory ? 600 : 400;
                break;
            case 5:
                maxSize = lowMemory ? 520 : 340;
                break;
            case 6:
                maxSize = lowMemory ? 460 : 300;
                break;
            case 7:
                maxSize = lowMemory ? 450 : 300;
                break;
            case 8:
                maxSize = lowMemory ? 430 : 280;
                break;
            case 9:
                maxSize = lowMemory ? 400 : 260;
                break;
            default:
                maxSize = 612;
                break;
        }
        return maxSize;
    }

    /**
     * False until checkMemoryClass runs; it must be set before BitmapLoadTask starts because
     * getMaxSizeForCount reads it.
     */
    private boolean lowMemory = false;

    /**
     * Reads the per-app heap limit in megabytes. A limit above 32 sets lowMemory to true, which
     * makes getMaxSizeForCount return the larger bounds; for example, 48 gives true and 32 gives
     * false.
     */
    private void checkMemoryClass() {
        ActivityManager am = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        if (am.getMemoryClass() <= 32) {
            lowMemory = false;
        } else {
            lowMemory = true;
        }
        Log.d("xxxxxxx", " " + am.getMemoryClass());
    }

    // --------------- Load Template --------------- //

    public void loadLayoutPaths(int location) {
        // The key is built from the photo count, so 3 photos read the "layout_3" category.
        layoutPaths = ScrapbookCategories.categories.get("layout_" + location);
    }


    /**
     * Stays at -1 until a layout is chosen from the menu or by the random button.
     */
    private int layoutIndex = -1;

    /**
     * Runs on the main thread after loading. If no photo decoded, nothing is shown. Otherwise the
     * list and border go in, FreeView is rebuilt, and it starts on compose index 0 at the current
     * view size.
     */
    private void showComposedBitmaps() {
        Log.d("withTemplateAndCollage ", " " + bitmapList.size());
        if (bitmapList.size() > 0) {
            freeView.bitmapCount = bitmapList.size();
            freeView.setBitmapList(bitmapList);
            freeView.setStickerBorderRes(stickerBorder);
            freeView.rebuild();
            freeView.setComposeIndex(0);
            freeView.applySize(viewWidth, viewHeight);
            freeView.invalidate();
        }
    }

    //-------------------------end layout template-------------------//

    // ------------------------start effect background------------------//

    private void showBgMenu() {
        // Uses the fifth entry of each category bg_1 to bg_9 as its thumbnail, so each category
        // needs at least five entries. Background 0 is applied at once, before the user picks one.
        ArrayList<String> bgPathList = new ArrayList<>();
        for (int i = 1; i <= 9; i++) {
            bgPaths = ScrapbookCategories.categories.get("bg_" + i);
            bgPathList .add(bgPaths.get(4));
            Log.d("addFramentBg ", " " + bgPathList .get(i - 1));
        }
        applyBackground(0);
        this.topBar.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.free_topbar_down));
        this.topBar.setVisibility(View.GONE);
        // Goes on the child back stack, so closeMenu, restoreMenu and setUp can each remove it
        // with a single popBackStack.
        getChildFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.free_menu_up, R.anim.free_menu_down, R.anim.free_menu_pop_enter, R.anim.free_menu_pop_exit)
                .add(R.id.bottombar_free, BackgroundFragment.newInstance(null, bgPathList , this, this))
                .addToBackStack("")
                .commit();
    }

    /**
     * Picks the layout category from the number of photos FreeView currently holds before opening
     * the menu.
     */
    private void showLayoutMenu() {
        loadLayoutPaths(freeView.getCountBitmapFromList());
        this.topBar.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.free_topbar_down));
        this.topBar.setVisibility(View.GONE);
        getChildFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.free_menu_up, R.anim.free_menu_down, R.anim.free_menu_pop_enter, R.anim.free_menu_pop_exit)
                .add(R.id.bottombar_free, LayoutFragment.newInstance(null, this, this, layoutPaths))
                .addToBackStack("")
                .commit();
    }

    /**
     * Uses the second entry of each category border_1 to border_9 as its thumbnail, so each needs
     * at least two entries.
     */
    private void showBorderMenu() {
        ArrayList<String> borderList = new ArrayList<>();
        for (int i = 1; i <= 9; i++) {
            borderPaths = ScrapbookCategories.categories.get("border_" + i);
            borderList.add(borderPaths.get(1));
            Log.d("addFramentBg ", " " + borderList.get(i - 1));
        }
        this.topBar.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.free_topbar_down));
        this.topBar.setVisibility(View.GONE);
        getChildFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.free_menu_up, R.anim.free_menu_down, R.anim.free_menu_pop_enter, R.anim.free_menu_pop_exit)
                .add(R.id.bottombar_free, FrameFragment.newInstance(null, this, this, borderList))
                .addToBackStack("")
                .commit();
    }

    /**
     * Turns blur on and draws the blur at the current scalePercent before opening the menu.
     * BlurFragment receives bgBitmap as set by that applyBlur call.
     */
    private void showBlurMenu() {
        blurEnabled = true;
        applyBlur(((float) scalePercent) / maxScale);
        freeView.loadBackgroundImage(null, viewWidth, viewHeight, 2);
        this.topBar.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.free_topbar_down));
        this.topBar.setVisibility(View.GONE);
        Log.d("NHANH", "run");
        getChildFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.free_menu_up, R.anim.free_menu_down, R.anim.free_menu_pop_enter, R.anim.free_menu_pop_exit)
                .add(R.id.bottombar_free, BlurFragment.newInstance(null, this, bgBitmap))
                .addToBackStack("")
                .commit();
    }

    /**
     * Reads the keys "sticker1" to "sticker12" and takes the first entry of each as the menu icon.
     */
    private void showStickerMenu() {
        ArrayList<String> iconList = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            stickerPaths = ScrapbookCategories.categories.get("sticker" + i);
            iconList.add(stickerPaths.get(0));
            Log.d("lisStickerIcon ", " " + iconList.get(0));
        }
        this.topBar.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.free_topbar_down));
        this.topBar.setVisibility(View.GONE);
        getChildFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.free_menu_up, R.anim.free_menu_down, R.anim.free_menu_pop_enter, R.anim.free_menu_pop_exit)
                .add(R.id.bottombar_free, FreeStickerFragment.newInstance(null, iconList, this, this))
                .addToBackStack("")
                .commit();
    }

    /**
     * Shared by the layout menu and the random button. The index is set before rebuild so the
     * rebuild uses it, and the current view size is reapplied afterwards.
     */
    private void applyComposeIndex(int index) {
        freeView.setComposeIndex(index);
        freeView.rebuild();
        freeView.applySize(viewWidth, viewHeight);
        freeView.invalidate();
    }

    /**
     * Clears blurEnabled so later ratio changes redraw this background instead of the blur. A new
     * BackgroundManager of getBgCount entries is built on each call and indexed by position.
     */
    private void applyBackground(int position) {
        blurEnabled = false;
        currentBackground = (BackgroundRes) new BackgroundManager(getActivity(), getBgCount()).getResList().get(position);
        refreshBackground();
        Log.d("setBGIteam ", " " + scaleType);
        freeView.setBackgroundRes(currentBackground, scaleType);
        // The image reloads again only when the resource names a non-empty image file;
        // refreshBackground has already loaded it once.
        if (!(currentBackground.getImageFileName() == null || "".equals(currentBackground.getImageFileName()))) {
            freeView.loadBackgroundImage(currentBackground, viewWidth, viewHeight, scaleType);
        }
    }

    /**
     * Nine, matching the nine thumbnails built in showBgMenu.
     */
    public int getBgCount() {
        return 9;
    }

    /**
     * Both branches make the same call, so the background is always reloaded at the current view
     * size and scaleType.
     */
    private void refreshBackground() {
        Log.d("current_bgScaleType ", " " + scaleType);
        freeView.setBackgroundRes(currentBackground, scaleType);
        if ((currentBackground.getImageFileName() == null || "".equals(currentBackground.getImageFileName())) && (currentBackground.getIconFileName() == null || "".equals(currentBackground.getIconFileName())))
            freeView.loadBackgroundImage(currentBackground, viewWidth, viewHeight, scaleType);
        else
            freeView.loadBackgroundImage(currentBackground, viewWidth, viewHeight, scaleType);
    }

    /**
     * The top margin is always 50 dp; the bottom margin is 50 dp when ratio is 0 and 120 dp
     * otherwise.
     */
    private void updateContainerMargins(int ratio) {
        if (this.freeContainer != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.freeContainer.getLayoutParams();
            if (ratio == 0) {
                params.setMargins(0, ScreenUtils.dpToPx(getActivity(), 50.0f), 0, ScreenUtils.dpToPx(getActivity(), 50.0f));
            } else {
                params.setMargins(0, ScreenUtils.dpToPx(getActivity(), 50.0f), 0, ScreenUtils.dpToPx(getActivity(), 120.0f));
            }
            this.freeContainer.setLayoutParams(params);
        }
    }

    /**
     * Builds a BorderManager of nine entries on each call. A null border leaves the previous
     * stickerBorder in place. The result is cast to StickerBorderRes.
     */
    private void applyBorder(int position) {
        borderManager = new BorderManager(getActivity(), 9);
        BaseRes border = null;
        if (borderManager != null) {
            border = borderManager.getBorder(position);
        }
        if (border != null) {
            this.stickerBorder = (StickerBorderRes) border;
            this.freeView.setStickerBorderRes(this.stickerBorder);
        }
    }

    //---------------------------end effect background------------------//
    private void toggleRatio() {
        if (ratio == 1.0F) {
            scaleButton.setImageResource(R.drawable.ic_ratio_press_11);
            setRatio(1.25f);
        } else if (ratio == 1.25f) {
            scaleButton.setImageResource(R.drawable.ic_ratio_45);
            setRatio(1);

        }

        if (blurEnabled) {
            applyBlur(((float) scalePercent) / maxScale);
        }
        freeView.rebuild();
        freeView.applySize(viewWidth, viewHeight);

    }

    /**
     * Keeps FreeView at width-to-height 1:ratio within both limits. With maxSize 704 and ratio
     * 1.25 the height would be 880; if screenSize is 780, that does not fit. The width then
     * becomes (int)(780 / 1.25 + 0.5) = 624, giving 624x780.
     */
    private void setRatio(float ratio) {
        delayHandler = new Handler();

        this.ratio = ratio;
        if (!blurEnabled) {
        }
        if (ratio == 1) {
            scaleType = 0;
        } else {
            scaleType = 1;
        }

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) freeView.getLayoutParams();

        if (screenSize > (int) (maxSize * this.ratio + 0.5F)) {
            params.width = maxSize;
            params.height = (int) (maxSize * this.ratio + 0.5F);
        } else {
            params.width = (int) (screenSize / this.ratio + 0.5F);
            params.height = screenSize;
        }
        viewWidth = params.width;
        viewHeight = params.height;
        freeView.setLayoutParams(params);
        // Must follow the size update, because the background and blur redraws read viewWidth and
        // viewHeight.
        refreshScale();
        // The border callback is set again 5 ms after the resize rather than in the same pass.
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                freeView.setBorderCallback(borderListener);
            }
        }, 5);

    }

    /**
     * With blur on, the redraw uses the fixed blurFactor rather than scalePercent. Otherwise the
     * background is redrawn only if one has been chosen.
     */
    private void refreshScale() {
        if (blurEnabled) {
            applyBlur(blurFactor);
        } else if (currentBackground != null) {
            refreshBackground();
        }
    }

    /**
     * On API 16 and above, reading storage needs READ_EXTERNAL_STORAGE to be granted first. The
     * chooser's result returns to onActivityResult under pickRequestCode.
     */
    private void pickImage() {
        Log.d("img_preview ", " 333333  ");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Log.d("img_preview ", " 4444444  ");
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, getString(R.string.select_picture)), pickRequestCode);
        } else {
            // permission has not been granted.
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.permission_read_storage_rationale), PERMISSION_REQUEST_CODE);
        }
    }


    /**
     * Request code matched in onActivityResult to recognise the picker result.
     */
    private int pickRequestCode = 1;

    /**
     * Does nothing until at least one photo is loaded. The source is resized to 400x400 and then
     * blurred with radius (int)(factor * 55); for example, 0.3 gives 16. A factor of 0 shows the
     * resized copy unblurred.
     */
    private void applyBlur(float factor) {
        if (bitmapList != null && bitmapList.size() > 0) {
            Log.i("luca", "bgBitmap == null || bgBitmap.isRecycled()");

            if (pickedBitmap == null) {
                if (bitmapList.get(0) != null && !bitmapList.get(0).isRecycled()) {
                    bgBitmap = BitmapResizer.resize(bitmapList.get(0), 400, 400);
                }
            } else {
                bgBitmap = pickedBitmap;
            }
            Log.d("blurBitmap ", " 1111" + bgBitmap.getHeight() + "__" + bgBitmap.getWidth());
            blurBitmap = BitmapResizer.resize(bgBitmap, 400, 400);
            if (factor != 0) {

                blurBitmap = BlurUtils.blur(blurBitmap, (int) (factor * 55), true);
            }
            if (blurBitmap != null && !blurBitmap.isRecycled()) {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), blurBitmap);
                bitmapDrawable.setDither(true);
                freeView.setBlurBackground(bitmapDrawable, blurBitmap);
            }
        }

    }

    /**
     * Handles back by closing the innermost layer first. An IconStickerFragment in the child
     * content area is popped first, then the activity's FilterFragment, then any open bottom-bar
     * menu. With none of them open, the exit dialog appears.
     */
    @Override
    public void setUp() {

        Fragment currentFragment = getChildFragmentManager().findFragmentById(R.id.content_main_free);
        Fragment fragmentFilter = getActivity().getSupportFragmentManager().findFragmentById(R.id.content_main_free);
        Fragment fragmentBottomBar = getChildFragmentManager().findFragmentById(R.id.bottombar_free);
        Log.d("fragmentxxx ", " " + currentFragment);
        if (currentFragment != null) {
            if (currentFragment instanceof IconStickerFragment) {
                getChildFragmentManager().popBackStack();
            }

        } else {
            if (fragmentFilter != null && fragmentFilter instanceof FilterFragment) {
                getActivity().getSupportFragmentManager().popBackStack();
            } else {
                if (fragmentBottomBar != null) {
                    if (fragmentBottomBar instanceof BackgroundFragment) {
                        restoreMenu();
                    } else if (fragmentBottomBar instanceof LayoutFragment) {
                        restoreMenu();
                    } else if (fragmentBottomBar instanceof FrameFragment) {
                        restoreMenu();
                    } else if (fragmentBottomBar instanceof BlurFragment) {
                        restoreMenu();
                    } else if (fragmentBottomBar instanceof FreeStickerFragment) {
                        restoreMenu();
                    }
                } else {
                    ExitDialog exitDialog = new ExitDialog(getActivity(), this);
                    exitDialog.setCancelable(false);
                    exitDialog.show();
                }
            }
        }
    }

    /**
     * Pops the open menu and slides the top bar back in, the same steps as closeMenu.
     */
    private void restoreMenu() {
        getChildFragmentManager().popBackStack();
        this.topBar.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.free_topbar_up));
        this.topBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackgroundExit() {
        closeMenu();
    }

    @Override
    public void onExit() {
        closeMenu();
    }

    @Override
    public void onFrameExit() {
        closeMenu();

    }

    @Override
    public void onBlurExit() {
        closeMenu();
    }

    /**
     * Filled in onActivityResult so the picked image can be bounded by the screen width in pixels.
     */
    private DisplayMetrics dm;

    /**
     * Stores the value so later redraws use it, then redraws the blur; for example, 50 gives
     * factor 0.5 and radius 27.
     */
    @Override
    public void onBlurChanged(int value) {
        scalePercent = value;
        applyBlur(((float) value) / maxScale);
    }

    /**
     * Tapping the preview in BlurFragment opens the image picker, whose result becomes the blur
     * source.
     */
    @Override
    public void onPreviewClick() {
        Log.d("img_preview ", " 222222  ");
        pickImage();
    }

    /**
     * Acts only on a successful pick. The returned Uri is resolved to a file path and loaded with
     * the screen width as its bound. The blur is redrawn so the new image shows at once.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == pickRequestCode) {
                String filePath = PathUtils.getPath(getActivity(), data.getData());
                dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                BitmapLoader fileLoader = new BitmapLoader(getActivity());
                pickedBitmap = fileLoader.load(filePath, dm.widthPixels);
                Log.d("mBitmaPick "," "+pickedBitmap);
                applyBlur(((float) scalePercent) / maxScale);
            }
        }
    }

    private void closeMenu() {
        getChildFragmentManager().popBackStack();
        this.topBar.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.free_topbar_up));
        this.topBar.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a progress dialog and blocks touches. After 300 ms it applies the index on the main
     * thread, then re-enables touches 100 ms later. Waiting first lets the dialog draw before the
     * rebuild runs.
     */
    private void showApplyingLayout(final int index) {
        final ProgressDialog progress = ProgressDialogs.create(getActivity());
        progress.show();
        // block touches while the layout is being applied
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                applyComposeIndex(index);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progress.dismiss();
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                }, 100);
            }
        }, 300);
    }

    /**
     * The dialog is created when the task is constructed in onViewCreated. It is shown before
     * decoding starts and dismissed after all paths are tried, then the bitmaps are shown.
     */
    class BitmapLoadTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog dialog = ProgressDialogs.create(getActivity());

        @Override
        protected Void doInBackground(Void... params) {
            // Decodes every path off the main thread, since each decode reads a file.
            loadBitmaps();
            Log.d("LoadBitmapFromPath ", " 111");
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            Log.d("LoadBitmapFromPath ", " 222");
            showComposedBitmaps();
        }
    }

    //-----------------------------start Init Ads-----------------------------//
    private void initAdView() {
        adView = (AdView) getView().findViewById(R.id.free_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    //-----------------------------End Init Ads-----------------------------//
    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    private BitmapCallback bitmapCallback;

    /**
     * The callback and path list are held in fields, and the path list is also kept in the
     * arguments, so a fragment the system recreates gets its photos back (see onCreate).
     */
    public static FreeFragment newInstance(Bundle bundle, ArrayList<String> pathList, BitmapCallback bitmapCallback) {
        FreeFragment fragment = new FreeFragment();
        fragment.bitmapCallback = bitmapCallback;
        fragment.pathList = pathList;
        Bundle args = bundle == null ? new Bundle() : bundle;
        args.putStringArrayList(KEY_PATHS, pathList);
        fragment.setArguments(args);
        Log.d("FreeFragment ", "");
        return fragment;
    }

    /**
     * Argument key holding the photo paths for recreation.
     */
    private static final String KEY_PATHS = "free_paths";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system through the default constructor: the paths come back from the
        // arguments, and the callback from the host activity when it is one (the collage's host
        // passes itself).
        if (savedInstanceState != null) {
            pathList = getArguments().getStringArrayList(KEY_PATHS);
            if (getActivity() instanceof BitmapCallback) {
                bitmapCallback = (BitmapCallback) getActivity();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_free, container, false);
    }

    /**
     * Resets the static blur percent and scaleType for each new view. checkMemoryClass runs before
     * the load task because the decode bounds depend on lowMemory.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        scalePercent = 30;
        scaleType = 0;
        initAdView();
        checkMemoryClass();
        initImageLoader(getActivity());
        new BitmapLoadTask().execute();

    }

    /**
     * Destroys the ad view before the fragment's view goes away.
     */
    @Override
    public void onDestroyView() {
        adView.destroy();
        super.onDestroyView();
    }

    public enum BgType {
        BG_11,
        BG_54,
        BG_NOFG
    }

}
