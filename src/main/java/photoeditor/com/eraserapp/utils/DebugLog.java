/*
 * Writes debug-level messages to the system log, under a fixed tag or under the tag given.
 */
package photoeditor.com.eraserapp.utils;

import android.util.Log;

/**
 * Debug logging for the whole app.
 */
public class DebugLog {
    private static final String TAG = "DebugLog";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
