/*
 * Presents frame thumbnails loaded from assets and passes the tapped index to
 * OnSFrameSelectListener. The click handler and bindItem share selectedIndex: a tap stores the
 * position, then notifies the old and new rows. On that rebind, bindItem turns the border on only
 * where the position matches selectedIndex, so the highlight moves with each tap.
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

public class SFrameAdapter extends RecyclerView.Adapter<SFrameAdapter.SFrameViewHolder> {
    private Context context;
    private ArrayList<String> items = new ArrayList<>();
    private OnSFrameSelectListener listener;
    private int borderColor = Color.rgb(0, 235, 232);
    /**
     * Starts at -1 so that no row shows the border until something is tapped.
     */
    private int selectedIndex = -1;
    public SFrameAdapter(Context context, ArrayList<String> items){
        this.context = context;
        this.items = items;
    }

    /**
     * Returns this for chaining. If no listener is set, a tap still moves selectedIndex but no
     * rows are refreshed.
     */
    public SFrameAdapter setListener(OnSFrameSelectListener listener){
        this.listener = listener;
        return this;
    }

    @Override
    public SFrameViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return inflateViewHolder(parent, i);
    }

    @Override
    public void onBindViewHolder(SFrameViewHolder holder, int i) {
        bindItem(holder, i);
    }

    public SFrameViewHolder inflateViewHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate(R.layout.item_sframe, parent, false);
        return new SFrameViewHolder(view);
    }

    public void bindItem(final SFrameViewHolder holder, final int position) {
        ImageLoader.getInstance().displayImage("assets://" + items.get(position), holder.image);
        // The border bitmap is decoded on each bind and applied only when this position is the
        // selected one.
        final Bitmap border = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_border_layout);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old index is needed to redraw the row being unselected. For example, after
                // row 0 was chosen, tapping row 3 rebinds row 0 without the border and row 3 with
                // it.
                int oldIndex = selectedIndex;
                selectedIndex = position;
                if (listener != null) {
                    listener.onSFrameSelected(position);
                    notifyItemChanged(oldIndex);
                    notifyItemChanged(selectedIndex);
                }
            }
        });
        // Both branches are needed: RecyclerView reuses holders, so a holder that once showed the
        // border must have it turned off when bound to another position.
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

    public class SFrameViewHolder extends RecyclerView.ViewHolder {
        private BorderImageView image;
        public SFrameViewHolder(View itemView) {
            super(itemView);
            image = (BorderImageView) itemView.findViewById(R.id.img_sframe);
        }
    }

    public interface OnSFrameSelectListener {
        public void onSFrameSelected(int position);
    }
}
