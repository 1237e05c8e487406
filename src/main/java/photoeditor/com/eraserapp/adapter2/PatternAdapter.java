package photoeditor.com.eraserapp.adapter2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import clear.background.image.eraser.R;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import photoeditor.com.eraserapp.listener.ColorCallback;

public class PatternAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The constructor replaces these empty lists with the lists it is given. Both lists are used
     * by the same index.
     */
    private ArrayList<String> pattern1Paths = new ArrayList<String>();
    private ArrayList<String> pattern2Paths = new ArrayList<String>();
    private ColorCallback listener = null;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPatternViewHolder((PatternViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPatternViewHolder(parent, viewType);
    }

    public PatternAdapter(Context context, ArrayList<String> pattern1Paths, ArrayList<String> pattern2Paths) {
        this.context = context;
        this.pattern1Paths = pattern1Paths;
        this.pattern2Paths = pattern2Paths;
    }

    public PatternAdapter setListener(ColorCallback listener) {
        this.listener = listener;
        return this;
    }

    public PatternViewHolder createPatternViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, so the layout parameters from XML
        // apply and RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.pattern_item, parent, false);
        return new PatternViewHolder(view);
    }

    public void bindPatternViewHolder(PatternViewHolder holder, int position) {

        // Needs the global ImageLoader to have been initialised with a configuration before it is
        // used.
        ImageLoader.getInstance().displayImage("assets://" + pattern1Paths.get(position), holder.pattern1View);
        ImageLoader.getInstance().displayImage("assets://" + pattern2Paths.get(position), holder.pattern2View);

        final String path1 = pattern1Paths.get(position);
        final String path2 = pattern2Paths.get(position);

        holder.pattern1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPatternSelected(path1);
                }
            }
        });
        holder.pattern2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPatternSelected(path2);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes from the first list only. If the second list is shorter,
        // pattern2Paths.get throws IndexOutOfBoundsException during binding.
        return pattern1Paths.size();
    }

    public class PatternViewHolder extends RecyclerView.ViewHolder {
        private ImageView pattern1View, pattern2View;

        public PatternViewHolder(View view) {
            super(view);
            pattern1View = (ImageView) view.findViewById(R.id.img_pattern_1);
            pattern2View = (ImageView) view.findViewById(R.id.img_pattern_2);
        }
    }
}
