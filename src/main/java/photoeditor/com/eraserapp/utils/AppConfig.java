/*
 * Holds app-wide static settings and fills the lists of asset image paths that the editor menus
 * read. Each init method must run before its lists are read; until then they are empty.
 */
package photoeditor.com.eraserapp.utils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The app's shared settings and asset lists. The lists hold asset-relative image paths; each
 * init method refills its lists, so calling it again does not duplicate entries.
 */
public class AppConfig {
    /**
     * Paint alpha runs from 0 to 255, so 255 is fully opaque.
     */
    public static final int DEFAULT_ALPHA = 255;
    /** Opacity of the sticker being edited. */
    public static int stickerAlpha = DEFAULT_ALPHA;

    /** Text textures, two equal-length columns (filled by the text layer's owner). */
    public static final ArrayList<String> PATTERN_PATHS_1 = new ArrayList<>();
    public static final ArrayList<String> PATTERN_PATHS_2 = new ArrayList<>();
    /** Thumbnails of the flare groups and the blur shapes (filled by the photo editor's owner). */
    public static final ArrayList<String> FLARES = new ArrayList<>();
    public static final ArrayList<String> blurShapes = new ArrayList<>();
    /** Square editor menus: 5 presets; 13 backgrounds (0 = colours, 1..12 = pattern sets); frames. */
    public static final ArrayList<String> popularList = new ArrayList<>();
    public static final ArrayList<String> backgroundList = new ArrayList<>();
    public static final ArrayList<String> frameList = new ArrayList<>();

    public static void init() {
        // Paths 1..4 and 5..8 give four entries each, keeping the two columns equal in length.
        fill(PATTERN_PATHS_1, "text_pattern/%d.png", 1, 4);
        fill(PATTERN_PATHS_2, "text_pattern/%d.png", 5, 8);
        fill(FLARES, "flare/%d/thumb.png", 1, 3);
        fill(blurShapes, "blur_shape/%d.png", 1, 5);
    }

    /** White, square, shadow, overlay, vignette. */
    public static void initPopularList() {
        fill(popularList, "square_menu/popular_%d.png", 0, 4);
    }

    /** The colour entry, then the icons of the twelve pattern sets. */
    public static void initBackgroundList() {
        fill(backgroundList, "square_menu/bg_%d.png", 0, 12);
    }

    /** The frames themselves, in the order of the "square_frame" category. */
    public static void initFrameList() {
        // Bounds are inclusive: 0..55 gives 56 frame paths, from border_0.png to border_55.png.
        fill(frameList, "square_frame/frame/border_%d.png", 0, 55);
    }

    /** Refills list with pattern formatted with each number from first to last. */
    static void fill(ArrayList<String> list, String pattern, int first, int last) {
        // Cleared first, so repeated init calls refill the list rather than append to it. When
        // first is greater than last, the list ends up empty.
        list.clear();
        for (int i = first; i <= last; i++) {
            // Locale.US keeps the digits ASCII whatever the device language, so the paths match
            // the asset names.
            list.add(String.format(Locale.US, pattern, i));
        }
    }
}
