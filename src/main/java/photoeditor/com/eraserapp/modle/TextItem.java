/*
 * Renders an editable text into a bitmap sized to fit it and keeps that bitmap for the collage to
 * draw. Every setter changes the text paint or a field and then renders again at once, so the
 * bitmap always matches the latest settings. getBitmap renders lazily only when no bitmap exists
 * yet. On each new render the item's matrix is shifted so that the new bitmap stays centred where
 * the old one was.
 */
package photoeditor.com.eraserapp.modle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import clear.background.image.eraser.R;

/**
 * A text drawn with its own colour or texture, typeface, size (14..64) and padding (0..50), both in
 * dp. Its bitmap is rendered again after each change, keeping the item's centre in place.
 */
public class TextItem extends CollageItem {
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Display density, which turns the dp size and padding into pixels.
     */
    private final float density;
    private CharSequence text;
    /**
     * In dp, so 22 dp becomes 44 px at density 2.
     */
    private int textSize = 22;
    private int padding = 0;
    private Bitmap bitmap;

    public TextItem(CollageView collageView) {
        super(collageView);
        density = collageView.getResources().getDisplayMetrics().density;
        text = collageView.getResources().getString(R.string.text_item_default);
        textPaint.setTextSize(textSize * density);
    }

    @Override
    public ItemType getType() {
        return ItemType.TEXT;
    }

    @Override
    public Bitmap getBitmap() {
        if (bitmap == null) {
            render();
        }
        return bitmap;
    }

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        this.text = text;
        render();
    }

    public void setColor(int color) {
        textPaint.setColor(color);
        render();
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        textPaint.setTextSize(textSize * density);
        render();
    }

    public float getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
        render();
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        render();
    }

    /**
     * A texture tiled over the letters; null goes back to the plain colour.
     */
    public void setShader(Shader shader) {
        textPaint.setShader(shader);
        render();
    }

    public TextPaint getTextPaint() {
        return textPaint;
    }

    private void render() {
        // Width is the widest unwrapped line of the text, with a floor of 1 px so an empty text
        // still yields a valid bitmap.
        int width = Math.max(1, (int) Math.ceil(Layout.getDesiredWidth(text, textPaint)));
        // Laying out at exactly that width keeps every line from wrapping, and lines shorter than
        // the widest one are centred.
        StaticLayout layout = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        // Padding in px, added on every side; for example, 10 dp at density 3 is 30 px.
        int pad = Math.round(padding * density);
        // Height also has a floor of 1 px. With 30 px of padding, a 200×50 layout gives a 260×110
        // bitmap.
        Bitmap rendered = Bitmap.createBitmap(width + 2 * pad, Math.max(1, layout.getHeight()) + 2 * pad, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(rendered);
        canvas.translate(pad, pad);
        layout.draw(canvas);
        if (bitmap != null) {
            // Keeps the centre fixed. Growing from 200 to 260 px wide pre-translates by
            // (200−260)/2 = −30 px in the item's own space, so the new bitmap reaches 30 px
            // further out on each side.
            getMatrix().preTranslate((bitmap.getWidth() - rendered.getWidth()) / 2f, (bitmap.getHeight() - rendered.getHeight()) / 2f);
        }
        bitmap = rendered;
    }
}
