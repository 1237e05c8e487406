/*
 * Picks file names from a fixed-order list by canvas ratio; the list needs at least five entries.
 */
package photoeditor.com.lib_scrapbook.customview.layout;

import java.util.List;

/**
 * One background set: a background and a foreground for each canvas ratio, and an icon. The files
 * come in the order FunctionActivity registers them: b11, b54, f11, f54, icon (11 = 1:1, 54 = 4:5).
 */
public class BackgroundRes extends BaseRes {
    private final List<String> files;

    public BackgroundRes(List<String> files) {
        super(files.get(4));
        this.files = files;
    }

    public String getImageFileName() {
        return files.get(0);
    }

    /**
     * scaleType 0 = 1:1, 1 = 4:5, 2 = no foreground (the background keeps the 1:1 image).
     */
    public String getBackgroundFileName(int scaleType) {
        return files.get(scaleType == 1 ? 1 : 0);
    }

    /**
     * scaleType 2 gives null, 1 the 4:5 foreground at index 3, and any other value the 1:1
     * foreground at index 2.
     */
    public String getForegroundFileName(int scaleType) {
        return scaleType == 2 ? null : files.get(scaleType == 1 ? 3 : 2);
    }
}
