/*
 * Builds a composite picture from four layers: an erased foreground image, a background picked
 * from the gallery or camera, and stickers and text placed on collageView. The foreground is
 * loaded from the "img_path_er" intent extra into touchImage, and any picked background goes into
 * bgImage. Toolbar buttons open menu fragments in bg_menu, or full-screen fragments in
 * container_layout, and those fragments call back through the listener interfaces to change
 * collageView's current item. Back, exit, save and camera first close any open menu by popping the
 * back stack. Save then flattens every layer with composeResult and passes the result to a
 * background save task.
 */
package photoeditor.com.eraserapp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.annotation.ColorInt;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import clear.background.image.eraser.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import photoeditor.com.eraserapp.MainActivity;
import photoeditor.com.eraserapp.adapter2.FontAdapter;
import photoeditor.com.eraserapp.custom.mobile.zoom.ImageViewTouch;
import photoeditor.com.eraserapp.editmenu.IconAdapter;
import photoeditor.com.eraserapp.editmenu.OnMenuOpenListener;
import photoeditor.com.eraserapp.fragment.StickerMenuFragment;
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
import photoeditor.com.lib_scrapbook.customview.dialog.ExitDialog;
import photoeditor.com.lib_scrapbook.util.BitmapLoader;
import photoeditor.com.lib_scrapbook.utils.PathUtils;

/**
 * Each implemented listener lets a fragment or collage item call straight back here. Most
 * callbacks act on whatever collageView.getCurrentItem() returns and then invalidate the view so
 * it redraws.
 */
public class BackgroundActivity extends BaseActivity implements View.OnClickListener,
        View.OnTouchListener, OnMenuOpenListener.OnMenuSelectListener, IconAdapter.IconClickListener,
        FontAdapter.FontListener, OpacityFragment.OpacityListener, TextSettingFragment.TextSettingListener,
        CollageItem.OnItemActionListener, FilterFragment.OnSaveListener, ExitDialog.ExitListener {

    /**
     * Holds the sticker and text items; its item list is the source for the sticker and text
     * layers in composeResult.
     */
    private CollageView collageView;
    private RelativeLayout containerBg;
    /**
     * Shows the foreground image; its image matrix positions currentBitmap when the result is
     * composed.
     */
    private ImageViewTouch touchImage;
    /**
     * Foreground bitmap; a filter result delivered through onSave replaces it.
     */
    private Bitmap currentBitmap;
    private ViewGroup containerLayout;
    private FrameLayout bgMenu;


    private boolean isSaving = false;
    /**
     * Request codes matched in onActivityResult to tell a camera result from a gallery result.
     */
    private static final int REQUEST_CAMERA = 1888;
    private static final int REQUEST_GALLERY = 2;
    /**
     * Height of the bottom menu, measured once after the first layout; it stays 0 until the posted
     * runnable in initViews has run.
     */
    private int toolbarHeight;

    /**
     * Background bitmap; null until a gallery or camera image loads, and composeResult skips the
     * background while it is null.
     */
    private Bitmap pickedBitmap;
    private ImageViewTouch bgImage;
    private DisplayMetrics displayMetrics;
    /**
     * File Uri of the camera output file, used to read the photo back; it is saved and restored
     * across recreation.
     */
    private Uri cameraUri;
    private FrameLayout bgMenuLayout;
    private StickerItem currentSticker;

    /**
     * Path of the last camera photo; saveBitmap later overwrites it with the saved file's path.
     */
    private String imagePath = null;
    private float fitRatio;
    /**
     * Last composed picture, recycled at the start of each new composeResult call.
     */
    private Bitmap resultBitmap = null;
    /**
     * Multiplier applied to the menu height in adjustContainerHeight; for example, a 200 px menu
     * reserves 360 px.
     */
    private final float containerRatio = 1.8f;
    /**
     * Reassigned on each pass of the sticker-button loop, so after the loop it holds the
     * "sticker12" category list.
     */
    private List<String> stickerNames = new ArrayList<>();

    /**
     * Snapshots of the collage items, rebuilt by collectLayers on every compose; they are not kept
     * in step with later edits.
     */
    private ArrayList<StickerDrawable> stickerLayers = new ArrayList<>();
    private ArrayList<TextDrawable> textLayers = new ArrayList<>();

    /**
     * The camera Uri is restored before anything else, so a camera result delivered to a recreated
     * activity can still find the file.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cameraUri = savedInstanceState == null ? null : (Uri) savedInstanceState.getParcelable("camera_uri");
        setContentView(R.layout.content_background);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initViews();

        // Loaded on the main thread before layout; touchImage only receives it after the layout
        // pass in the posted runnable.
        currentBitmap = loadSourceBitmap();

        // View heights are 0 until the first layout pass. Posting defers the container resize and
        // the image setup until the sizes are known.
        containerLayout.post(new Runnable() {
            @Override
            public void run() {
                adjustContainerHeight();

                touchImage.setImageBitmap(currentBitmap);

            }

        });

    }

    /**
     * Requires the starting intent to carry extras: getExtras() returns null when it has none, and
     * the chained call would then throw. The screen width in pixels is passed to the loader with
     * the path.
     */
    private Bitmap loadSourceBitmap() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        String path = getIntent().getExtras().getString("img_path_er", null);
        BitmapLoader loader = new BitmapLoader(this);
        return loader.load(path, metrics.widthPixels);
    }

    /**
     * bgMenu and bgMenuLayout are looked up by the same id, so both fields refer to one view. Both
     * image views share this activity as their touch listener.
     */
    private void initViews() {
        collageView = (CollageView) findViewById(R.id.container_photo);
        touchImage = (ImageViewTouch) findViewById(R.id.bg_touchImage);
        bgImage = (ImageViewTouch) findViewById(R.id.bg_image);
        containerBg = (RelativeLayout) findViewById(R.id.container_bg);
        bgMenu = (FrameLayout) findViewById(R.id.bg_menu);
        containerLayout = (ViewGroup) findViewById(R.id.container_layout);
        bgMenuLayout = (FrameLayout) findViewById(R.id.bg_menu);
        findViewById(R.id.eraser_btn_library).setOnClickListener(this);
        findViewById(R.id.eraser_btn_sticker).setOnClickListener(this);
        findViewById(R.id.eraser_btn_txt).setOnClickListener(this);
        findViewById(R.id.eraser_btn_filter).setOnClickListener(this);
        findViewById(R.id.btn_bg_exit).setOnClickListener(this);
        findViewById(R.id.btn_bg_camera).setOnClickListener(this);
        findViewById(R.id.btn_bg_save).setOnClickListener(this);
        // getHeight() returns 0 before layout, so the height is read in a runnable that runs after
        // the view is measured.
        bgMenuLayout.post(new Runnable() {
            @Override
            public void run() {
                toolbarHeight = bgMenuLayout.getHeight();
            }

        });
        touchImage.setOnTouchListener(this);
        bgImage.setOnTouchListener(this);
    }

    /**
     * Adds a new text item in the toolbar colour, makes it the only selection, and opens the text
     * editor in bg_menu. The editor opens expanded and starts from the item's own size and
     * padding.
     */
    private void showTextMenu() {
        hideEditHandles();
        TextItem textItem = new TextItem(collageView);
        textItem.setListener(this);
        textItem.setColor(getResources().getColor(R.color.color_toolbar));

        collageView.addItem(textItem);

        // Clears every selection and then selects the last item, so the editor opened below acts
        // on one item only.
        collageView.clearSelection();
        collageView.invalidate();

        collageView.selectLast();

        Fragment textEditFragment = TextEditFragment.newInstance(R.id.container_photo, this, this);

        Bundle bundle = new Bundle();
        bundle.putBoolean("EXPAND_KEY", true);

        bundle.putFloat("TEXT_SIZE", textItem.getTextSize());
        bundle.putFloat("PADDING_TEXT", textItem.getPadding());
        textEditFragment.setArguments(bundle);
        // The transaction goes on the back stack under the fragment's class name; this adds one
        // entry to the count that the close-menu switches read.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.free_menu_up, R.anim.free_menu_pop_exit,
                        R.anim.free_menu_pop_enter, R.anim.free_menu_pop_exit)
                .add(R.id.bg_menu, textEditFragment)
                .addToBackStack(TextEditFragment.class.getSimpleName()).commit();
    }

    /**
     * The picked image comes back through onActivityResult with REQUEST_GALLERY; the chooser lets
     * the user pick the app that supplies it.
     */
    private void openImagePicker() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_picture)), REQUEST_GALLERY);
    }

    /**
     * Results that are not RESULT_OK, such as a cancelled pick, fall through both branches and
     * change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GALLERY && resultCode == RESULT_OK) {
            hideEditHandles();
            try {
                // Turns the returned content Uri into a file path for BitmapLoader, sized to the
                // screen width like the foreground.
                String backgroundPath = PathUtils.getPath(this, data.getData());
                displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                BitmapLoader loader = new BitmapLoader(getApplicationContext());
                pickedBitmap = loader.load(backgroundPath, displayMetrics.widthPixels);
                bgImage.setImageBitmap(pickedBitmap);
            } catch (IllegalArgumentException exception) {
                exception.printStackTrace();
            }
            if (pickedBitmap == null) {

                Toast.makeText(this, getResources().getString(R.string.img_not_suppot), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            hideEditHandles();
            try {
                // Reads the photo through the file Uri that was saved before the camera started,
                // not through the returned intent, which may be null when EXTRA_OUTPUT is set.
                imagePath = PathUtils.getPath(this, cameraUri);
                displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                BitmapLoader loader = new BitmapLoader(this);
                pickedBitmap = loader.load(imagePath, displayMetrics.widthPixels);
                bgImage.setImageBitmap(pickedBitmap);
                DebugLog.log("imgInputPath", "imgInputPath  " + imagePath);

            } catch (Exception e) {
                DebugLog.log("imgInputPath", "imgInputPath  " + imagePath);
                e.printStackTrace();
            }
            if (imagePath != null) {
            }
        }
    }

    /**
     * Shrinks the photo area so the menu has room. Example: a 1600 px container and a 200 px menu
     * give 1600 − 200 × 1.8 = 1240 px.
     */
    private void adjustContainerHeight() {
        int cropHeight = (int) (containerLayout.getHeight() - bgMenu.getHeight() * containerRatio);
        containerBg.getLayoutParams().height = cropHeight;
    }


    /**
     * Builds a sticker item from the named asset and adds it to the collage. If the asset cannot
     * be read, the item gets a null bitmap.
     */
    private void addSticker(String stickerName) {

        StickerItem stickerItem = new StickerItem(collageView);
        DebugLog.log("nnnnnnn " + stickerName + "__" + collageView);

        stickerItem.setListener(this);
        stickerItem.setBitmap(loadAssetBitmap(this, stickerName));
        DebugLog.log("mmmmm " + collageView);
        collageView.addItem(stickerItem);
        // Seeds the shared opacity value with the new sticker's opacity, so the opacity menu
        // starts from it.
        AppConfig.stickerAlpha = stickerItem.getOpacity();
        collageView.invalidate();
    }

    /**
     * Returns null when the asset cannot be opened (the IOException is swallowed) or when
     * BitmapFactory cannot decode the stream.
     */
    public Bitmap loadAssetBitmap(Context context, String assetName) {

        Bitmap bitmap = null;
        AssetManager assets = context.getAssets();

        try {
            InputStream stream = assets.open(assetName);
            bitmap = BitmapFactory.decodeStream(stream);
            stream.close();
        } catch (IOException e) {
        }

        return bitmap;
    }

    /**
     * Only text items are handled: everything is deselected, and if the text editor is on tab 0 it
     * is told to show tab 0 again.
     */
    @Override
    public void onItemSelected(CollageItem item) {

        if (item instanceof TextItem) {
            Fragment menuFragment = getSupportFragmentManager().findFragmentById(R.id.bg_menu);
            DebugLog.log("dismissKeyboard " + menuFragment);
            collageView.deselectAll();
            if (menuFragment != null && menuFragment instanceof TextEditFragment
                    && ((TextEditFragment) menuFragment).getTab() == 0) {
                ((TextEditFragment) menuFragment).setTab(0);
                DebugLog.log("dismissKeyboard 1");
            }
        }
    }

    /**
     * Ends editing on the collage; it runs before a text item is added and before a picked
     * background is shown.
     */
    public void hideEditHandles() {
        collageView.finishEditing();
    }

    @Override
    public void onItemDeselected(CollageItem item) {

    }

    /**
     * Tapping an item closes whichever menu is in bg_menu. The text editor takes a single pop; the
     * sticker-related menus are popped according to the back stack depth.
     */
    @Override
    public void onItemTapped(CollageItem item) {
        Fragment menuFragment = getSupportFragmentManager().findFragmentById(R.id.bg_menu);
        DebugLog.log("fragment1 " + menuFragment);
        if (menuFragment != null && menuFragment instanceof TextEditFragment) {
            DebugLog.log("btn_text 2222");
            collageView.deselectAll();
            getSupportFragmentManager().popBackStack();
        }

        // This test looks at the same fragment as the text check above, so at most one of the two
        // branches runs.
        if (menuFragment != null &&
                (menuFragment instanceof StickerMenuFragment
                        || menuFragment instanceof StickerFragment
                        || menuFragment instanceof OpacityFragment)) {
            DebugLog.log("btn_text 33333");
            // The index of the last back stack entry (the open menus less one) says how many
            // to pop.
            int count = getSupportFragmentManager().getBackStackEntryCount() - 1;
            // An index of 0, 1 or 2 pops one, two or three entries; any other, nothing. Each
            // popBackStack call queues one pop, so the calls add up.
            switch (count) {
                case 0:
                    getSupportFragmentManager().popBackStack();
                    break;
                case 1:
                    getSupportFragmentManager().popBackStack();
                    getSupportFragmentManager().popBackStack();
                    break;
                case 2:
                    getSupportFragmentManager().popBackStack();
                    getSupportFragmentManager().popBackStack();
                    getSupportFragmentManager().popBackStack();
                    break;

            }




        }
        }

    /**
     * Opens the menu that matches the focused item's kind, unless that menu is already showing.
     */
    @Override
    public void onItemFocused(CollageItem item, boolean expanded) {
        Fragment curFragment = getSupportFragmentManager().findFragmentById(R.id.bg_menu);
        DebugLog.log("curFragment ", " " + curFragment);
        if (item instanceof StickerItem) {
            DebugLog.log("curFragment ", " 000");
            if (curFragment instanceof StickerFragment) {
                DebugLog.log("curFragment ", " 111");
            } else {
                DebugLog.log("curFragment ", " 222");
                // The sticker tool menu is added above whatever is in bg_menu and pushed onto the
                // back stack.
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.free_menu_up, R.anim.free_menu_down,
                                R.anim.free_menu_pop_enter, R.anim.free_menu_pop_exit)
                        .add(R.id.bg_menu, StickerFragment.newInstance(this))
                        .addToBackStack(StickerFragment.class.getSimpleName()).commit();
            }
            // Syncs the shared opacity value with the selected sticker. With no current item,
            // getCurrentItem() is null, and the NullPointerException is swallowed so the old value
            // stays.
            try {
                if (collageView.getCurrentItem().getType() == CollageItem.ItemType.STICKER) {
                    AppConfig.stickerAlpha = ((StickerItem) collageView.getCurrentItem()).getOpacity();
                }
            } catch (NullPointerException e) {
            }
        } else if (item instanceof TextItem) {
            DebugLog.log("curFragment " + curFragment);
            if (curFragment instanceof TextEditFragment) {
                Log.d("curFragment", "22222");
            } else {
                Log.d("curFragment", "333333");
                TextItem textItem = (TextItem) item;
                Fragment textEditFragment = TextEditFragment.newInstance(R.id.container_photo, this, this);
                Bundle bundle = new Bundle();
                // The editor's expand flag is the opposite of the item's expanded state. Example:
                // expanded true gives EXPAND_KEY false.
                bundle.putBoolean("EXPAND_KEY", !expanded);
                bundle.putFloat("TEXT_SIZE", textItem.getTextSize());

                bundle.putFloat("PADDING_TEXT", textItem.getPadding());
                textEditFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.free_menu_up, R.anim.free_menu_down,
                                R.anim.free_menu_pop_enter, R.anim.free_menu_pop_exit)
                        .add(R.id.bg_menu, textEditFragment).addToBackStack(TextEditFragment.class.getSimpleName()).commit();

            }
        }
    }

    /**
     * Releasing an item closes the open menu by the same rules as onItemTapped.
     */
    @Override
    public void onItemReleased(CollageItem item) {
        Fragment menuFragment = getSupportFragmentManager().findFragmentById(R.id.bg_menu);
        int count=0;
        DebugLog.log("FragmentManager", "Found fragment: " + menuFragment);
        if (menuFragment != null && menuFragment instanceof TextEditFragment) {
            collageView.deselectAll();
            getSupportFragmentManager().popBackStack();
        }
        if (menuFragment != null && (menuFragment instanceof StickerMenuFragment
                || menuFragment instanceof StickerFragment
                || menuFragment instanceof OpacityFragment)) {
            // The index of the last back stack entry (the open menus less one) says how many
            // to pop.
            count = getSupportFragmentManager().getBackStackEntryCount() - 1;

            switch (count) {
                case 0:
                    getSupportFragmentManager().popBackStack();
                    break;
                case 1:
                    getSupportFragmentManager().popBackStack();
                    getSupportFragmentManager().popBackStack();
                    break;
                case 2:
                    getSupportFragmentManager().popBackStack();
                    getSupportFragmentManager().popBackStack();
                    getSupportFragmentManager().popBackStack();
                    break;


            }

        }

    }


    /**
     * The slider value is offset by 25 before it becomes the alpha. Example: progress 0 gives
     * alpha 25 and progress 100 gives 125. The cast assumes the current item is a sticker.
     */
    @Override
    public void onOpacityChanged(int progress) {
        StickerItem item = (StickerItem) collageView.getCurrentItem();
        AppConfig.stickerAlpha = progress + 25;
        DebugLog.log("OPACITY", "OPACITY1  " + AppConfig.stickerAlpha);
        item.setOpacity(AppConfig.stickerAlpha);
        collageView.invalidate();
    }


    /**
     * Pushes the opacity menu above the current one. This adds a back stack entry and raises the
     * depth that the close-menu switches read.
     */
    @Override
    public void onOpacity() {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.free_menu_up, R.anim.free_menu_pop_exit,
                        R.anim.free_menu_pop_enter, R.anim.free_menu_pop_exit)
                .add(R.id.bg_menu, OpacityFragment.newInstance(this)).addToBackStack(OpacityFragment.class.getSimpleName()).commit();
    }

    /**
     * Rotates the selected sticker by a fixed step of 2; onRotateCounter passes −2, so each press
     * turns by the same step in the opposite direction.
     */
    @Override
    public void onRotate() {
        StickerItem item = (StickerItem) collageView.getCurrentItem();
        item.rotate(2f);
        collageView.invalidate();
    }

    @Override
    public void onRotateCounter() {
        StickerItem item = (StickerItem) collageView.getCurrentItem();
        item.rotate(-2f);
        collageView.invalidate();
    }

    /**
     * Each move handler passes a direction code (1 up, 2 down, 3 left, 4 right) and an offset of 5
     * along one axis. Negative y moves up, as in screen coordinates.
     */
    @Override
    public void onMoveUp() {
        StickerItem item = (StickerItem) collageView.getCurrentItem();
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

    /**
     * Zoom steps are ×1.05 and ×0.95, which are not inverses. Zooming in and then out leaves the
     * sticker at 1.05 × 0.95 = 0.9975 of its size.
     */
    @Override
    public void onZoomIn() {
        StickerItem item = (StickerItem) collageView.getCurrentItem();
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
     * The font is applied only when the current item is text. A selected sticker ignores the
     * choice.
     */
    @Override
    public void onFontSelected(Typeface typeface) {
        DebugLog.log("font", "=>>>" + typeface);
        if (collageView.getCurrentItem().getType() == CollageItem.ItemType.TEXT) {
            TextItem textItem = (TextItem) collageView.getCurrentItem();
            textItem.setTypeface(typeface);
            collageView.invalidate();
        }
    }

    /**
     * Builds a shader that repeats the asset on both axes and sets it on the current item. The
     * cast assumes that item is text.
     */
    @Override
    public void onPatternSelected(String patternPath) {
        Bitmap bitmap = BitmapUtil.decodeAsset(getResources(), patternPath);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        TextItem textItem = (TextItem) collageView.getCurrentItem();
        textItem.setShader(shader);
        collageView.invalidate();
    }

    /**
     * Clears any pattern shader first, since a shader set on a paint takes the place of its plain
     * colour. With nothing selected, the NullPointerException is swallowed.
     */
    @Override
    public void onColorSelected(@ColorInt int color) {
        DebugLog.log("color " + color);
        try {
            if (collageView.getCurrentItem().getType() == CollageItem.ItemType.TEXT) {
                TextItem textItem = (TextItem) collageView.getCurrentItem();
                textItem.setShader(null);
                textItem.setColor(color);
                collageView.invalidate();
            }
        } catch (NullPointerException e) {
        }

    }

    /**
     * Applies the size only to a text item; with no current item the NullPointerException is
     * swallowed and nothing changes.
     */
    @Override
    public void onSizeChanged(int size) {
        DebugLog.log("setTextSize: ", "=>>>" + size);
        try {
            if (collageView.getCurrentItem().getType() == CollageItem.ItemType.TEXT) {
                TextItem textItem = (TextItem) collageView.getCurrentItem();
                textItem.setTextSize(size);

                collageView.invalidate();
            }
        } catch (NullPointerException e) {
        }
    }


    /**
     * Unlike size and colour, the item's type is not checked before the cast; only a missing item,
     * via the NullPointerException, is tolerated.
     */
    @Override
    public void onPaddingChanged(int padding) {
        try {
            TextItem textItem = (TextItem) collageView.getCurrentItem();
            textItem.setPadding(padding);
            collageView.invalidate();
        } catch (NullPointerException e) {
        }
    }

    /**
     * Deselects every item whenever the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();

        collageView.deselectAll();
        DebugLog.log("kkkkkkkkk ", "22222222");
    }

    /**
     * Writes the bitmap as a PNG named "eraser_" plus a timestamp with seconds. Two saves in the
     * same second get the same name. On success, the file is passed to FileUtils.scanFile.
     */
    private boolean saveBitmap(Bitmap bitmap) {
        DateFormat dateFormat = new DateFormat();
        File outFile = new File(MainActivity.saveImagePath, "eraser_"
                + dateFormat.format("yyyy-MM-dd_HH-mm-ss", (new Date())) + ".png");
        DebugLog.log("output file: " + outFile);
        imagePath = outFile.getAbsolutePath();
        boolean result = ImageSaver.save(bitmap, outFile.getAbsolutePath());

        if (result) {
            FileUtils.scanFile(this, imagePath);
        }


        return result;
    }

    /**
     * Draws the layers into a fresh bitmap the size of collageView: background, then foreground,
     * then stickers, then text. Later layers cover earlier ones. collageView must already be laid
     * out, because Bitmap.createBitmap throws for a width or height of 0.
     */
    public Bitmap composeResult() {
        collectLayers();
        Paint paint = new Paint();
        TextPaint textPaint = new TextPaint();
        paint.setAntiAlias(true);
        // Frees the previous result before allocating the next full-size bitmap.
        if (resultBitmap != null && !resultBitmap.isRecycled()) {
            resultBitmap.recycle();
            resultBitmap = null;
            System.gc();
        }


        resultBitmap = Bitmap.createBitmap(collageView.getWidth(), collageView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        if (pickedBitmap != null) {
            // The background and foreground are placed with their views' current image matrices,
            // so the pan and zoom shown on screen carry into the result.
            canvas.drawBitmap(pickedBitmap, bgImage.getImageViewMatrix(), paint);

        }
        DebugLog.log("bitmapMaster " + touchImage.getWidth() + "___" + touchImage.getHeight());
        DebugLog.log("bitmapMaster ", "1111111 " + collageView.getWidth() + "___" + collageView.getHeight());
        canvas.drawBitmap(currentBitmap, touchImage.getImageViewMatrix(), paint);
        for (int i = 0; i < stickerLayers.size(); i++
                ) {
            // Each sticker's own alpha is set on the shared paint before it is drawn. The alpha
            // stays set after the loop, which is one reason text is drawn with a separate
            // TextPaint.
            paint.setAlpha(stickerLayers.get(i).getAlpha());
            canvas.drawBitmap(stickerLayers.get(i).getBitmap(), stickerLayers.get(i).getMatrix(), paint);
        }

        for (int i = 0; i < textLayers.size(); i++
                ) {
            // Copies colour, typeface and shader from the item's paint onto one reused TextPaint
            // before drawing that text bitmap.
            textPaint.setColor(textLayers.get(i).getPaint().getColor());
            textPaint.setTypeface(textLayers.get(i).getPaint().getTypeface());
            textPaint.setShader(textLayers.get(i).getPaint().getShader());

            canvas.drawBitmap(textLayers.get(i).getBitmap(), textLayers.get(i).getMatrix(), textPaint);
        }
        return resultBitmap;
    }

    /**
     * Rebuilds both layer lists in item order. Because composeResult draws all stickers before all
     * text, any text ends up above every sticker, whatever order the items were added in.
     */
    private void collectLayers() {
        ItemList items = collageView.getListItem();
        currentSticker = new StickerItem(collageView);
        textLayers.clear();
        stickerLayers.clear();
        for (int i = 0; i < items.size(); i++) {
            CollageItem item = items.get(i);
            if (item instanceof StickerItem) {
                // With a scale of 1 scaleMatrix returns a plain copy, so later moves of the item
                // do not change this layer. Each sticker layer keeps its item's opacity.
                stickerLayers.add(new StickerDrawable(item.getBitmap(), scaleMatrix(item.getMatrix(), 1), ((StickerItem) item).getOpacity()));
            } else if (item instanceof TextItem) {
                textLayers.add(new TextDrawable(item.getBitmap(), scaleMatrix(item.getMatrix(), 1), ((TextItem) item).getTextPaint()));
            }
        }
    }

    /**
     * Scales a copy of the matrix about the origin, then adds an extra shift of (scale − 1) times
     * the original translation. Example: dx 100 and scale 2 give 100 × 2 = 200 after postScale,
     * plus 100, so 300. At scale 1 the shift is 0 and the result equals the input.
     */
    private Matrix scaleMatrix(Matrix matrix, float scale) {
        Matrix m = new Matrix(matrix);
        float[] values = new float[9];
        matrix.getValues(values);
        float dx = values[2];
        float dy = values[5];
        DebugLog.log("fitRatioMatrix " + fitRatio);
        m.postScale(scale, scale);
        Matrix shift = new Matrix();
        shift.postTranslate(dx * scale - dx, dy * scale - dy);
        m.postConcat(shift);
        return m;
    }

    /**
     * Back closes things in order of priority. An icon or filter screen in container_layout is
     * popped first; otherwise the menu in bg_menu is closed; with neither open, a non-cancelable
     * exit dialog is shown.
     */
    @Override
    public void onBackPressed() {

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_layout);
        if (fragment != null && fragment instanceof IconFragment) {
            getSupportFragmentManager().popBackStack();
        } else if (fragment != null && fragment instanceof FilterFragment) {
            getSupportFragmentManager().popBackStack();
        } else {
            int count=0;
            Fragment menuFragment = getSupportFragmentManager().findFragmentById(R.id.bg_menu);
            if (menuFragment != null) {
                DebugLog.log("fragment1 " + menuFragment);
                // menuFragment was already checked for null on the enclosing line, so this
                // repeated test is always true here.
                if (menuFragment != null && menuFragment instanceof TextEditFragment) {
                    DebugLog.log("btn_text 2222");
                    collageView.deselectAll();
                    collageView.finishEditing();
                    getSupportFragmentManager().popBackStack();
                }

                if (menuFragment != null &&
                        (menuFragment instanceof StickerMenuFragment
                                || menuFragment instanceof StickerFragment
                                || menuFragment instanceof OpacityFragment)) {
                    DebugLog.log("btn_text 33333");
                    // The index of the last back stack entry (the open menus less one) says how many
                    // to pop.
                    count = getSupportFragmentManager().getBackStackEntryCount() - 1;

                    switch (count) {
                        case 0:
                            getSupportFragmentManager().popBackStack();
                            break;
                        case 1:
                            getSupportFragmentManager().popBackStack();
                            getSupportFragmentManager().popBackStack();
                            break;
                        case 2:
                            getSupportFragmentManager().popBackStack();
                            getSupportFragmentManager().popBackStack();
                            getSupportFragmentManager().popBackStack();
                            break;

                    }


                    collageView.finishEditing();


                }
            } else {
                // The dialog cannot be dismissed by touching outside it or by Back; it reports the
                // choice through this activity as its ExitListener.
                ExitDialog dialog = new ExitDialog(this, this);
                dialog.setCancelable(false);
                dialog.show();

            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept so a photo taken after the screen was recreated is still read from its file.
        outState.putParcelable("camera_uri", cameraUri);
    }

    /**
     * The container background drawable is set again on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        containerBg.setBackground(getResources().getDrawable(R.drawable.backgroud));
    }

    /**
     * Both fragment slots are read once before the switch, so every branch sees the menus as they
     * were when the click arrived.
     */
    @Override
    public void onClick(View v) {
        int count=0;
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_layout);
        Fragment menuFragment = getSupportFragmentManager().findFragmentById(R.id.bg_menu);
        switch (v.getId()) {


            case R.id.eraser_btn_sticker:
                ArrayList<String> stickerIcons = new ArrayList<>();

                // Takes the first name from each of the categories "sticker1" to "sticker12" as
                // that category's icon. Each key must exist and hold a non-empty list, or get()
                // throws.
                for (int i = 1; i <= 12; i++
                        ) {
                    stickerNames = ScrapbookCategories.categories.get("sticker" + i);
                    stickerIcons.add(stickerNames.get(0));
                    Log.d("lisStickerIcon ", " " + stickerIcons.get(i-1));
                }



                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.free_menu_up, R.anim.free_menu_pop_exit,
                                R.anim.free_menu_pop_enter, R.anim.free_menu_pop_exit)
                        .add(R.id.bg_menu, StickerMenuFragment.newInstance(stickerIcons, this, R.id.container_layout))
                        .addToBackStack(StickerMenuFragment.class.getSimpleName()).commit();
                break;
            case R.id.eraser_btn_filter:
                // The filter screen covers container_layout and receives the current foreground.
                // Its result returns through onSave. onBackPressed finds this fragment by its
                // type, not by its back stack name.
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.lidow_slide_right_enter, R.anim.lidow_slide_left_exit,
                                R.anim.lidow_slide_left_enter, R.anim.lidow_slide_left_exit)
                        .add(R.id.container_layout, FilterFragment.newInstance(currentBitmap, this))
                        .addToBackStack("SquareFragment").commit();
                break;

            case R.id.eraser_btn_txt:
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                // Stores the menu height as a string under "txt_height" in the default preferences
                // before the text menu opens. It is "0" if the height has not been measured yet.
                sharedPreferences.edit().putString("txt_height", String.valueOf(toolbarHeight)).apply();
                showTextMenu();
                break;
            case R.id.eraser_btn_library:
                openImagePicker();

                break;
            // Mirrors onBackPressed with two differences: only IconFragment is checked in
            // container_layout, and finishEditing runs for any open menu.
            case R.id.btn_bg_exit:
                if (fragment != null && fragment instanceof IconFragment) {
                    getSupportFragmentManager().popBackStack();
                } else if (menuFragment != null) {
                    DebugLog.log("fragment1 " + menuFragment);
                    if (menuFragment != null && menuFragment instanceof TextEditFragment) {
                        DebugLog.log("btn_text 2222");
                        collageView.deselectAll();
                        collageView.finishEditing();
                        getSupportFragmentManager().popBackStack();
                    }

                    if (menuFragment != null &&
                            (menuFragment instanceof StickerMenuFragment
                                    || menuFragment instanceof StickerFragment
                                    || menuFragment instanceof OpacityFragment)) {
                        DebugLog.log("btn_text 33333");
                        // The index of the last back stack entry (the open menus less one) says how many
                        // to pop.
                        count = getSupportFragmentManager().getBackStackEntryCount() - 1;

                        switch (count) {
                            case 0:
                                getSupportFragmentManager().popBackStack();
                                break;
                            case 1:
                                getSupportFragmentManager().popBackStack();
                                getSupportFragmentManager().popBackStack();
                                break;
                            case 2:
                                getSupportFragmentManager().popBackStack();
                                getSupportFragmentManager().popBackStack();
                                getSupportFragmentManager().popBackStack();
                                break;

                        }


                    }
                    collageView.finishEditing();
                } else {
                    ExitDialog dialog = new ExitDialog(this, this);
                    dialog.setCancelable(false);
                    dialog.show();


                }


                break;
            case R.id.btn_bg_save:

                // Editing is finished and any open menu is closed before the picture is composed.
                collageView.finishEditing();
                if (menuFragment != null) {
                    DebugLog.log("fragment1 " + menuFragment);
                    if (menuFragment != null && menuFragment instanceof TextEditFragment) {
                        DebugLog.log("btn_text 2222");
                        collageView.deselectAll();

                        getSupportFragmentManager().popBackStack();
                    }

                    if (menuFragment != null &&
                            (menuFragment instanceof StickerMenuFragment
                                    || menuFragment instanceof StickerFragment
                                    || menuFragment instanceof OpacityFragment)) {
                        DebugLog.log("btn_text 33333");

                        // The index of the last back stack entry (the open menus less one) says how many
                        // to pop.
                        count = getSupportFragmentManager().getBackStackEntryCount() - 1;

                        // Unlike the back and exit paths, save and camera pop one entry fewer for
                        // the same index. An index of 0 pops nothing, and 3 pops three. Indexes
                        // above 3 pop nothing.
                        switch (count) {
                            case 0:
                                break;
                            case 1:
                                getSupportFragmentManager().popBackStack();
                                break;
                            case 2:
                                getSupportFragmentManager().popBackStack();
                                getSupportFragmentManager().popBackStack();
                                break;
                            case 3:
                                getSupportFragmentManager().popBackStack();
                                getSupportFragmentManager().popBackStack();
                                getSupportFragmentManager().popBackStack();
                                break;

                        }


                    }
                }
                // The picture is composed on the main thread and only the finished bitmap goes to
                // the task. popBackStack is asynchronous, so the menus may still be closing while
                // this runs.
                BitmapTasks.SaveImageTask task = new BitmapTasks.SaveImageTask(this, composeResult());
                task.execute();

                break;
            case R.id.btn_bg_camera:

                collageView.finishEditing();
                if (menuFragment != null) {
                    DebugLog.log("fragment1 " + menuFragment);
                    if (menuFragment != null && menuFragment instanceof TextEditFragment) {
                        DebugLog.log("btn_text 2222");
                        collageView.deselectAll();
                        getSupportFragmentManager().popBackStack();
                    }

                    if (menuFragment != null &&
                            (menuFragment instanceof StickerMenuFragment
                                    || menuFragment instanceof StickerFragment
                                    || menuFragment instanceof OpacityFragment)) {
                        DebugLog.log("btn_text 33333");

                        // The index of the last back stack entry (the open menus less one) says how many
                        // to pop.
                        count = getSupportFragmentManager().getBackStackEntryCount() - 1;

                        switch (count) {
                            case 0:
                                break;
                            case 1:
                                getSupportFragmentManager().popBackStack();
                                break;
                            case 2:
                                getSupportFragmentManager().popBackStack();
                                getSupportFragmentManager().popBackStack();
                                break;
                            case 3:
                                getSupportFragmentManager().popBackStack();
                                getSupportFragmentManager().popBackStack();
                                getSupportFragmentManager().popBackStack();
                                break;

                        }


                    }
                }
                // Every shot writes to the same temp2.jpg at the root of external storage, so each
                // new photo replaces the last one.
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File photoFile = new File(Environment.getExternalStorageDirectory(), "temp2.jpg");
                DebugLog.log("fffffffff " + photoFile.getAbsolutePath());
                cameraUri = Uri.fromFile(photoFile);
                // The camera app is given the file through the app's FileProvider: a file Uri may
                // not leave the app.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile));
                // Lets the camera app write to the content Uri it was given; without this grant it
                // could not store the photo there.
                cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(cameraIntent, REQUEST_CAMERA);
                break;
            default:
                break;
        }
    }

    /**
     * Closes the icon picker if it is showing in container_layout, then adds the chosen sticker.
     */
    @Override
    public void onIconSelected(String stickerName) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_layout);
        if (fragment != null && fragment instanceof IconFragment) {
            getSupportFragmentManager().popBackStack();
        }
        addSticker(stickerName);
    }

    /**
     * Called by the exit dialog when the user confirms leaving; it ends the activity.
     */
    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * The filtered bitmap becomes the new foreground, both on screen and for later saves.
     */
    @Override
    public void onSave(Bitmap resultBackground) {
        currentBitmap = resultBackground;
        touchImage.setImageBitmap(currentBitmap);
    }

    /**
     * While a sticker, opacity or text menu is in bg_menu, the foreground's touch gestures are
     * locked; with no menu they are unlocked. Any other fragment type leaves the lock as it was.
     * Returning false lets the touched view handle the event as usual.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.bg_menu);
        if (fragment == null) {
            DebugLog.log("setOnTouchListener 11111 ");
            touchImage.setLockTouch(false);
        } else {

            if (fragment instanceof StickerMenuFragment
                    || fragment instanceof StickerFragment
                    || fragment instanceof OpacityFragment
                    ||fragment instanceof TextEditFragment) {
                DebugLog.log("setOnTouchListener 2222 ");
                touchImage.setLockTouch(true);
            }
        }
        return false;
    }
}
