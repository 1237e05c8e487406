package photoeditor.com.eraserapp.modle;

import java.util.ArrayList;

/**
 * The items of a CollageView, bottom to top in drawing order.
 */
public class ItemList extends ArrayList<CollageItem> {
}
