package photoeditor.com.eraserapp.listener;

/**
 * Receives the eraser menu's tabs (eraser, auto, lasso, restore, zoom) and a confirmed reset.
 */
public interface ToolCallback {

    void onAuto();

    void onLasso();

    void onRestore();

    void onZoom();

    void onReset();

    void onEraser();
}
