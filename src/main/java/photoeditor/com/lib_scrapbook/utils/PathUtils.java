/*
 * Forwards to ucrop's FileUtils.getPath and adds nothing; callers must handle a null result.
 */
package photoeditor.com.lib_scrapbook.utils;

import android.content.Context;
import android.net.Uri;

import com.yalantis.ucrop.util.FileUtils;

/**
 * The file path behind a picked image's Uri, as ucrop resolves it (file, media, documents and
 * downloads Uris); null if it has none.
 */
public class PathUtils {

    public static String getPath(Context context, Uri uri) {
        return FileUtils.getPath(context, uri);
    }
}
