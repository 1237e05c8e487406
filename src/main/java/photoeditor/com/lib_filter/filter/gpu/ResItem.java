/*
 * Base list entry that holds a context, a name and an icon asset path. Icons are decoded on demand
 * through BitmapUtil and are not stored.
 */
package photoeditor.com.lib_filter.filter.gpu;

import android.content.Context;
import android.graphics.Bitmap;

import photoeditor.com.lib_filter.filter.gpu.util.BitmapUtil;

/** A named list entry whose icon is an asset image. */
public class ResItem {
    /**
     * Protected so that subclasses can decode their own assets through the same resources.
     */
    protected final Context context;
    private final String name;
    private final String iconPath;

    public ResItem(Context context, String name, String iconPath) {
        this.context = context;
        this.name = name;
        this.iconPath = iconPath;
    }

    public String getName() {
        return name;
    }

    /**
     * Every call goes to decodeAsset again; the entry keeps no bitmap.
     */
    public Bitmap getIconBitmap() {
        return BitmapUtil.decodeAsset(context.getResources(), iconPath);
    }
}
