/*
 * Keeps the media store in step with the files the app writes or deletes.
 */
package photoeditor.com.eraserapp.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

public class FileUtils {

    /** Has the media scanner index the file at path (or forget it once it is gone). */
    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    public static boolean deleteFile(Context context, String path) {
        boolean deleted = new File(path).delete();
        // Scanned even when the delete fails; the caller gets the result of the delete.
        scanFile(context, path);
        return deleted;
    }
}
