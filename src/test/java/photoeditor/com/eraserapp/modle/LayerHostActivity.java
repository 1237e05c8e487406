/*
 * Builds a full-screen CollageView with two frames over it: a bottom-aligned frame where menu
 * fragments replace one another on the back stack, and a full-size frame that the sticker menu
 * fills with icons. Before building the views, it registers twelve sticker categories from the
 * asset folders with ScrapbookCategories; openStickerMenu later reads each category's first path
 * from there. Item callbacks are logged into events, and focusing a sticker opens its edit menu.
 * The menu, font and text-setting callbacks act on whatever item the CollageView currently holds,
 * cast to the type they expect. collectLayers turns the items into layers in list order.
 */
package photoeditor.com.eraserapp.modle;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import photoeditor.com.eraserapp.adapter2.FontAdapter;
import photoeditor.com.eraserapp.editmenu.IconAdapter;
import photoeditor.com.eraserapp.editmenu.OnMenuOpenListener;
import photoeditor.com.eraserapp.fragment.StickerMenuFragment;
import photoeditor.com.eraserapp.fragment.menu.OpacityFragment;
import photoeditor.com.eraserapp.fragment.menu.StickerFragment;
import photoeditor.com.eraserapp.text.fragment.TextEditFragment;
import photoeditor.com.eraserapp.text.fragment.TextSettingFragment;
import photoeditor.com.eraserapp.utils.AppConfig;
import photoeditor.com.lib_scrapbook.ScrapbookCategories;

/**
 * Test host standing in for the three editors: a CollageView with a menu bar under it, wired to the
 * sticker and text menus the way the editors wire them, and their save-time collection of layers.
 */
public class LayerHostActivity extends AppCompatActivity implements CollageItem.OnItemActionListener,
        IconAdapter.IconClickListener, OnMenuOpenListener.OnMenuSelectListener, OpacityFragment.OpacityListener,
        FontAdapter.FontListener, TextSettingFragment.TextSettingListener {
    /**
     * Fixed ids that the fragments use as containers or targets, because these views are built in
     * code.
     */
    static final int COLLAGE_ID = 0x7f5e0001, MENU_ID = 0x7f5e0002, ICONS_ID = 0x7f5e0003;
    CollageView collageView;
    /**
     * Callback names in arrival order, such as "focused true" after a sticker was moved; the tests
     * read and clear this list.
     */
    final List<String> events = new ArrayList<>();
    /**
     * Refilled by collectLayers with one StickerDrawable or TextDrawable per item.
     */
    final List<Object> layers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ImageLoader is a process-wide singleton, so it is initialised only if no earlier
        // activity has done so.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        }
        Map<String, List<String>> categories = new HashMap<>();
        for (int set = 1; set <= 12; set++) {
            List<String> paths = new ArrayList<>();
            // Set 4 numbers its files from 0 and the others from 1. With 63 files, set 4 yields
            // 4/0.png to 4/62.png, while another set yields 1.png to 63.png.
            int first = set == 4 ? 0 : 1;
            // assetCount sits in the loop condition, so the folder is listed again on every pass;
            // the bound only stays fixed because the assets don't change.
            for (int i = first; i < first + assetCount("sticker/" + set); i++) {
                paths.add("sticker/" + set + "/" + i + ".png");
            }
            categories.put("sticker" + set, paths);
        }
        ScrapbookCategories.addCategories(categories);
        FrameLayout root = new FrameLayout(this);
        collageView = new CollageView(this);
        root.addView(collageView, new FrameLayout.LayoutParams(-1, -1));
        // The menu frame wraps its content's height and sits at the bottom over the collage. The
        // icon frame is full-size and added last, so it draws above both.
        root.addView(frame(MENU_ID), new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        root.addView(frame(ICONS_ID), new FrameLayout.LayoutParams(-1, -1));
        collageView.setId(COLLAGE_ID);
        setContentView(root);
    }

    private View frame(int id) {
        FrameLayout frame = new FrameLayout(this);
        frame.setId(id);
        return frame;
    }

    private int assetCount(String folder) {
        try {
            // A sticker folder that can't be listed is fatal here, unlike asset, which returns
            // null instead.
            return getAssets().list(folder).length;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    Bitmap asset(String path) {
        try {
            // Callers receive null when the asset can't be opened.
            return BitmapFactory.decodeStream(getAssets().open(path));
        } catch (IOException e) {
            return null;
        }
    }

    void showMenu(android.support.v4.app.Fragment menu) {
        // Every menu goes on the back stack, so popBackStack brings back whichever menu was shown
        // before it.
        getSupportFragmentManager().beginTransaction().replace(MENU_ID, menu).addToBackStack(null).commit();
    }

    void openStickerMenu() {
        ArrayList<String> icons = new ArrayList<>();
        for (int set = 1; set <= 12; set++) {
            // Each category's first path serves as its icon, so every category must be non-empty;
            // get(0) on an empty list throws.
            icons.add(ScrapbookCategories.categories.get("sticker" + set).get(0));
        }
        showMenu(StickerMenuFragment.newInstance(icons, this, ICONS_ID));
    }

    /** As the editors' text button: a new text item, selected, with the text editor under it. */
    void addText() {
        TextItem item = new TextItem(collageView);
        item.setListener(this);
        collageView.addItem(item);
        // Clearing first ensures that only the new text item, which was added last, ends up
        // selected.
        collageView.clearSelection();
        collageView.selectLast();
        // This activity is passed as both listener arguments, so font and setting changes arrive
        // at onFontSelected and the other text callbacks below.
        showMenu(TextEditFragment.newInstance(COLLAGE_ID, this, this));
    }

    /** As the editors' save: each layer with its own placement, opacity and paint. */
    void collectLayers() {
        layers.clear();
        for (CollageItem item : collageView.getListItem()) {
            // The matrix is copied so that later edits to the item don't move the saved layer.
            // Stickers carry their opacity and text items carry their paint. Any item that is not
            // a StickerItem is cast to TextItem.
            layers.add(item instanceof StickerItem
                    ? new StickerDrawable(item.getBitmap(), new android.graphics.Matrix(item.getMatrix()), ((StickerItem) item).getOpacity())
                    : new TextDrawable(item.getBitmap(), new android.graphics.Matrix(item.getMatrix()), ((TextItem) item).getTextPaint()));
        }
    }

    private StickerItem sticker() {
        // Throws ClassCastException if a text item is current; the sticker menu callbacks rely on
        // a sticker being selected.
        return (StickerItem) collageView.getCurrentItem();
    }

    private TextItem text() {
        return (TextItem) collageView.getCurrentItem();
    }

    @Override
    public void onIconSelected(String path) {
        // Pops the sticker menu's transaction, closing the icon grid before the sticker is added.
        getSupportFragmentManager().popBackStack();
        StickerItem item = new StickerItem(collageView);
        item.setListener(this);
        item.setBitmap(asset(path));
        collageView.addItem(item);
    }

    @Override
    public void onItemSelected(CollageItem item) {
        events.add("selected");
    }

    @Override
    public void onItemDeselected(CollageItem item) {
        events.add("deselected");
    }

    @Override
    public void onItemTapped(CollageItem item) {
        events.add("tapped");
    }

    @Override
    public void onItemFocused(CollageItem item, boolean moved) {
        events.add("focused " + moved);
        if (item instanceof StickerItem) {
            // Copies this sticker's opacity into the shared alpha before the sticker menu opens,
            // so the opacity bar starts from it.
            AppConfig.stickerAlpha = ((StickerItem) item).getOpacity();
            showMenu(StickerFragment.newInstance(this));
        }
    }

    @Override
    public void onItemReleased(CollageItem item) {
        events.add("released");
    }

    @Override
    public void onOpacity() {
        showMenu(OpacityFragment.newInstance(this));
    }

    @Override
    public void onOpacityChanged(int progress) {
        // Bar progress is offset by 25, so progress 100 gives alpha 125, which is what the tests
        // expect.
        AppConfig.stickerAlpha = progress + 25;
        sticker().setOpacity(AppConfig.stickerAlpha);
    }

    @Override
    public void onRotate() {
        // One click turns the sticker 2°, matching the test's 2° check after a single click.
        sticker().rotate(2);
    }

    @Override
    public void onRotateCounter() {
        sticker().rotate(-2);
    }

    @Override
    public void onMoveUp() {
        // The first argument differs per direction (1 up, 2 down, 3 left, 4 right), and the next
        // two are the x and y step of 5 px.
        sticker().move(1, 0, -5);
    }

    @Override
    public void onMoveDown() {
        sticker().move(2, 0, 5);
    }

    @Override
    public void onMoveLeft() {
        sticker().move(3, -5, 0);
    }

    @Override
    public void onMoveRight() {
        sticker().move(4, 5, 0);
    }

    @Override
    public void onZoomIn() {
        // Zooming multiplies the scale, so zooming in and then out gives 1.05 × 0.95 = 0.9975
        // rather than 1.
        sticker().scale(1.05f);
    }

    @Override
    public void onZoomOut() {
        sticker().scale(0.95f);
    }

    @Override
    public void onFontSelected(Typeface typeface) {
        text().setTypeface(typeface);
    }

    @Override
    public void onPatternSelected(String pattern) {
        // Tiles the pattern asset in both directions as the text's shader.
        text().setShader(new BitmapShader(asset(pattern), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    @Override
    public void onColorSelected(int color) {
        // A plain colour first clears any pattern, because a paint's shader takes precedence over
        // its colour when filling.
        text().setShader(null);
        text().setColor(color);
    }

    @Override
    public void onSizeChanged(int textSize) {
        text().setTextSize(textSize);
    }

    @Override
    public void onPaddingChanged(int padding) {
        text().setPadding(padding);
    }
}
