/*
 * Lists colour swatches from an int array, one per row. Each row tints its image with its colour,
 * and a tap passes that colour to the ColorCallback, if one is set.
 */
package photoeditor.com.eraserapp.adapter2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import clear.background.image.eraser.R;

import photoeditor.com.eraserapp.listener.ColorCallback;

public class ColorAdapter extends RecyclerView.Adapter {

    private Context context = null;
    private int[] colors = null;
    private ColorCallback listener = null;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindColorViewHolder((ColorViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createColorViewHolder(parent, viewType);
    }

    public ColorAdapter(Context context, int[] colors) {
        this.context = context;
        // The array reference is kept, not copied, so changes to it show up the next time rows are
        // bound.
        this.colors = colors;
    }

    /**
     * Returns this so it can be chained onto the constructor. The click handler reads the field
     * when the click happens, so a listener set after binding still receives clicks.
     */
    public ColorAdapter setListener(ColorCallback listener) {
        this.listener = listener;
        return this;
    }

    public ColorViewHolder createColorViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.menu_item_color_bg, null, false);
        return new ColorViewHolder(view);
    }

    public void bindColorViewHolder(ColorViewHolder holder, final int position) {
        // The int form of setColorFilter tints the image with SRC_ATOP, so the drawable's shape
        // shows in the given colour.
        holder.swatch.setColorFilter(colors[position]);
        holder.swatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until setListener is called, taps are ignored.
                if (listener != null) {
                    listener.onColorChanged(colors[position]);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.colors.length;
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        private ImageView swatch;

        public ColorViewHolder(View view) {
            super(view);
            swatch = (ImageView) view.findViewById(R.id.btn_color);
        }
    }
}
