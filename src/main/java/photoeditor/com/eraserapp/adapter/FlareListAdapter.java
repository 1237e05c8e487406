/*
 * Lists flare images from assets and draws a framed border around the row at selectedPosition.
 * selectedPosition starts at 0, so the first flare is marked before any tap. A tap on a row's
 * button stores the new index and passes the previous and new index to the listener. The adapter
 * never calls notify itself, so the border moves only when the old and new rows are bound again.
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

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import photoeditor.com.lib_filter.filter.border.BorderImageView;

public class FlareListAdapter extends RecyclerView.Adapter {
    private ArrayList<String> imagePaths = new ArrayList<>();
    private OnFlareItemClickListener listener;
    /**
     * Border color applied to the selected row only.
     */
    private int borderColor = Color.rgb(0, 235, 232);
    private int selectedPosition = 0;
    private Context context;

    public FlareListAdapter(Context context, ArrayList<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
    }

    public FlareListAdapter setOnFlareItemClickListener(OnFlareItemClickListener listener){
        this.listener =listener;
        return this;
    }

    public FlareViewHolder createItemView(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.flares_item, parent, false);
        return new FlareViewHolder(itemView);
    }

    public void bindItem(final FlareViewHolder holder, final int position) {
        ImageLoader.getInstance().displayImage("assets://" + imagePaths.get(position), holder.image);
        // Decoded from resources on every bind, even for rows that end up with no border.
        Bitmap rounded = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_border_layout);
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old index is saved before it is overwritten, so the listener can tell which
                // row lost the border. Tapping the row that is already selected reports the same
                // index twice.
                int prePosition = selectedPosition;
                selectedPosition = position;
                if(listener!= null){
                    listener.onFlareItemClick(prePosition, position);
                }
            }
        });
        // Rows are recycled, so the else branch must turn the border off. Without it, a reused
        // view would keep the border from the row it showed before.
        if (position == selectedPosition) {
            holder.image.setBorderColor(borderColor);
            holder.image.setShowBorder(true);
            holder.image.setBorderWidth(1f);
            holder.image.setBorderBitmap(true, rounded);
        } else {
            holder.image.setShowBorder(false);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((FlareViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    public class FlareViewHolder extends RecyclerView.ViewHolder {
        private BorderImageView image;
        private LinearLayout button;
        public FlareViewHolder(View itemView) {
            super(itemView);
            image = (BorderImageView) itemView.findViewById(R.id.img_flares);
            button =(LinearLayout) itemView.findViewById(R.id.btn_item_flare);
        }
    }
    public interface OnFlareItemClickListener{
        public void onFlareItemClick(int prePosition, int currentPosition);
    }
}
