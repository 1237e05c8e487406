package photoeditor.com.lib_scrapbook.customview.border;

/**
 * Listener for the collage border. FreeView holds it; nothing is reported through it.
 */
public interface BorderCallback {
}
