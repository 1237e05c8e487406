package photoeditor.com.lib_scrapbook.imageloader;

import android.widget.ImageView;

/**
 * Shows an asset thumbnail through the shared universal-image-loader (initialised by the host).
 */
public class ImageLoader {
    public static void loadImage(String assetPath, ImageView view) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("assets://" + assetPath, view);
    }
}
