/*
 * Three argument-free callbacks that report a panel being shown, hidden or refreshed.
 */
package photoeditor.com.eraserapp.listener;

public interface PanelCallback {
    void onShow();

    void onHide();

    void onRefresh();
}
