/*
 * Supplies a RecyclerView with frame thumbnails from a list of paths and highlights at most one
 * row. bindItem hands each path to ImageLoader, attaches a click handler and draws the border only
 * on the row whose index equals selected. A click stores the old and new index, passes the new one
 * to the listener and requests a rebind of both rows.
 */
package photoeditor.com.lib_scrapbook.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import photoeditor.com.lib_scrapbook.R;
import photoeditor.com.lib_filter.filter.border.BorderImageView;
import photoeditor.com.lib_scrapbook.imageloader.ImageLoader;

public class FrameAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> items = new ArrayList<>();

    private int highlightColor = Color.rgb(0,235,232);

    /**
     * -1 means no frame is chosen, so no row has a border until the first click.
     */
    private int selected = -1;
    private int previousSelected = -1;

    private OnFrameSelectedListener listener;
    public FrameAdapter(Context context, List<String> items){
        this.context = context;
        this.items = items;
    }
    public interface OnFrameSelectedListener{
        void onFrameSelected(int pos);
    }

    /**
     * Returns this so setup calls can be chained after the constructor.
     */
    public FrameAdapter setListener(OnFrameSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((FrameViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public FrameViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.frame_item,parent,false );
        return new FrameViewHolder(view);
    }

    public void bindItem(FrameViewHolder holder,final int position) {
        Log.d("xxxxxx ", "  " + items.get(position));
        ImageLoader.loadImage(items.get(position),holder.imageView);
        // Decoded on each bind; only the selected row passes it to the border.
        final Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_border_layout);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previousSelected = selected;
                selected = position;
                // The listener is told and rows are rebound only when a listener is set; the
                // selection fields change either way.
                if (listener!= null){
                    listener.onFrameSelected(selected);
                    notifyItemChanged(previousSelected);
                    notifyItemChanged(selected);
                }
            }
        });
        //-- selected
        if (position == selected){
            holder.imageView.setBorderColor(highlightColor);
            holder.imageView.setShowBorder(true);
            holder.imageView.setBorderWidth(5.0F);
            holder.imageView.setBorderBitmap(true,bm);
        }
        else {
            holder.imageView.setShowBorder(false);
        }
    }


    @Override
    public int getItemCount() {
        // Uses the caller's list as given; the adapter keeps a reference to it, not a copy.
        return items.size();
    }

    public class FrameViewHolder extends RecyclerView.ViewHolder{
        private BorderImageView imageView;
        public FrameViewHolder(View itemView) {
            super(itemView);
            imageView = (BorderImageView) itemView.findViewById(R.id.img_frame);
        }
    }
}
