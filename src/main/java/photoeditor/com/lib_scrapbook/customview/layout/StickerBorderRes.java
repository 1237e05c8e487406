/*
 * Reorders a border's nine registered file names into the eight pieces FreeView draws clockwise,
 * and keeps the second file as the icon.
 */
package photoeditor.com.lib_scrapbook.customview.layout;

import java.util.List;

/**
 * A nine-piece border: four corners, four edges and an icon. The files come in the order
 * FunctionActivity registers them: b, icon, l, l-b, l-t, r, r-b, r-t, t.
 */
public class StickerBorderRes extends BaseRes {
    /**
     * Indexes into the registered files, clockwise from the top-left corner: l-t, t, r-t, r, r-b,
     * b, l-b, l.
     */
    private static final int[] CLOCKWISE = {4, 8, 7, 5, 6, 0, 3, 2};
    private final String[] pieces = new String[CLOCKWISE.length];

    public StickerBorderRes(List<String> files) {
        super(files.get(1));
        // files needs at least nine entries; for example, pieces[0] takes files[4], the l-t
        // corner.
        for (int i = 0; i < CLOCKWISE.length; i++) {
            pieces[i] = files.get(CLOCKWISE[i]);
        }
    }

    /**
     * The eight pieces clockwise from the top-left corner; even indexes are corners.
     */
    public String[] getPieces() {
        // The array itself is returned, so changes a caller makes reach this object.
        return pieces;
    }
}
