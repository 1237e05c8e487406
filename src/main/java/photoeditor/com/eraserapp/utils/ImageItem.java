/*
 * Describes one saved photo for the studio list. Its path and byte size are fixed at creation, and
 * the list changes its selection and header flags.
 */
package photoeditor.com.eraserapp.utils;

import java.io.File;

/**
 * A saved photo in the studio list.
 */
public class ImageItem {
    public boolean selectMode;
    /** True on the first photo of its date. */
    public boolean isHeader;
    /**
     * A formatted date string; loadImages compares it between neighbouring photos to set isHeader.
     */
    public String date;
    private final String path;
    private final long size;
    private boolean selected;

    public ImageItem(String path, long size, String date) {
        this.path = path;
        this.size = size;
        this.date = date;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        // The file name after the last separator of the path.
        return new File(path).getName();
    }

    /** In bytes. */
    public long getSize() {
        return size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
