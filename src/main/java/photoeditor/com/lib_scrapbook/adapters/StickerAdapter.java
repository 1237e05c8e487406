/*
 * Supplies a RecyclerView with sticker thumbnails from a list of paths, with no selection state.
 * createItemViewHolder inflates a free_sticker_item row, bindItem hands the row's path to
 * ImageLoader and attaches a click handler, and a click passes the row index to the listener,
 * which can look the sticker up in its own copy of the list.
 */
package photoeditor.com.lib_scrapbook.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import photoeditor.com.lib_scrapbook.R;
import photoeditor.com.lib_scrapbook.imageloader.ImageLoader;

public class StickerAdapter  extends RecyclerView.Adapter {

    private StickerAdapter.OnStickerClickListener listener;
    private Context context;
    private ArrayList<String> stickers = new ArrayList<>();

    /**
     * Returns this so setup calls can be chained after the constructor.
     */
    public StickerAdapter setListener(StickerAdapter.OnStickerClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnStickerClickListener{
        void onStickerClicked(int position);
    }

    public StickerAdapter(Context context, ArrayList<String> stickers){
        this.context = context;
        this.stickers = stickers;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((StickerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public StickerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.free_sticker_item,parent,false  );
        return new StickerViewHolder(view);
    }

    /**
     * Unlike the other adapters, nothing is highlighted here; each bind only loads the image and
     * replaces the click handler.
     */
    public void bindItem(StickerViewHolder holder, final int position) {
        ImageLoader.loadImage(stickers.get(position),holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onStickerClicked(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list directly, since the constructor keeps a reference to it.
        return stickers.size();
    }
    public class StickerViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        public StickerViewHolder(View itemView) {
            super(itemView);
            // The layout must contain an ImageView with this id, or imageView stays null.
            imageView = (ImageView) itemView.findViewById(R.id.free_img_sticker);

        }
    }

}
