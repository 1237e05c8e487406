/*
 * Lists the asset files of one overlay folder and pairs each file with the blend type chosen by
 * mode, building every item in the constructor.
 */
package photoeditor.com.lib_filter.filter.gpu;

import android.content.Context;

import java.io.IOException;
import java.util.Arrays;

/**
 * The overlay tool's images: mode TEXTURE lists assets/overlay/texture (overlay blend), NOISE
 * lists assets/overlay/noise (screen blend), in file-name order.
 */
public class OverlayResManager extends ResManager {
    /**
     * Mode values. Any value other than TEXTURE, not only NOISE, selects the noise folder and the
     * screen blend.
     */
    public static final int TEXTURE = 5;
    public static final int NOISE = 6;

    public OverlayResManager(Context context, int mode) {
        String folder = mode == TEXTURE ? "overlay/texture" : "overlay/noise";
        GpuFilterType blend = mode == TEXTURE ? GpuFilterType.BLEND_OVERLAY : GpuFilterType.BLEND_SCREEN;
        String[] files;
        try {
            files = context.getAssets().list(folder);
        } catch (IOException e) {
            // A failure to list the assets becomes an unchecked exception, so construction either
            // lists the whole folder or fails.
            throw new IllegalStateException(e);
        }
        // Sorted in String order, so a file named a10 comes before a2.
        Arrays.sort(files);
        for (String file : files) {
            // Strips the extension, so grain.png becomes grain. A file name with no dot makes
            // lastIndexOf return -1, and substring then throws.
            String name = file.substring(0, file.lastIndexOf('.'));
            items.add(new OverlayResItem(context, name, folder + "/" + file, blend));
        }
    }
}
