/*
 * onCreate prepares the shared state in a set order: the image loader, then the save folder from
 * the save_image preference, then the storage permission, then the interstitial and the banner,
 * and last the function buttons. The static saveImagePath and adController are read by other
 * screens, so they hold whatever the most recent MainActivity set. The banner follows the
 * activity's life and is resumed, paused and destroyed with it.
 */
package photoeditor.com.eraserapp;

import android.content.Intent;
import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.lorrono.aesadsnetwork.AdController;
import com.lorrono.aesadsnetwork.BannerAd;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;

import clear.background.image.eraser.R;
import photoeditor.com.eraserapp.activity.BaseActivity;
import photoeditor.com.eraserapp.activity.FunctionActivity;

/**
 * The start screen: one button per function, a banner at its foot. It also sets up what the
 * other screens take for granted: the image loader and the save folder.
 */
public class MainActivity extends BaseActivity {

    /**
     * The folder that saved photos go to; SettingsFragment changes it.
     */
    public static String saveImagePath;

    /**
     * The interstitial that AdHelper shows; created and loaded here.
     */
    public static AdController adController;

    private BannerAd bannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The loader is a process-wide singleton that outlives this activity, so it is configured
        // only the first time.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }
        File defaultFolder = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), getString(R.string.app_name));
        // A stored folder wins; without one the default is the app's name under the public
        // Pictures folder.
        saveImagePath = preferences.getString("save_image", defaultFolder.getAbsolutePath());
        // Made on every start; a folder that already exists is left as it is.
        new File(saveImagePath).mkdirs();
        // Saving into the public Pictures folder needs the write permission at run time.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // permissionRequestCode and the rationale prompt come from BaseActivity.
            requestPermissionWithRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    getString(R.string.permission_write_storage_rationale), permissionRequestCode);
        }

        // Each creation of this activity replaces the static controller with a new one.
        adController = new AdController(this);
        adController.load();
        bannerAd = new BannerAd(this, findViewById(R.id.ad_container));
        bannerAd.loadAd();

        // Each pair maps a button id to the function type that FunctionActivity opens.
        int[][] functions = {
                {R.id.btn_eraser, FunctionActivity.FUNCTION_TYPE_ERASER},
                {R.id.btn_square, FunctionActivity.FUNCTION_TYPE_SQUARE},
                {R.id.btn_collage, FunctionActivity.FUNCTION_TYPE_COLLAGE},
                {R.id.btn_blur, FunctionActivity.FUNCTION_TYPE_BLUR},
                {R.id.btn_studio, FunctionActivity.FUNCTION_TYPE_STUDIO},
                {R.id.btn_settings, FunctionActivity.FUNCTION_TYPE_SETTINGS}};
        // final so that each click listener keeps its own pair.
        for (final int[] function : functions) {
            findViewById(function[0]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(MainActivity.this, FunctionActivity.class)
                            .putExtra(FunctionActivity.EXTRA_FRAGMENT_FUNCTION, function[1]));
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        bannerAd.resume();
    }

    @Override
    protected void onPause() {
        // Paused before the activity goes down, the reverse of the order in onResume.
        bannerAd.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        bannerAd.destroy();
        super.onDestroy();
    }
}
