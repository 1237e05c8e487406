/*
 * Shows asset images as tappable thumbnails in a RecyclerView and reports the tapped row index to
 * an optional listener. onCreateViewHolder and onBindViewHolder hand off to createItemView and
 * bindItem, which inflate shape_blur_item and load each path through Universal Image Loader. No
 * row is ever marked as selected.
 */
package photoeditor.com.eraserapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import clear.background.image.eraser.R;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class BlurAdapter extends RecyclerView.Adapter {
    private ArrayList<String> paths = new ArrayList<>();;
    private Context context;

    private OnBlurItemSelectedListener listener = null;
    /**
     * Keeps the caller's list by reference, so later changes to it need a notify call before the
     * row count and paths line up again.
     */
    public BlurAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.paths = items;
    }

    /**
     * Returns this so the setter can be chained onto the constructor.
     */
    public BlurAdapter setOnBlurItemSelectedListener(OnBlurItemSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public BlurViewHolder createItemView(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.shape_blur_item, parent, false);
        return new BlurViewHolder(v);
    }

    public void bindItem(final BlurViewHolder holder, final int position) {
        ImageLoader.getInstance().displayImage("assets://" + paths.get(position), holder.image);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!= null){
                    // Reports the position captured at bind time, which stays right only while
                    // rows are rebound after the list changes.
                    listener.onBlurItemSelected(position);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BlurViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public class BlurViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;

        public BlurViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img_shape_blur);
        }
    }

    public interface OnBlurItemSelectedListener{
        void onBlurItemSelected(int position);
    }
}
