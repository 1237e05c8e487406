/*
 * Supplies a RecyclerView with layout thumbnails from a list of paths and highlights at most one
 * chosen layout. bindItem hands each path to ImageLoader, wires a click handler and draws the
 * border only when the row's index equals selected. A click stores the old index, makes the
 * clicked row selected, reports it to the listener and requests a rebind of the old and new rows.
 */
package photoeditor.com.lib_scrapbook.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import photoeditor.com.lib_scrapbook.R;
import photoeditor.com.lib_filter.filter.border.BorderImageView;
import photoeditor.com.lib_scrapbook.imageloader.ImageLoader;

public class LayoutAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> layouts = new ArrayList<>();
    private int highlightColor = Color.rgb(0,235,232);

    /**
     * -1 means no layout is chosen, so every row starts without a border.
     */
    private int selected = -1;
    /**
     * Takes the int default of 0 until the first click stores the earlier selection.
     */
    private int previousSelected;

    private OnLayoutSelectedListener listener;
    public LayoutAdapter(Context context, List<String> layouts){
        this.layouts = layouts;
        this.context =  context;

    }
    public interface  OnLayoutSelectedListener{
        void onLayoutSelected(int pos);
    }


    /**
     * Returns this so setup calls can be chained after the constructor.
     */
    public LayoutAdapter setListener(OnLayoutSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((LayoutViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public LayoutViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item,parent,false );
        return new LayoutViewHolder(view);
    }

    public void bindItem(LayoutViewHolder holder,final int position) {
        ImageLoader.loadImage(layouts.get(position),holder.imageView);
        // Decoded on each bind; only the selected row uses it.
        final Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_border_layout);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previousSelected = selected;
                selected = position;
                // The selection fields change on every click, but the listener is told and rows
                // are rebound only when a listener is set.
                if (listener!= null){
                    listener.onLayoutSelected(position);
                    notifyItemChanged(previousSelected);
                    notifyItemChanged(position);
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
        // A null list counts as empty, so the view shows no rows.
        return ( null != layouts ? layouts.size() : 0 );
    }

    public class LayoutViewHolder extends RecyclerView.ViewHolder{
        private BorderImageView imageView;
        public LayoutViewHolder(View itemView) {
            super(itemView);
            imageView = (BorderImageView) itemView.findViewById(R.id.img_layout);
        }
    }

}
