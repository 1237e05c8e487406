/*
 * Lists fonts as StringPair entries and writes each entry's key in its own typeface. A row's
 * position decides where its typeface comes from: the default, a file, or the app assets, with
 * assetCount giving how many asset fonts sit at the end. When a row is tapped, its typeface is
 * built again and sent to the FontListener. The typeface from binding is not reused because the
 * shared field holds only the row bound last.
 */
package photoeditor.com.eraserapp.adapter2;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import clear.background.image.eraser.R;

import java.util.List;

import photoeditor.com.eraserapp.utils.DebugLog;
import photoeditor.com.eraserapp.modle.info.StringPair;

public class FontAdapter extends RecyclerView.Adapter {

    private static final String TAG = FontAdapter.class.getSimpleName();

    private List<StringPair> items;
    /**
     * Number of trailing items whose value is an asset path. It must not be larger than the list
     * size, or the file range below is worked out wrongly.
     */
    private int assetCount = 0;

    private Context context = null;
    private FontListener listener = null;

    public interface FontListener {
        void onFontSelected(Typeface typeface);
    }

    /**
     * Overwritten by each bind, so it holds the typeface of whichever row was bound last, not the
     * typeface of any particular visible row.
     */
    private Typeface currentTypeface;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFontViewHolder((FontViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFontViewHolder(parent, viewType);
    }

    public FontAdapter(Context context, List<StringPair> items, int assetCount) {
        this.context = context;
        this.items = items;
        this.assetCount = assetCount;
    }

    public FontAdapter setListener(FontListener listener) {
        this.listener = listener;
        return this;
    }

    public FontViewHolder createFontViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.text_font_item, null, false);
        return new FontViewHolder(view);
    }

    public void bindFontViewHolder(FontViewHolder holder, final int position) {
        final StringPair item = items.get(position);
        holder.preview.setText(item.key);
        // Item 0 is the default typeface, then fonts loaded from files, and the last assetCount items come from assets.
        if (position == 0) {
            currentTypeface = Typeface.DEFAULT;
        } else if (position < items.size() - assetCount) {
            currentTypeface = Typeface.createFromFile(item.value);
        } else {
            currentTypeface = Typeface.createFromAsset(context.getAssets(), item.value);
        }
        DebugLog.log("path", "=>>" + item.value);
        holder.preview.setTypeface(currentTypeface);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    Typeface tmpTypeFace;
                    // The same three-way split as in binding, run again here because
                    // currentTypeface may belong to a different row by the time the click arrives.
                    if (position == 0) {
                        tmpTypeFace = Typeface.DEFAULT;
                    } else if (position < items.size() - assetCount) {
                        tmpTypeFace = Typeface.createFromFile(item.value);
                    } else {
                        tmpTypeFace = Typeface.createFromAsset(context.getAssets(), item.value);
                    }
                    // Each tap creates a new Typeface object for every non-default font.
                    DebugLog.log("tmpTypeFace", "=>>" + tmpTypeFace);
                    listener.onFontSelected(tmpTypeFace);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {
        /**
         * The row container takes the clicks, and preview shows the font name.
         */
        LinearLayoutCompat container;
        TextView preview;

        public FontViewHolder(View view) {
            super(view);
            container = (LinearLayoutCompat) view.findViewById(R.id.btn_font);
            preview = (TextView) view.findViewById(R.id.preview_font);
        }
    }
}
