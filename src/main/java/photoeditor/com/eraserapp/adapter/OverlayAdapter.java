/*
 * Shows overlay choices whose icons come from ResItem objects already in memory, not from asset
 * paths. A tap stores the new selectedPosition, gives the listener the previous and new index, and
 * then rebinds both rows so the border moves. Both notify calls sit inside the listener check.
 * Without a listener the index still changes, but neither row is redrawn.
 */
package photoeditor.com.eraserapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import clear.background.image.eraser.R;

import java.util.ArrayList;

import photoeditor.com.lib_filter.filter.border.BorderImageView;
import photoeditor.com.lib_filter.filter.gpu.ResItem;

/**
 * Adapter over ResItem icons. The row at selectedPosition gets a bordered frame built from
 * ic_border_layout.
 */
public class OverlayAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held by reference. getItemCount and bindItem read it directly, so its size must not change
     * without a matching notify call.
     */
    private ArrayList<ResItem> items = new ArrayList<>();
    private OnOverlayItemClickListener listener = null;

    private int borderColor = Color.rgb(0, 235, 232);
    /**
     * Starts at 0, so the first overlay is framed before any tap.
     */
    private int selectedPosition = 0;

    public OverlayAdapter(Context context, ArrayList<ResItem> items) {
        this.context = context;
        this.items = items;
    }

    public OverlayAdapter setOnOverlayItemClickListener(OnOverlayItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public OverlayViewHolder createItemView(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.overlay_item, parent, false);
        return new OverlayViewHolder(itemView);
    }

    public void bindItem(final OverlayViewHolder holder, final int position) {
        // This is the item's own icon. The frame bitmap used for the border is decoded separately
        // below.
        Bitmap rounded = items.get(position).getIconBitmap();
        holder.image.setImageBitmap(rounded);

        // Decoded on every bind, whether or not this row is selected.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_border_layout);
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int prev = selectedPosition;
                selectedPosition = position;
                if(listener!= null){
                    listener.onItemSelected(prev,position);
                    // Rebinding the old row clears its border through the else branch below, and
                    // rebinding the new row draws it. If the selected row is tapped again, both
                    // calls name the same row.
                    OverlayAdapter.this.notifyItemChanged(prev);
                    OverlayAdapter.this.notifyItemChanged(position);
                }
            }
        });

        // The else branch is needed because views are recycled; without it a reused view would
        // keep the previous row's border.
        if (position == selectedPosition) {
            holder.image.setBorderColor(borderColor);
            holder.image.setShowBorder(true);
            holder.image.setBorderWidth(1f);
            holder.image.setBorderBitmap(true, bitmap);
        } else {
            holder.image.setShowBorder(false);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((OverlayViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The base implementation returns RecyclerView.NO_ID, so rows carry no stable ids.
        return super.getItemId(position);
    }

    public interface OnOverlayItemClickListener {
        void onItemSelected(int prePosition, int currentPosition);
    }

    public class OverlayViewHolder extends RecyclerView.ViewHolder {
        private BorderImageView image;
        private LinearLayout button;

        public OverlayViewHolder(View itemView) {
            super(itemView);
            image = (BorderImageView) itemView.findViewById(R.id.img_overlay);
            button = (LinearLayout) itemView.findViewById(R.id.btn_item_overlay);
        }
    }
}
