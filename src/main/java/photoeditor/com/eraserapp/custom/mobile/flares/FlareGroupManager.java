/*
 * Builds every group once in the constructor, four Flare entries each, and serves them by
 * position. getItem hands out the group itself, typed as ImageSource.
 */
package photoeditor.com.eraserapp.custom.mobile.flares;

import android.content.Context;

import java.util.ArrayList;

import photoeditor.com.eraserapp.utils.AppConfig;

/**
 * The flares of AppConfig.FLARES. Each thumbnail's folder holds the flare's images 0.png to
 * 3.png, placed by OFFSETS and SCALES.
 */
public class FlareGroupManager {
    private static final float[] OFFSETS = {0f, 0.45f, 0.7f, 1f};
    private static final float[] SCALES = {0.5f, 0.12f, 0.3f, 0.18f};

    private final ArrayList<FlareGroup> groups = new ArrayList<>();

    public FlareGroupManager(Context context) {
        for (String thumbnail : AppConfig.FLARES) {
            FlareGroup group = new FlareGroup(context, thumbnail);
            // Keeps the thumbnail's folder along with its slash: a thumbnail at a/b/thumb.png
            // gives images a/b/0.png to a/b/3.png.
            String folder = thumbnail.substring(0, thumbnail.lastIndexOf('/') + 1);
            // Flare i takes OFFSETS[i] and SCALES[i], so the two arrays must stay the same length.
            for (int i = 0; i < OFFSETS.length; i++) {
                group.getFlares().add(new FlareGroup.Flare(context, folder + i + ".png", OFFSETS[i], SCALES[i]));
            }
            groups.add(group);
        }
    }

    public int getCount() {
        return groups.size();
    }

    public ImageSource getItem(int position) {
        return groups.get(position);
    }
}
