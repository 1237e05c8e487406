/*
 * A FlareGroup and each of its Flare entries are asset image sources set up through the
 * ImageSource setters. The group adds only its list of flares, which FlareGroupManager fills and
 * FlareView draws in list order.
 */
package photoeditor.com.eraserapp.custom.mobile.flares;

import android.content.Context;

import java.util.ArrayList;

/**
 * A lens flare: a row of images on the line from the light through the middle of the picture.
 * Its own path is the thumbnail.
 */
public class FlareGroup extends ImageSource {
    private final ArrayList<Flare> flares = new ArrayList<>();

    public FlareGroup(Context context, String thumbnailPath) {
        setContext(context);
        setSourceType(SourceType.ASSERT);
        setPath(thumbnailPath);
    }

    /**
     * Returns the list itself, so callers add to it directly.
     */
    public ArrayList<Flare> getFlares() {
        return flares;
    }

    /** One image of a flare. */
    public static class Flare extends ImageSource {
        /** Where it sits: 0 at the light, 1 as far past the middle as the light is before it. */
        public final float offset;
        /** Its width as a share of the picture's shorter side. */
        public final float scale;

        public Flare(Context context, String path, float offset, float scale) {
            setContext(context);
            setSourceType(SourceType.ASSERT);
            setPath(path);
            this.offset = offset;
            this.scale = scale;
        }
    }
}
