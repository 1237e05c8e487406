/*
 * Shows asset thumbnails in a RecyclerView and reports the tapped position to
 * OnPopularSelectListener. A tap records the position in selectedIndex and, when a listener is
 * set, rebinds the previous and the new row. bindItem draws a highlight border only on the row
 * whose position equals selectedIndex, so the border follows the last tap.
 */
package photoeditor.com.eraserapp.thumbnail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import clear.background.image.eraser.R;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import photoeditor.com.lib_filter.filter.border.BorderImageView;

public class PopularAdapter extends RecyclerView.Adapter<PopularAdapter.PopularViewHolder> {
    private Context context;
    private ArrayList<String> items = new ArrayList<>();
    private OnPopularSelectListener listener;
    private int borderColor = Color.rgb(0, 235, 232);
    /**
     * -1 matches no position, so no thumbnail is highlighted before the first tap.
     */
    private int selectedIndex = -1;
    public PopularAdapter(Context context, ArrayList<String> items){
        this.context = context;
        this.items = items;
    }

    /**
     * Returns this so it can be chained. Without a listener, taps still change selectedIndex but
     * trigger no redraw.
     */
    public PopularAdapter setListener(OnPopularSelectListener listener){
        this.listener = listener;
        return this;
    }

    @Override
    public PopularViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return inflateViewHolder(parent, i);
    }

    @Override
    public void onBindViewHolder(PopularViewHolder holder, int i) {
        bindItem(holder, i);
    }

    public PopularViewHolder inflateViewHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate(R.layout.item_popular, parent, false);
        return new PopularViewHolder(view);
    }

    public void bindItem(final PopularViewHolder holder, final int position) {
        ImageLoader.getInstance().displayImage("assets://" + items.get(position), holder.image);
        // Decoded on every bind and used only if this row ends up selected.
        final Bitmap border = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_border_layout);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saved before it is overwritten so the row losing the highlight is rebound too.
                // Tapping row 1 after row 4 refreshes row 4 with the border off and row 1 with it
                // on.
                int oldIndex = selectedIndex;
                selectedIndex = position;
                if (listener != null) {
                    listener.onPopularSelected(position);
                    notifyItemChanged(oldIndex);
                    notifyItemChanged(selectedIndex);
                }
            }
        });
        // The else branch clears the border because recycled holders keep whatever was set on them
        // at their last position.
        if (position == selectedIndex) {
            holder.image.setBorderColor(borderColor);
            holder.image.setShowBorder(true);
            holder.image.setBorderWidth(1.0f);
            holder.image.setBorderBitmap(true, border);

        } else {
            holder.image.setShowBorder(false);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class PopularViewHolder extends RecyclerView.ViewHolder {
        private BorderImageView image;
        public PopularViewHolder(View itemView) {
            super(itemView);
            image = (BorderImageView) itemView.findViewById(R.id.img_popular);
        }
    }

    public interface OnPopularSelectListener {
        public void onPopularSelected(int position);
    }
}
