package photoeditor.com.eraserapp.editmenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import clear.background.image.eraser.R;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class IconAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> items = new ArrayList<String>();

    private ImageView imageView;
    private IconClickListener listener;

    public IconAdapter(Context c, ArrayList<String> items) {
        context = c;
        this.items = items;
    }

    /**
     * Returns this so it can be chained onto the constructor. While the listener is null, taps do
     * nothing.
     */
    public IconAdapter setListener(IconClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new item view is inflated on each call, so a cell never carries state left from an
        // earlier position.
        View view = inflater.inflate(R.layout.icon_item, null);

        imageView = (ImageView) view.findViewById(R.id.img_icon);
        // Captured as final so the click handler reports the path bound here; for example, a tap
        // on position 2 passes items.get(2).
        final String item = items.get(position);
        ImageLoader.getInstance().displayImage("assets://" + items.get(position), imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onIconSelected(item);
                }
            }
        });
        return view;
    }

    public interface IconClickListener{
        public void onIconSelected(String path);
    }
}
