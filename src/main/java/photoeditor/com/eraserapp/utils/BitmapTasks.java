/*
 * Saves a finished bitmap off the main thread and then shows it. SaveImageTask picks the folder
 * and a time-stamped name in the background. Back on the main thread, it either reports failure or
 * registers the file with the media scanner and opens the result screen with the file's path.
 */
package photoeditor.com.eraserapp.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import clear.background.image.eraser.R;
import photoeditor.com.eraserapp.MainActivity;
import photoeditor.com.eraserapp.activity.SaveImageActivity;

public class BitmapTasks {

    /**
     * Writes the bitmap as a PNG into the save folder (pref "save_image", else
     * MainActivity.saveImagePath), has it scanned into the media store, then opens
     * SaveImageActivity on it.
     */
    public static class SaveImageTask extends AsyncTask<Void, Void, String> {
        private final Context context;
        private final Bitmap bitmap;

        public SaveImageTask(Context context, Bitmap bitmap) {
            this.context = context;
            this.bitmap = bitmap;
        }

        @Override
        protected String doInBackground(Void... params) {
            File folder = new File(PreferenceManager.getDefaultSharedPreferences(context)
                    .getString("save_image", MainActivity.saveImagePath));
            folder.mkdirs();
            // Milliseconds in the name keep two saves made within the same second from sharing a
            // file name.
            String name = "photo_" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-SSS", Locale.US).format(new Date()) + ".png";
            File file = new File(folder, name);
            // A null path tells onPostExecute that the write failed.
            return ImageSaver.save(bitmap, file.getAbsolutePath()) ? file.getAbsolutePath() : null;
        }

        @Override
        protected void onPostExecute(String path) {
            if (path == null) {
                Toast.makeText(context, R.string.save_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            // Scanned before the viewer opens, so the media store learns of the new photo.
            FileUtils.scanFile(context, path);
            context.startActivity(new Intent(context, SaveImageActivity.class).putExtra("save_img_file_path", path));
        }
    }
}
