package photoeditor.com.lib_scrapbook.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import photoeditor.com.lib_scrapbook.R;

public class IconAdapter extends BaseAdapter {

    public interface OnIconClickListener{
        void onIconClicked(String url);
    }

    /**
     * Set by each getView call, so it refers only to the view built most recently.
     */
    private ImageView imageView;
    private  OnIconClickListener listener;
    private ArrayList<String> icons = new ArrayList<>();
    private Context context;
    public IconAdapter(Context context, ArrayList<String> icons){
        this.context = context;
        this.icons = icons;
    }
    public IconAdapter setListener(OnIconClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getCount() {
        return icons.size();
    }

    @Override
    public Object getItem(int position) {
        return icons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) ;
        // A new view is inflated on every call; convertView is not used.
        View iconItem = inflater.inflate(R.layout.icon_item,null);
        imageView = (ImageView) iconItem.findViewById(R.id.img_icon);
        // Captured as final so the click handler reports this row's path, whatever imageView holds
        // later.
        final String icon = icons.get(position);
        ImageLoader.getInstance().displayImage("assets://"+icons.get(position), imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!= null){
                    listener.onIconClicked(icon);
                }
            }
        });
        return iconItem;
    }
}
