/*
 * Lists asset images as thumbnails and reports a tap in one of two ways, chosen at construction.
 * In frame mode the tapped position goes to OnFrameSelectListener; otherwise the asset path goes
 * to OnBackgroundSelectListener. The click handlers and bindItem share selectedIndex: a tap stores
 * the new index, and in background mode the old and new rows are rebound so bindItem can move the
 * highlight border.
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

import photoeditor.com.eraserapp.utils.DebugLog;
import photoeditor.com.lib_filter.filter.border.BorderImageView;

public class BackgroundAdapter2 extends RecyclerView.Adapter<BackgroundAdapter2.BackgroundViewHolder> {
    /**
     * Fixed for the adapter's lifetime. It decides which listener receives taps and whether a
     * selection border is drawn at all.
     */
    private boolean frameMode = false;
    private Context context;
    private ArrayList<String> items = new ArrayList<>();
    private OnFrameSelectListener frameListener;
    private OnBackgroundSelectListener listener;
    private int borderColor = Color.rgb(0, 235, 232);
    /**
     * -1 matches no position, so every row starts without a border.
     */
    private int selectedIndex = -1;
    public BackgroundAdapter2(Context context, ArrayList<String> items, boolean frameMode){
        this.context = context;
        this.items = items;
        this.frameMode = frameMode;
    }

    /**
     * Both listeners are stored, but a tap calls only the one that matches frameMode, so the other
     * may be null.
     */
    public BackgroundAdapter2 setListeners(OnFrameSelectListener frameListener, OnBackgroundSelectListener listener){
        this.frameListener = frameListener;
        this.listener = listener;
        return this;
    }

    @Override
    public BackgroundViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return inflateViewHolder(parent, i);
    }

    @Override
    public void onBindViewHolder(BackgroundViewHolder holder, int i) {
        bindItem(holder, i);
    }

    public BackgroundViewHolder inflateViewHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate(R.layout.item_bg, parent, false);
        return new BackgroundViewHolder(view);
    }

    public void bindItem(final BackgroundViewHolder holder, final int position) {
        DebugLog.log("lllllllll " + items.get(position));
        ImageLoader.getInstance().displayImage("assets://" + items.get(position), holder.image);
        // Decoded again on every bind, and handed to the border view only when this row is the
        // selected one.
        final Bitmap border = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_border_layout);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The previous index is kept so that row can be redrawn too. For example, going
                // from row 2 to row 5 rebinds row 2 without a border and row 5 with one.
                int oldIndex = selectedIndex;
                selectedIndex = position;
                // In frame mode the index is still recorded, but no rows are rebound.
                if (frameMode) {
                    if (frameListener != null) {
                        frameListener.onFrameSelected(position);
                    }
                } else {
                    // Without a background listener, the index changes but nothing is notified, so
                    // the drawn border stays where it was until the rows are rebound.
                    if (listener != null) {
                        listener.onBackgroundSelected(items.get(selectedIndex));
                        notifyItemChanged(oldIndex);
                        notifyItemChanged(selectedIndex);
                    }
                }
            }
        });
        // The selection border is only drawn in background mode
        if (!frameMode) {
            // Both branches set the border state because holders are reused. Without the else
            // branch, a holder that showed the border at one position would keep it at the next.
            if (position == selectedIndex) {
                holder.image.setBorderColor(borderColor);
                holder.image.setShowBorder(true);
                holder.image.setBorderWidth(1.0f);
                holder.image.setBorderBitmap(true, border);

            } else {
                holder.image.setShowBorder(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class BackgroundViewHolder extends RecyclerView.ViewHolder {
        private BorderImageView image;
        public BackgroundViewHolder(View itemView) {
            super(itemView);
            image = (BorderImageView) itemView.findViewById(R.id.img_bg);
        }
    }

    public interface OnFrameSelectListener {
        public void onFrameSelected(int frame);
    }

    public interface OnBackgroundSelectListener {
        public void onBackgroundSelected(String bg);
    }
}
