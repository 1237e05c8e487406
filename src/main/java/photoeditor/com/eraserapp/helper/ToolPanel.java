/*
 * Declares only the callback; the panel itself keeps no state.
 */
package photoeditor.com.eraserapp.helper;

/**
 * The eraser's tool panel; its listener opens the background screen.
 */
public class ToolPanel {

    public interface ToolListener {
        void onOpenBackgroundScreen(boolean colorSelected);
    }
}
