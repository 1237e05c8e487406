package photoeditor.com.eraserapp.listener;

import android.support.annotation.ColorInt;

/**
 * Reports a picked colour as a packed ARGB int, and separately a picked pattern's asset path.
 */
public interface ColorCallback {

    void onColorChanged(@ColorInt int color);

    void onPatternSelected(String path);
}
