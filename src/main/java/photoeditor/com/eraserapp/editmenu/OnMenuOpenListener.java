/*
 * Shows a fixed row of nine edit-action buttons and turns a tap on each into one call on
 * OnMenuSelectListener. RecyclerView calls onCreateViewHolder and onBindViewHolder, which hand off
 * to inflateViewHolder and bindItem. bindItem sets the icon for the position and installs a click
 * handler keyed on that position. The item count comes from stickerIcons, so positions run from 0
 * to 8, the same range the switch in the click handler covers.
 */
package photoeditor.com.eraserapp.editmenu;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import clear.background.image.eraser.R;

import photoeditor.com.eraserapp.utils.DebugLog;

public class OnMenuOpenListener extends RecyclerView.Adapter<OnMenuOpenListener.StickerViewHolder> {
    private Context context;
    /**
     * Order matters here: position i shows stickerIcons[i] and fires the i-th case of the click
     * switch, so reordering this array changes which action a button triggers.
     */
    private final int[] stickerIcons = new int[]{R.drawable.ic_opacity_black_24dp,
            R.drawable.ic_forward_5_black_24dp,
            R.drawable.ic_replay_5_black_24dp,
            R.drawable.ic_arrow_upward_black_24dp,
            R.drawable.ic_arrow_downward_black_24dp,
            R.drawable.ic_arrow_back_black_24dp,
            R.drawable.ic_arrow_forward_black_24dp,
            R.drawable.ic_zoom_in_black_24dp,
            R.drawable.ic_zoom_out_black_24dp};

    /**
     * Holds one string resource per icon, in the same order as stickerIcons.
     */
    private final int[] stickerLabels = new int[]{R.string.Opacity,
            R.string.Rotate,
            R.string.iRotate,
            R.string.Up,
            R.string.Down,
            R.string.Left,
            R.string.Right,
            R.string.ZoomIn,
            R.string.ZoomOut};

    /**
     * Starts at 10, which is outside the 0 to 8 range of positions, so no action counts as chosen
     * until the first tap overwrites it.
     */
    private int selectedAction = 10;

    public interface OnMenuSelectListener{
        public void onOpacity();
        public void onRotate();
        public void onRotateCounter();
        public void onMoveUp();
        public void onMoveDown();
        public void onMoveLeft();
        public void onMoveRight();
        public void onZoomIn();
        public void onZoomOut();
    }
    /**
     * Stays null until setListener is called. Every case of the click switch checks it, so taps
     * before then are ignored.
     */
    private OnMenuSelectListener listener = null;
    public OnMenuOpenListener(Context c)
    {
        context = c;
    }

    /**
     * Returns this so it can be chained onto the constructor.
     */
    public OnMenuOpenListener setListener(OnMenuSelectListener listener){
        this.listener = listener;
        return this;
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return inflateViewHolder(parent, i);
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int i) {
        bindItem(holder, i);
    }

    public StickerViewHolder inflateViewHolder(ViewGroup parent, int type) {
        // Inflating with the parent but with attachToRoot set to false gives the item the
        // RecyclerView's layout params while leaving the adding of the view to RecyclerView.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.edit_sticker_item, parent, false);
        return new StickerViewHolder(view);
    }

    public void bindItem(final StickerViewHolder holder, final int position) {
        // Logs the drawable id bound at each position.
        DebugLog.log("mImg_sticker", "" + stickerIcons[position]);

        // If setting the drawable throws, the error is logged and binding goes on, so the button
        // still gets its click handler.
        try {
            holder.icon.setImageResource(stickerIcons[position]);
        } catch (Exception ex) {
            DebugLog.log("Exception", ex.toString());
        }

        // Each position maps to one edit action of the listener
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured separately for each bind. For example, a tap on the fifth
                // button stores 4 and calls onMoveDown.
                selectedAction = position;
                switch (selectedAction) {
                    case 0:
                        if (listener != null)
                            listener.onOpacity();
                        break;
                    case 1:
                        if (listener != null)
                            listener.onRotate();
                        break;
                    case 2:
                        if (listener != null)
                            listener.onRotateCounter();
                        break;
                    case 3:
                        if (listener != null)
                            listener.onMoveUp();
                        break;
                    case 4:
                        if (listener != null)
                            listener.onMoveDown();
                        break;
                    case 5:
                        if (listener != null)
                            listener.onMoveLeft();
                        break;
                    case 6:
                        if (listener != null)
                            listener.onMoveRight();
                        break;
                    case 7:
                        if (listener != null)
                            listener.onZoomIn();
                        break;
                    case 8:
                        if (listener != null)
                            listener.onZoomOut();
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count follows stickerIcons. An icon added to that array appears as a button that
        // falls through to the default case until a matching case and listener method exist.
        return stickerIcons.length;
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {
        private LinearLayoutCompat button;
        private ImageView icon;
        public StickerViewHolder(View itemView) {
            super(itemView);
            // The cast needs the view with id eBtn_sticker in edit_sticker_item to be a
            // LinearLayoutCompat.
            button = (LinearLayoutCompat) itemView.findViewById(R.id.eBtn_sticker);
            icon = (ImageView) itemView.findViewById(R.id.bImg_sticker);
        }
    }
}
