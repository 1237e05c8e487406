/*
 * Drives LayerHostActivity through its real menus and synthetic touch events to check how
 * CollageView edits, selects and saves sticker and text items. The helpers run the main looper
 * after each click so fragment transactions and RecyclerView layouts settle, and they read
 * rotation and scale back out of an item's matrix. One test follows a full edit through
 * collectLayers and a draw, and one covers touch gestures and the order of item callbacks. A third
 * checks that the menus report their actions and start from the item's values, and the last checks
 * how CollageView measures itself.
 */
package photoeditor.com.eraserapp.modle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.SeekBar;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import clear.background.image.eraser.R;

import io.karim.MaterialTabs;
import photoeditor.com.eraserapp.editmenu.OnMenuOpenListener;
import photoeditor.com.eraserapp.fragment.menu.StickerFragment;
import photoeditor.com.eraserapp.text.fragment.TextEditFragment;
import photoeditor.com.eraserapp.utils.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class StickerTextLayerTest {
    private LayerHostActivity host;
    private CollageView view;

    @Before
    public void setUp() {
        // stickerAlpha is static, so it is reset before each test; otherwise the opacity bar would
        // start from an earlier test's value.
        AppConfig.stickerAlpha = AppConfig.DEFAULT_ALPHA;
        host = Robolectric.buildActivity(LayerHostActivity.class).setup().get();
        view = host.collageView;
    }

    private void idle() {
        // Runs pending main-looper work, such as committed fragment transactions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View child(int listId, int position) {
        idle();
        View list = host.findViewById(listId);
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).scrollToPosition(position);
            idle();
            return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
        }
        // Other lists, such as the GridView, are read by child index, which works only for
        // positions already laid out.
        return ((ViewGroup) list).getChildAt(position);
    }

    private void click(int listId, int position, int buttonId) {
        child(listId, position).findViewById(buttonId).performClick();
        idle();
    }

    private void addSticker(int category, int icon) {
        host.openStickerMenu();
        // Category positions are zero-based, so position 0 is sticker1 and position 4 is sticker5.
        click(R.id.menu_sticker, category, R.id.btn_menu_sticker);
        click(R.id.sticker_gridview, icon, R.id.img_icon);
    }

    private boolean touch(int action, float x, float y) {
        // Sends a single-pointer event with all other fields zero, and returns whether the view
        // consumed it.
        return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private boolean tap(float[] at) {
        boolean handled = touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
        // The non-short-circuit & ensures the up event is sent even when the down event wasn't
        // handled.
        return handled & touch(MotionEvent.ACTION_UP, at[0], at[1]);
    }

    private void drag(float[] from, float dx, float dy) {
        touch(MotionEvent.ACTION_DOWN, from[0], from[1]);
        // A single move step carries the whole offset.
        touch(MotionEvent.ACTION_MOVE, from[0] + dx, from[1] + dy);
        touch(MotionEvent.ACTION_UP, from[0] + dx, from[1] + dy);
    }

    private static float[] values(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values;
    }

    private static float scaleOf(Matrix matrix) {
        float[] v = values(matrix);
        // With rotation and uniform scale, the scale is the length of the matrix's first column.
        // For example, scale 2 turned 90° gives MSCALE_X 0 and MSKEW_Y 2, so the result is 2.
        return (float) Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]);
    }

    private static float degreesOf(Matrix matrix) {
        float[] v = values(matrix);
        // Takes the angle of the same column; in that example atan2(2, 0) gives 90°.
        return (float) Math.toDegrees(Math.atan2(v[Matrix.MSKEW_Y], v[Matrix.MSCALE_X]));
    }

    private Fragment menu() {
        return host.getSupportFragmentManager().findFragmentById(LayerHostActivity.MENU_ID);
    }

    @Test
    public void stickersAndTextAreEditedAndSavedWithTheirOwnLooks() {
        addSticker(0, 0);
        addSticker(4, 1);
        ItemList items = view.getListItem();
        assertEquals(2, items.size());
        // Category 0 is sticker1, whose first path is sticker/1/1.png, so the item's bitmap is
        // that asset at full width.
        assertEquals(host.asset("sticker/1/1.png").getWidth(), items.get(0).getBitmap().getWidth());
        StickerItem first = (StickerItem) items.get(0), second = (StickerItem) items.get(1);
        // Moves the second sticker 100 px right before the first is tapped, because a touch
        // selects the top-most item under it.
        drag(second.mapPoint(0.5f, 0.5f), 100, 0);

        tap(first.mapPoint(0.5f, 0.5f));
        assertSame(first, view.getCurrentItem());
        // In the sticker edit menu, position 0 opens opacity, 1 rotates, 6 moves right and 7 zooms
        // in, following the call order checked in the third test.
        click(R.id.fEdit_sticker, 0, R.id.eBtn_sticker);
        SeekBar opacity = host.findViewById(R.id.seekbar_opacity);
        // The bar starts at stickerAlpha minus 25, so 230 means the untouched alpha of 255;
        // setting it to 100 stores 125.
        assertEquals(230, opacity.getProgress());
        opacity.setProgress(100);
        // Pops the opacity menu so the sticker edit menu is shown again for the next clicks.
        host.getSupportFragmentManager().popBackStack();
        float[] before = first.mapPoint(0.5f, 0.5f);
        click(R.id.fEdit_sticker, 1, R.id.eBtn_sticker);
        click(R.id.fEdit_sticker, 6, R.id.eBtn_sticker);
        click(R.id.fEdit_sticker, 7, R.id.eBtn_sticker);
        // After a 2° turn, a 5 px move right and a 1.05 zoom, the centre has moved only 5 px in x,
        // which shows that the turn and the zoom keep the centre fixed.
        float[] after = first.mapPoint(0.5f, 0.5f);
        assertEquals(2, degreesOf(first.getMatrix()), 0.01);
        assertEquals(1.05f, scaleOf(first.getMatrix()), 0.001);
        assertEquals(before[0] + 5, after[0], 0.01);
        assertEquals(before[1], after[1], 0.01);

        host.addText();
        idle();
        TextItem text = (TextItem) view.getCurrentItem();
        EditText input = host.findViewById(R.id.text_input);
        // A new text item starts as "Text", and typing into the field updates the item directly.
        assertEquals("Text", input.getText().toString());
        input.setText("Hello");
        assertEquals("Hello", text.getText());
        // The tab strip's first child holds the tab views: tab 1 shows fonts, and tab 2 shows
        // colours, patterns and the sliders.
        ViewGroup tabs = (ViewGroup) ((MaterialTabs) host.findViewById(R.id.text_tabs)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        RecyclerView fonts = host.findViewById(R.id.font_list);
        click(R.id.font_list, fonts.getAdapter().getItemCount() - 1, R.id.btn_font);
        Typeface font = text.getTextPaint().getTypeface();
        assertNotEquals(Typeface.DEFAULT, font);
        tabs.getChildAt(2).performClick();
        click(R.id.recycle_view, 2, R.id.btn_color);
        // The pattern is picked after the colour, so the text keeps the colour and also gains a
        // BitmapShader.
        click(R.id.recycle_view_pattenr, 0, R.id.img_pattern_2);
        ((SeekBar) host.findViewById(R.id.sb_size_text)).setProgress(26);
        ((SeekBar) host.findViewById(R.id.sb_padding_text)).setProgress(10);
        // Size is progress plus 14, so 26 gives 40 (and 0 gives 14 in the third test); padding is
        // used as given.
        assertEquals(40f, text.getTextSize(), 0);
        assertEquals(10f, text.getPadding(), 0);

        host.collectLayers();
        StickerDrawable firstLayer = (StickerDrawable) host.layers.get(0);
        // The first sticker's opacity of 125 carries over to its layer, while the untouched second
        // sticker keeps 255.
        assertEquals(125, firstLayer.getAlpha());
        assertEquals(first.getMatrix(), firstLayer.getMatrix());
        assertEquals(255, ((StickerDrawable) host.layers.get(1)).getAlpha());
        assertEquals(second.getMatrix(), ((StickerDrawable) host.layers.get(1)).getMatrix());
        TextDrawable textLayer = (TextDrawable) host.layers.get(2);
        assertEquals(0xFFF44336, textLayer.getPaint().getColor());
        assertSame(font, textLayer.getPaint().getTypeface());
        assertTrue(textLayer.getPaint().getShader() instanceof BitmapShader);
        assertEquals(text.getMatrix(), textLayer.getMatrix());

        final List<Object> drawn = new ArrayList<>();
        // This Canvas subclass records every drawBitmap call instead of drawing, keeping the
        // bitmap, matrix and paint alpha in draw order.
        view.draw(new Canvas() {
            @Override
            public void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) {
                drawn.addAll(Arrays.asList(bitmap, matrix, paint.getAlpha()));
            }
        });
        // Items are drawn bottom to top with their own matrices and alphas. Only the first eight
        // entries are compared, which leaves out the text's paint alpha and anything drawn after
        // it.
        assertEquals(Arrays.asList(first.getBitmap(), first.getMatrix(), 125, second.getBitmap(), second.getMatrix(), 255,
                text.getBitmap(), text.getMatrix()), drawn.subList(0, 8));
    }

    @Test
    public void touchesSelectTheTopItemAndDragPinchTurnOrDeleteIt() {
        addSticker(0, 0);
        addSticker(1, 0);
        StickerItem bottom = (StickerItem) view.getListItem().get(0), top = (StickerItem) view.getListItem().get(1);
        float[] center = top.mapPoint(0.5f, 0.5f);
        // The down and up events on the top sticker's centre are both consumed, and the top
        // sticker is selected.
        assertTrue(tap(center));
        assertSame(top, view.getCurrentItem());
        drag(center, 40, 30);
        assertEquals(center[0] + 40, top.mapPoint(0.5f, 0.5f)[0], 0.01);
        assertEquals(center[1] + 30, top.mapPoint(0.5f, 0.5f)[1], 0.01);
        tap(bottom.mapPoint(0.5f, 0.5f));
        assertSame(bottom, view.getCurrentItem());
        // Tapping the top sticker reports selected and an unmoved focus. Dragging it reports
        // selected again, then a moved focus. Tapping the bottom sticker deselects the top one and
        // selects and focuses the bottom one.
        assertEquals(Arrays.asList("selected", "focused false", "selected", "focused true", "deselected", "selected", "focused false"), host.events);

        host.events.clear();
        // Two downs on empty space at (1, 1) are not consumed; they clear the selection and report
        // tapped only once.
        assertFalse(touch(MotionEvent.ACTION_DOWN, 1, 1));
        assertFalse(touch(MotionEvent.ACTION_DOWN, 1, 1));
        assertNull(view.getCurrentItem());
        assertEquals(Arrays.asList("tapped"), host.events);

        center = top.mapPoint(0.5f, 0.5f);
        // Pinch: finger 0 starts 10 px left of centre and finger 1 starts 10 px right of it. The
        // move puts them 20 px above and below, so their spacing grows from 20 to 40 (scale 2) and
        // their direction turns by 90°.
        touch(MotionEvent.ACTION_DOWN, center[0] - 10, center[1]);
        // The index of the new pointer, 1, is packed into the action above the action code.
        view.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), center, 10, 0));
        view.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, center, 0, 20));
        assertEquals(2, scaleOf(top.getMatrix()), 0.001);
        assertEquals(90, degreesOf(top.getMatrix()), 0.01);

        tap(top.mapPoint(0.5f, 0.5f));
        float[] corner = top.mapPoint(1, 1);
        center = top.mapPoint(0.5f, 0.5f);
        // Dragging the (1, 1) corner by its offset from the centre doubles its distance from the
        // centre, so the scale goes from 2 to 4 while the angle stays 90°.
        drag(corner, corner[0] - center[0], corner[1] - center[1]);
        assertEquals(4, scaleOf(top.getMatrix()), 0.001);
        assertEquals(90, degreesOf(top.getMatrix()), 0.01);

        host.events.clear();
        // A tap on the (0, 0) corner of the selected sticker deletes it: only bottom remains,
        // nothing is selected, and the only callback is released.
        tap(top.mapPoint(0, 0));
        assertEquals(Arrays.asList(bottom), view.getListItem());
        assertNull(view.getCurrentItem());
        assertEquals(Arrays.asList("released"), host.events);
        // selectLast picks the last item in the list, which is now bottom, and finishEditing
        // clears the selection again.
        view.selectLast();
        assertSame(bottom, view.getCurrentItem());
        view.finishEditing();
        assertNull(view.getCurrentItem());
    }

    private static MotionEvent twoFingers(int action, float[] center, float dx, float dy) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            // Finger 0 sits at the centre minus the offset and finger 1 at the centre plus it, so
            // each offset is half the spacing between the fingers.
            coords[i].x = center[0] + (i == 0 ? -dx : dx);
            coords[i].y = center[1] + (i == 0 ? -dy : dy);
        }
        // Builds a two-pointer event with a precision of 1 on both axes and every other field
        // zero.
        return MotionEvent.obtain(0, 0, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void menusReportTheirActionsAndStartFromTheItemsValues() {
        final List<String> calls = new ArrayList<>();
        // A dynamic proxy records the name of each listener method called, so every button's
        // callback can be checked without a real handler.
        host.showMenu(StickerFragment.newInstance((OnMenuOpenListener.OnMenuSelectListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{OnMenuOpenListener.OnMenuSelectListener.class},
                (proxy, method, args) -> calls.add(method.getName()))));
        for (int i = 0; i < 9; i++) {
            click(R.id.fEdit_sticker, i, R.id.eBtn_sticker);
        }
        assertEquals(Arrays.asList("onOpacity", "onRotate", "onRotateCounter", "onMoveUp", "onMoveDown",
                "onMoveLeft", "onMoveRight", "onZoomIn", "onZoomOut"), calls);

        host.openStickerMenu();
        click(R.id.menu_sticker, 3, R.id.btn_menu_sticker);
        GridView icons = host.findViewById(R.id.sticker_gridview);
        // Position 3 is sticker4, which is numbered from 0, so its first path is 4/0.png; 63 is
        // the number of icons the grid shows for that folder.
        assertEquals(63, icons.getCount());
        assertEquals("sticker/4/0.png", icons.getAdapter().getItem(0));
        click(R.id.sticker_gridview, 0, R.id.img_icon);
        tap(view.getListItem().get(0).mapPoint(0.5f, 0.5f));
        // The bar opens at 230 the first time, because the tap copied the sticker's 255 into
        // stickerAlpha. It opens at 100 the second time, because setting 100 stored 125 in both
        // the item and stickerAlpha.
        for (int open = 0; open < 2; open++) {
            host.onOpacity();
            idle();
            SeekBar bar = host.findViewById(R.id.seekbar_opacity);
            assertEquals(open == 0 ? 230 : 100, bar.getProgress());
            bar.setProgress(100);
            assertEquals(125, ((StickerItem) view.getCurrentItem()).getOpacity());
        }

        // A stored txt_height preference sets the editor pager's height, 120 px here.
        PreferenceManager.getDefaultSharedPreferences(host).edit().putString("txt_height", "120").commit();
        host.addText();
        idle();
        TextEditFragment editor = (TextEditFragment) menu();
        assertEquals(120, host.findViewById(R.id.text_pager).getLayoutParams().height);
        editor.setTab(2);
        idle();
        SeekBar size = host.findViewById(R.id.sb_size_text);
        // A new text item's sliders start at 8 and 0.
        assertEquals(8, size.getProgress());
        assertEquals(0, ((SeekBar) host.findViewById(R.id.sb_padding_text)).getProgress());
        assertEquals(2, editor.getTab());
        // On the settings tab the text field loses focus, and it regains focus when tab 0 is shown
        // again.
        assertFalse(host.findViewById(R.id.text_input).hasFocus());
        size.setProgress(0);
        assertEquals(14f, ((TextItem) view.getCurrentItem()).getTextSize(), 0);
        editor.setTab(0);
        assertTrue(host.findViewById(R.id.text_input).hasFocus());

        Bundle collapsed = new Bundle();
        // With EXPAND_KEY set to false, the editor opens with an empty field instead of the item's
        // text.
        collapsed.putBoolean("EXPAND_KEY", false);
        editor = TextEditFragment.newInstance(LayerHostActivity.COLLAGE_ID, host, host);
        editor.setArguments(collapsed);
        host.showMenu(editor);
        idle();
        assertEquals("", ((EditText) host.findViewById(R.id.text_input)).getText().toString());
    }

    @Test
    public void takesTheSizeOfThePhotoBelowItUnlessGivenOne() {
        FrameLayout frame = new FrameLayout(host);
        // The view below is 200×100, and the CollageView is given a wrap-content width and a fixed
        // height of 80 px.
        frame.addView(new View(host), new FrameLayout.LayoutParams(200, 100));
        CollageView layer = new CollageView(host);
        frame.addView(layer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, 80));
        frame.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.AT_MOST));
        // The width comes from the view below rather than the 320 limit, and the height is the
        // given 80 rather than that view's 100.
        assertEquals(200, layer.getMeasuredWidth());
        assertEquals(80, layer.getMeasuredHeight());
    }
}
