/*
 * Opens SettingsFragment in a plain AppCompatActivity and checks its two settings. Picking a
 * language from the dialog stores the code under com.photoeditor.keys.LANG, applies it to the
 * default Locale and the resources, and restarts MainActivity in a cleared task. Picking a folder
 * in the DirectoryChooserFragment stores it under save_image, sets MainActivity.saveImagePath and
 * shows it in the path view. A later BitmapTasks.SaveImageTask then writes its file into that
 * folder.
 */
package photoeditor.com.eraserapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.rdrei.android.dirchooser.DirectoryChooserFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import clear.background.image.eraser.R;
import photoeditor.com.eraserapp.MainActivity;
import photoeditor.com.eraserapp.utils.BitmapTasks;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private AppCompatActivity activity;
    private SharedPreferences preferences;

    @Before
    public void showSettings() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SettingsFragment.newInstance()).commitNow();
        // The same default SharedPreferences the fragment writes to.
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    @Test
    public void pickedLanguageIsStoredAndAppliedAndTheAppRestarts() {
        activity.findViewById(R.id.language).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // The list position is found from the entries array, which is expected to hold language
        // codes such as fr.
        int french = Arrays.asList(activity.getResources().getStringArray(R.array.entries_list_language)).indexOf("fr");
        // Clicking the dialog's list row picks the language without any extra button.
        list.performItemClick(null, french, french);

        assertEquals("fr", preferences.getString("com.photoeditor.keys.LANG", null));
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals("fr", activity.getResources().getConfiguration().locale.getLanguage());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Exactly NEW_TASK and CLEAR_TASK, so the restart replaces the whole task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
    }

    @Test
    public void pickedFolderBecomesTheSaveFolderOfTheNextSave() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "MyPhotos");
        // mkdirs returns true only if it created the folder, so an existing MyPhotos fails the
        // test.
        assertTrue(folder.mkdirs());
        activity.findViewById(R.id.btn_path).performClick();
        // The directory chooser is a platform fragment, so the platform fragment manager is
        // flushed, not the support one.
        activity.getFragmentManager().executePendingTransactions();
        List<android.app.Fragment> shown = activity.getFragmentManager().getFragments();
        // The chooser is taken as the last fragment added.
        DirectoryChooserFragment chooser = (DirectoryChooserFragment) shown.get(shown.size() - 1);
        ListView folders = (ListView) chooser.getView().findViewById(net.rdrei.android.dirchooser.R.id.directoryList);
        int index = -1;
        // Finds the MyPhotos row; if it is missing, index stays -1.
        for (int i = 0; i < folders.getCount(); i++) {
            if ("MyPhotos".equals(folders.getItemAtPosition(i))) {
                index = i;
            }
        }
        folders.performItemClick(null, index, index);
        // The selection takes effect only after the chooser's confirm button.
        chooser.getView().findViewById(net.rdrei.android.dirchooser.R.id.btnConfirm).performClick();

        assertEquals(folder.getAbsolutePath(), preferences.getString("save_image", null));
        assertEquals(folder.getAbsolutePath(), MainActivity.saveImagePath);
        assertEquals(folder.getAbsolutePath(), ((TextView) activity.findViewById(R.id.path)).getText().toString());

        // get() waits for the task's background work; idling then runs its posted main-thread
        // work.
        new BitmapTasks.SaveImageTask(activity, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)).execute().get();
        shadowOf(Looper.getMainLooper()).idle();
        // One file in the new folder shows the save used the picked folder.
        assertEquals(1, folder.list().length);
    }
}
