/*
 * Gathers the app's helpers for saved photos and for outside apps. loadImages rebuilds the shared
 * images list from a media store query over the save folder, newest first, and flags where each
 * new date begins so the list can show headers. Photos leave the app only as FileProvider content
 * Uris with read permission granted, whether they are opened in a viewer or shared. The remaining
 * methods start other activities for mail or web pages, or colour the status bar.
 */
package photoeditor.com.eraserapp.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.WindowManager;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import photoeditor.com.eraserapp.MainActivity;

/**
 * The saved photos and what can be done with them: files leave the app as content Uris of the
 * app's FileProvider.
 */
public class FileUtils2 {
    private static final String FACEBOOK_PAGE = "https://www.facebook.com/";
    private static final String TWITTER_PAGE = "https://twitter.com/";

    /** The saved photos, newest first, as loadImages found them. */
    public static final List<ImageItem> images = new ArrayList<>();

    /** Lists the media store's images in the save folder, marking the first photo of each date. */
    public static void loadImages(ContentResolver resolver) {
        // Cleared first, so a failed query leaves an empty list rather than stale entries.
        images.clear();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_MODIFIED};
        // Matches every path under the save folder, subfolders included. A % or _ inside the
        // folder path itself also acts as a wildcard.
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                MediaStore.Images.Media.DATA + " LIKE ?", new String[]{MainActivity.saveImagePath + "/%"},
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return;
        }
        DateFormat format = DateFormat.getDateInstance();
        String lastDate = null;
        while (cursor.moveToNext()) {
            ImageItem item = new ImageItem(cursor.getString(0), cursor.getLong(1),
                    format.format(new Date(cursor.getLong(2) * 1000)));
            // Newest-first order keeps each date's photos together: dates A, A, B give headers
            // true, false, true.
            item.isHeader = !item.date.equals(lastDate);
            lastDate = item.date;
            images.add(item);
        }
        cursor.close();
    }

    /** Removes the image at path from the media store. */
    public static void deleteImage(ContentResolver resolver, String path) {
        resolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + "=?", new String[]{path});
    }

    public static void openInGallery(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uriFor(context, file), "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /** Offers the files to other apps through a chooser. */
    public static void shareFiles(List<File> files, Activity activity) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : files) {
            uris.add(uriFor(activity, file));
        }
        // One file goes as a single stream Uri with ACTION_SEND; several go as a Uri list with
        // ACTION_SEND_MULTIPLE.
        Intent intent = new Intent(uris.size() == 1 ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE);
        if (uris.size() == 1) {
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        intent.setType("image/*");
        // Lets the chosen app read the content Uris.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void setStatusBarColor(Activity activity, int color) {
        // setStatusBarColor exists from API 21 on; on older devices this method does nothing.
        if (Build.VERSION.SDK_INT >= 21) {
            // Without this flag the window does not draw the status bar background, so the colour
            // would not show.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(color);
        }
    }

    public static void sendFeedback(Activity activity, String appName, String email) {
        // A mailto Uri with ACTION_SENDTO limits the chooser to mail apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
        intent.putExtra(Intent.EXTRA_SUBJECT, appName);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void openFacebook(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(FACEBOOK_PAGE)));
    }

    public static void openTwitter(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(TWITTER_PAGE)));
    }

    private static Uri uriFor(Context context, File file) {
        // The authority must match the provider declared for this package. getUriForFile throws
        // IllegalArgumentException for a file outside the provider's configured paths.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
