/*
 * Holds the icon file name that a menu shows for a resource; subclasses pass it to this
 * constructor.
 */
package photoeditor.com.lib_scrapbook.customview.layout;

/**
 * An asset resource of the collage menus, shown in its menu by its icon.
 */
public class BaseRes {
    private final String iconFileName;

    public BaseRes(String iconFileName) {
        this.iconFileName = iconFileName;
    }

    public String getIconFileName() {
        return iconFileName;
    }
}
