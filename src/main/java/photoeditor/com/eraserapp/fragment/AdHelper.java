/*
 * Does nothing until MainActivity has created the controller; after that it defers to the
 * controller's show.
 */
package photoeditor.com.eraserapp.fragment;

import photoeditor.com.eraserapp.MainActivity;

/**
 * Shows the interstitial that MainActivity created and loaded; its remove-ads gates apply.
 */
public class AdHelper {

    public static void show() {
        if (MainActivity.adController != null) {
            MainActivity.adController.show();
        }
    }
}
