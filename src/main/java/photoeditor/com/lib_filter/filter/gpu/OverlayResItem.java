/*
 * List entry for an overlay image. Its asset serves both as its icon and as the second input of
 * its blend filter. Each getOverlayBitmap call goes back to BitmapUtil.decodeAsset, because this
 * class holds no bitmap.
 */
package photoeditor.com.lib_filter.filter.gpu;

import android.content.Context;
import android.graphics.Bitmap;

import photoeditor.com.lib_filter.filter.gpu.util.BitmapUtil;

/** An overlay image (also its icon) and the blend that lays it on the photo. */
public class OverlayResItem extends ResItem {
    private final String overlayPath;
    private final GpuFilterType filterType;

    public OverlayResItem(Context context, String name, String overlayPath, GpuFilterType filterType) {
        // The overlay path is also passed as the icon path, so getIconBitmap decodes the same
        // asset.
        super(context, name, overlayPath);
        this.overlayPath = overlayPath;
        this.filterType = filterType;
    }

    public Bitmap getOverlayBitmap() {
        return BitmapUtil.decodeAsset(context.getResources(), overlayPath);
    }

    public GpuFilterType getFilterType() {
        return filterType;
    }
}
