/*
 * Serves image rows built from the paths recorded by Robolectric's media scanner shadow. The
 * matching method filters those paths by the selection, drops any whose file is gone, and sorts
 * the rest newest first. Both query and delete go through it. Query builds one cursor row per file
 * in the caller's column order, and delete removes the matched files and counts the removals that
 * succeeded.
 */
package photoeditor.com.eraserapp.launcher;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.robolectric.shadows.ShadowMediaScannerConnection;

/**
 * Stand-in for the device's media store (Robolectric has none): its images are the files the app
 * had scanned that still exist, newest first. Selections "_data LIKE ?" (a folder/%) and
 * "_data=?" are understood; deleting a row deletes its file, as on a device. The last delete's
 * arguments are kept for tests.
 */
public class MediaStoreStandIn extends ContentProvider {
    /**
     * Static, so the value outlives the provider instance and is only replaced by the next delete.
     */
    public static String[] lastDeleteArgs;

    @Override
    public boolean onCreate() {
        return true;
    }

    private static List<File> matching(String selection, String[] args) {
        List<File> files = new ArrayList<>();
        for (String path : ShadowMediaScannerConnection.getSavedPaths()) {
            // A selection containing LIKE becomes a prefix test on the first argument with every %
            // removed, so "/pics/%" matches "/pics/a.jpg". Any other non-null selection is an
            // exact path match, and a null selection matches every path. Only args[0] is read.
            boolean like = selection != null && selection.contains("LIKE");
            boolean match = selection == null || (like ? path.startsWith(args[0].replace("%", "")) : path.equals(args[0]));
            // Paths whose file was deleted, or that name a directory, are skipped.
            if (match && new File(path).isFile()) files.add(new File(path));
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File one, File other) {
                // The arguments are swapped so the larger lastModified sorts first.
                return Long.compare(other.lastModified(), one.lastModified());
            }
        });
        return files;
    }

    @Override
    public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(columns);
        for (File file : matching(selection, args)) {
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                // DATE_MODIFIED is reported in seconds, so 1500000 ms becomes 1500. Any column not
                // recognised here gets the file name.
                if (MediaStore.Images.Media.DATA.equals(columns[i])) row[i] = file.getAbsolutePath();
                else if (MediaStore.Images.Media.SIZE.equals(columns[i])) row[i] = file.length();
                else if (MediaStore.Images.Media.DATE_MODIFIED.equals(columns[i])) row[i] = file.lastModified() / 1000;
                else row[i] = file.getName();
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Recorded before matching, so a delete that removes nothing still leaves its arguments
        // here.
        lastDeleteArgs = args;
        int count = 0;
        for (File file : matching(selection, args)) {
            // Only files actually removed are counted.
            if (file.delete()) count++;
        }
        return count;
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
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
