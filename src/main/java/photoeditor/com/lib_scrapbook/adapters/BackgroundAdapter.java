/*
 * Supplies a RecyclerView with background thumbnails, one row per path in the caller's list, and
 * keeps one highlighted row. createItemViewHolder inflates a row and bindItem fills it: it hands
 * the path to ImageLoader, wires a click handler and draws or clears the border. A click moves the
 * selection, reports the new index to the listener and asks RecyclerView to rebind the old and new
 * rows, so the border moves from one to the other.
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

public  class BackgroundAdapter extends RecyclerView.Adapter {
    public class BackgroundViewHolder extends RecyclerView.ViewHolder {
        private BorderImageView imageView;
        public BackgroundViewHolder(View itemView) {
            super(itemView);
            imageView = (BorderImageView) itemView.findViewById(R.id.img_bg);
        }
    }

    public interface OnBackgroundSelectedListener{
        void onBackgroundSelected(int pos);
    }
    private OnBackgroundSelectedListener listener;
    private List<String> items = new ArrayList<>();
    private Context context;
    private int previousSelected = -1;
    /**
     * Starts at 0, so the first background is drawn with the border before any click.
     */
    private int selected = 0;
    private int highlightColor = Color.rgb(0,235,232);
    public BackgroundAdapter(Context context, List<String>  items){
        this.context = context;
        this.items = items;
    }
    /**
     * Returns this so construction and listener setup can be chained.
     */
    public BackgroundAdapter setListener(OnBackgroundSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BackgroundViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public BackgroundViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bg_item , parent, false);
        return new BackgroundViewHolder(view);
    }

    public void bindItem(BackgroundViewHolder holder, final int position) {
        Log.d("loadimage ", " " + items.get(position));
        ImageLoader.loadImage(items.get(position),holder.imageView);
        // Decoded on every bind, though only the selected row passes it to the border.
        final Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_border_layout);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previousSelected = selected;
                selected = position;
                // The selection fields change on every click, but the listener is told and rows
                // are redrawn only when a listener is set.
                if (listener!= null){
                    listener.onBackgroundSelected(selected);
                    notifyItemChanged(previousSelected);
                    notifyItemChanged(selected);
                }
            }
        });

        // -- selected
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
        // Counts the caller's list directly, since the constructor keeps a reference to it rather
        // than a copy.
        return items.size();
    }

}
