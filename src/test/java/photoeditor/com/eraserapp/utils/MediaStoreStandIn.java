package photoeditor.com.eraserapp.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/**
 * Test stand-in for the device's media store (authority "media"): query answers with the rows a
 * test puts in; query and delete record what they were asked.
 */
public class MediaStoreStandIn extends ContentProvider {
    static Object[][] rows = new Object[0][];
    static String[] lastQueryArgs;
    static String lastDeleteSelection;
    static String[] lastDeleteArgs;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        lastQueryArgs = selectionArgs;
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Object[] row : rows) {
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        lastDeleteSelection = selection;
        lastDeleteArgs = selectionArgs;
        return 1;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
