/*
 * Fills a list with one swatch per entry of a fixed colour table and tells the listener which
 * colour was tapped. The table's order is the display order, and its length is the item count.
 */
package photoeditor.com.eraserapp.thumbnail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import clear.background.image.eraser.R;

/**
 * Swatches of plain background colours; a tap reports the colour.
 */
public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.ColorViewHolder> {
    /**
     * Colours as ARGB ints. Adding or removing one changes the list with no other edits.
     */
    private static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.GRAY, Color.RED, 0xFFFF9800, Color.YELLOW,
            0xFF4CAF50, Color.CYAN, Color.BLUE, 0xFF9C27B0, Color.MAGENTA, 0xFF795548};
    private Context context;
    private BackgroundAdapterListener listener;

    public BackgroundAdapter(Context context) {
        this.context = context;
    }

    public BackgroundAdapter setListener(BackgroundAdapterListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Inflated with the parent for layout params but not attached, as RecyclerView requires.
        return new ColorViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bg, parent, false));
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, final int position) {
        // A fresh ColorDrawable on every bind, so a recycled holder shows its new position's
        // colour.
        holder.image.setImageDrawable(new ColorDrawable(COLORS[position]));
        // The click listener is replaced on every bind and captures this bind's position.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before setListener, or with a null listener, are ignored.
                if (listener != null) {
                    listener.onBackgroundColorSelected(COLORS[position]);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return COLORS.length;
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;

        public ColorViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img_bg);
        }
    }

    public interface BackgroundAdapterListener {
        void onBackgroundColorSelected(int color);
    }
}
