/*
 * Single-method callback through which an asynchronous filter render delivers its output bitmap.
 */
package photoeditor.com.lib_filter.filter.callback;

import android.graphics.Bitmap;

/** Receives a filtered bitmap, on the main thread. */
public interface FilterResultListener {
    void onResult(Bitmap result);
}
