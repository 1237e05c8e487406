/*
 * Shows saved images as rows with a thumbnail, name, size and date, and lets the user mark rows as
 * selected. Items flagged isHeader also show their date in a header above the row. Tapping the
 * flip area or long-pressing a row toggles the item's selected flag and plays a flip between the
 * thumbnail and a choice mark. A plain tap on a row toggles a shared selectionMode flag, which
 * decides whether the tap is passed on to the item click listener. Selection state lives in each
 * ImageItem, so rebinding replays it correctly.
 */
package photoeditor.com.eraserapp.adapter;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import clear.background.image.eraser.R;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import photoeditor.com.eraserapp.utils.DebugLog;
import photoeditor.com.eraserapp.utils.ImageItem;

public class StudioAdapter extends RecyclerView.Adapter {

    /**
     * Returned by getItemViewType. onCreateViewHolder ignores them and always inflates my_studio,
     * but separate types still keep header and plain rows in separate recycle pools.
     */
    private static final int TYPE_HEADER = 0x10;
    private static final int TYPE_ITEM = 0x20;
    /**
     * One flag for the whole list, not one per item. It is shared by the plain-tap and long-press
     * handlers of every row.
     */
    private boolean selectionMode;
    private Context context = null;
    private StudioSelectionListener studioListener = null;
    private StudioItemClickListener itemClickListener = null;
    private List<ImageItem> items;

    public StudioAdapter(Context context, List<ImageItem> items) {
        this.context = context;
        this.items = items;
    }

    public StudioAdapter setOnStudioItemClickListener(StudioItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    public StudioAdapter setOnStudioSelectionListener(StudioSelectionListener studioListener) {
        this.studioListener = studioListener;
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        ImageItem item = items.get(position);
        DebugLog.log("btn_studio_delete ", "1111111 " + item.isHeader);
        return item.isHeader ? TYPE_HEADER : TYPE_ITEM;
    }

    public StudioViewHolder createItemView(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.my_studio, parent, false);
        return new StudioViewHolder(itemView);
    }

    public void bindItem(final StudioViewHolder holder, final int position) {
        DebugLog.log("size", items.size() + "");
        // Captured by the listeners below. Each bind replaces those listeners, so they always act
        // on the item last bound to this holder.
        final ImageItem item = items.get(position);
        // The else branch hides the header again, so a holder never keeps a date header from an
        // earlier bind.
        if (item.isHeader) {
            DebugLog.log("xxxxx ", "11111");
            holder.headerText.setText(item.date);
            holder.headerText.setVisibility(View.VISIBLE);
        } else {
            DebugLog.log("xxxxx ", "2222222");
            holder.headerText.setVisibility(View.GONE);
        }
        DebugLog.log("onBindViewHolder " + item.getName() + "__" + item.date + "__" + item.getPath());
        ImageLoader.getInstance().displayImage("file:///" + item.getPath(), holder.studioImage);
        holder.nameText.setText(item.getName());
        holder.sizeText.setText(item.getSize() / 1024 + " KB");
        holder.dateText.setText(item.date);

        // Both branches run the same flip, so every bind replays the animation toward the item's
        // current state. The branches differ only in the log line.
        if (item.isSelected()) {
            animateFlip(item, holder);
            DebugLog.log("cccc = 1, position = " + position);
        } else {
            animateFlip(item, holder);
            DebugLog.log("cccc = 2, position = " + position);
        }

        holder.flipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (studioListener != null) {
                    // The listener runs before the flag flips, so inside onItemToggled
                    // isSelected() still returns the old state.
                    studioListener.onItemToggled(item);
                }
                item.setSelected(!item.isSelected());
                animateFlip(item, holder);
            }
        });

        // A long click returns true, so no click follows it and selection mode stays on.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the mode off, a tap opens the item and turns the mode on. With it on, a tap
                // on any row only turns it off. For example, tapping row 2 opens it, tapping row 5
                // does nothing, and tapping row 5 again opens it.
                if (!selectionMode) {
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(position);
                    selectionMode = true;
                } else {
                    selectionMode = false;
                }
            }
        });
        holder.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Forces selection mode on, tells the listener, then toggles this item and flips
                // it. This matches a flip-area tap, except that the listener gets onItemSelected
                // instead of onItemToggled.
                selectionMode = true;
                if (studioListener != null)
                    studioListener.onItemSelected(item);
                item.setSelected(!item.isSelected() ? true : false);
                animateFlip(item, holder);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((StudioViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  createItemView(parent, viewType);
    }

    public class StudioViewHolder extends RecyclerView.ViewHolder {
        CircleImageView chooseImage, studioImage;
        TextView nameText, sizeText, dateText, headerText;
        RelativeLayout  flipLayout;
        LinearLayoutCompat itemLayout;

        public StudioViewHolder(View itemView) {
            super(itemView);

            chooseImage = (CircleImageView) itemView.findViewById(R.id.img_choose);
            studioImage = (CircleImageView) itemView.findViewById(R.id.img_studio);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            sizeText = (TextView) itemView.findViewById(R.id.tv_size);
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
            flipLayout = (RelativeLayout) itemView.findViewById(R.id.btn_flip);
            itemLayout = (LinearLayoutCompat) itemView.findViewById(R.id.btn_item_studio);
            headerText = (TextView) itemView.findViewById(R.id.header_tv);
        }
    }

    // Flips between the thumbnail and the selection mark depending on the item's selected state.
    private void animateFlip(ImageItem item, StudioViewHolder holder) {
        AnimatorSet right_out;
        AnimatorSet left_in;

        // Fresh animator sets are inflated from the application context on each call, so a new
        // flip never reuses a set that is still running.
        right_out = (AnimatorSet) AnimatorInflater.loadAnimator(context.getApplicationContext(), R.animator.flight_right_out);
        left_in = (AnimatorSet) AnimatorInflater.loadAnimator(context.getApplicationContext(), R.animator.flight_left_in);

        // The same two animations are used in both branches with their targets swapped, and both
        // start together so the two views trade places in one motion.
        if (item.isSelected()) {
            right_out.setTarget(holder.studioImage);
            left_in.setTarget(holder.chooseImage);
            right_out.start();
            left_in.start();
        } else {
            right_out.setTarget(holder.chooseImage);
            left_in.setTarget(holder.studioImage);
            right_out.start();
            left_in.start();
        }
    }

    public interface StudioItemClickListener {
        public void onItemClick(int position);
    }

    /**
     * onItemToggled comes from a flip-area tap and onItemSelected from a long press. Both receive
     * the item before its flag is toggled.
     */
    public interface StudioSelectionListener {
        public void onItemToggled(ImageItem item);
        public void onItemSelected(ImageItem item);
    }
}
