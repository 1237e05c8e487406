/*
 * Lists sticker images from assets and highlights the last tapped row with a background color.
 * selectedPosition starts at -1, so no row is highlighted until the first tap. On a tap the
 * listener gets the new index first and the old one second. The adapter never calls notify itself,
 * so the highlight follows selectedPosition only when rows are bound again.
 */
package photoeditor.com.eraserapp.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import clear.background.image.eraser.R;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import photoeditor.com.eraserapp.utils.DebugLog;

public class StickerAdapter extends  RecyclerView.Adapter {
    private  ArrayList<String> paths = new ArrayList<>();
    /**
     * -1 matches no row index, which leaves every row unhighlighted at first.
     */
    private int selectedPosition = -1;
    private Context context = null;
    private OnStickerClickListener listener = null;

    public StickerAdapter(Context context,ArrayList<String> paths) {
        this.paths = paths;
        this.context = context;
    }

    public StickerAdapter setOnStickerClickListener(OnStickerClickListener listener){
        this.listener = listener;
        return this;
    }

    public StickerViewHolder createItemView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_menu_sticker, parent, false);
        return new StickerViewHolder(view);
    }

    public void bindItem(final StickerViewHolder holder, final int position) {
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first tap prePosition is -1, which is not a valid row index.
                int prePosition = selectedPosition;
                selectedPosition = position;
                // The argument order is (current, previous), the reverse of the flare and overlay
                // callbacks.
                if (listener != null)
                    listener.onStickerClick(selectedPosition, prePosition);
            }
        });
        DebugLog.log("xxxx " + selectedPosition);
        // Both branches set a color because rows are recycled. Without the else branch, a reused
        // view would keep an earlier row's highlight.
        if(position==selectedPosition){
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.highlighted_sticker));
        }else {
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }
        ImageLoader.getInstance().displayImage("assets://"+paths.get(position),holder.image);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((StickerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {

        private LinearLayoutCompat button;
        ImageView image;
        private LinearLayout container;
        public StickerViewHolder(View itemView) {
            super(itemView);
            button = (LinearLayoutCompat)itemView.findViewById(R.id.btn_menu_sticker);
            image=(ImageView) itemView.findViewById(R.id.sticker_img);
            container = (LinearLayout)itemView.findViewById(R.id.container_sticker);
        }
    }

    public interface OnStickerClickListener{
        void onStickerClick(int currentPosition, int prePosition);
    }
}
