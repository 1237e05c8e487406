package photoeditor.com.eraserapp.listener;

/**
 * Receives the toolbar actions: undo, redo, clear, zoom in, zoom out and restore.
 */
public interface ToolCallback {

    void onUndo();

    void onRedo();

    void onClear();

    void onZoomIn();

    void onZoomOut();

    void onRestore();
}
