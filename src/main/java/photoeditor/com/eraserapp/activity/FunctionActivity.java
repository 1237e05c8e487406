/*
 * Hosts the app's editing screens in one container, picking the screen from an intent extra. On
 * creation it registers lists of bundled asset paths with the scrapbook categories, then runs the
 * requested function. Gallery-based functions check the storage permission, launch the gallery
 * with a list of empty photo slots, and turn its result into the matching editor fragment; the
 * eraser function first sends the picked photo through a UCrop crop and only adds the eraser
 * fragment when the crop returns. Studio and settings swap in their fragment directly. Back
 * presses are routed by the fragment in the container, and a finished collage comes back through
 * onBitmapReady to be saved.
 */
package photoeditor.com.eraserapp.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.WindowManager;
import android.widget.Toast;

import clear.background.image.eraser.R;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import photoeditor.com.eraserapp.MainActivity;
import photoeditor.com.eraserapp.fragment.EditFragment;
import photoeditor.com.eraserapp.fragment.EraserFragment;
import photoeditor.com.eraserapp.fragment.PhotoEditFragment;
import photoeditor.com.eraserapp.fragment.PhotoViewFragment;
import photoeditor.com.eraserapp.fragment.SettingsFragment;
import photoeditor.com.eraserapp.fragment.SquareFragment;
import photoeditor.com.eraserapp.fragment.StudioFragment;
import photoeditor.com.eraserapp.utils.BitmapTasks;
import photoeditor.com.eraserapp.utils.DebugLog;
import photoeditor.com.eraserapp.utils.PickImageKeys;
import photoeditor.com.eraserapp.utils.FileUtils2;
import photoeditor.com.lib_gallery.GalleryActivity;
import photoeditor.com.lib_gallery.model.PhotoModel;
import photoeditor.com.lib_scrapbook.ScrapbookCategories;
import photoeditor.com.lib_scrapbook.fragment.BaseFragment;
import photoeditor.com.lib_scrapbook.fragment.FreeFragment;
import photoeditor.com.lib_scrapbook.customview.dialog.ExitDialog;

/**
 * Implements the collage editor's bitmap callback (onBitmapReady) and the exit dialog's listener
 * (finishActivity), so both fragments and dialogs report back here.
 */
public class FunctionActivity extends BaseActivity
        implements FreeFragment.BitmapCallback, ExitDialog.ExitListener {

    /**
     * Any value outside the FUNCTION_TYPE constants, including the default 0 when the extra is
     * absent, matches no case in handleIntentFunction, so the container stays empty.
     */
    public static final String EXTRA_FRAGMENT_FUNCTION = "fragment_function";
    public static final int FUNCTION_TYPE_ERASER = 1;
    public static final int FUNCTION_TYPE_SQUARE = 2;
    public static final int FUNCTION_TYPE_COLLAGE = 3;
    public static final int FUNCTION_TYPE_BLUR = 4;
    public static final int FUNCTION_TYPE_STUDIO = 5;
    public static final int FUNCTION_TYPE_SETTINGS = 6;
    public static final String EXTRA_IMG_FILE_PATH = "img_file_path";
    /**
     * Group counts used by loadTemplateMap; layoutPaths only has cases 1 to 9 and patternPaths 1
     * to 12, so a larger count would register empty lists for the extra keys.
     */
    private static final int LAYOUT_COUNT = 9;
    private static final int BORDER_COUNT = 9;
    private static final int BACKGROUND_COUNT = 9;
    private static final int PATTERN_COUNT = 12;
    private static final int SQUARE_FRAME_COUNT = 56;
    /**
     * Matched in onActivityResult to tell the gallery's result apart from UCrop's REQUEST_CROP.
     */
    private static final int REQUEST_CODE_GALLERY = 23;
    /**
     * Every crop writes to the same cache file, SampleCropImage.jpg, so each new crop overwrites
     * the previous one.
     */
    private static final String SAMPLE_CROP_IMAGE_NAME = "SampleCropImage";
    /**
     * Appended to "frame/borderN/" by borderPaths; every border group gets the same nine names,
     * e.g. group 3 with "l-b.png" gives "frame/border3/l-b.png".
     */
    public static final String[] BORDER_IMAGE_NAMES = {
            "b.png",
            "icon.png",
            "l.png",
            "l-b.png",
            "l-t.png",
            "r.png",
            "r-b.png",
            "r-t.png",
            "t.png"
    };

    /**
     * Appended to "background/N/" by backgroundPaths, e.g. group 2 with "f54.png" gives
     * "background/2/f54.png".
     */
    public static final String[] BACKGROUND_IMAGE_NAMES = {
            "b11.png",
            "b54.png",
            "f11.png",
            "f54.png",
            "icon.png"
    };
    /**
     * Set only for the gallery-based types. For STUDIO and SETTINGS it stays 0, so a later gallery
     * result matches no branch in handleSelectedPhotos.
     */
    private int functionType;
    /**
     * Rebuilt on every gallery result; only the collage branch fills it, and it is passed to
     * FreeFragment.
     */
    private ArrayList<String> selectedPaths;
    private String pendingFilePath;
    /**
     * One entry per photo the gallery may fill, null meaning an empty slot. It is filled only
     * while empty, so a later openGallery call reuses the list as it stands.
     */
    private ArrayList<PhotoModel> photoModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Runs before handleIntentFunction so the scrapbook categories are registered before any
        // editor fragment is created.
        loadTemplateMap();
        handleIntentFunction();
    }

    private void handleIntentFunction() {
        // The four gallery-based cases record functionType first, because handleSelectedPhotos
        // reads it when the gallery result arrives.
        switch (getIntent().getIntExtra(EXTRA_FRAGMENT_FUNCTION, 0)) {
            case FUNCTION_TYPE_ERASER:
                functionType = FUNCTION_TYPE_ERASER;
                openGallery(0, 1);
                break;
            case FUNCTION_TYPE_SQUARE:
                functionType = FUNCTION_TYPE_SQUARE;
                openGallery(0, 1);
                break;
            case FUNCTION_TYPE_COLLAGE:
                functionType = FUNCTION_TYPE_COLLAGE;
                // The collage case asks for up to nine photos; the others ask for one.
                openGallery(0, 9);

                break;
            case FUNCTION_TYPE_BLUR:
                functionType = FUNCTION_TYPE_BLUR;
                openGallery(0, 1);
                break;
            case FUNCTION_TYPE_STUDIO: {
                // STUDIO and SETTINGS replace the container directly, with no gallery step and no
                // back stack entry.
                getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new StudioFragment()).commit();

            }
            break;
            case FUNCTION_TYPE_SETTINGS: {
                getSupportFragmentManager().beginTransaction().replace(R.id.content_main, SettingsFragment.newInstance()).commit();

            }
            break;
        }
    }

    /**
     * Only selectedIndex 0 launches the gallery: any other value returns after building the
     * intent, and every call here passes 0.
     */
    private void openGallery(int selectedIndex, int numOfPhotos) {
        // READ_EXTERNAL_STORAGE only exists from API 16. Without the grant, the permission is
        // requested with code 101; onRequestPermissionsResult opens the gallery once it is granted.
        if (Build.VERSION.SDK_INT >= 16
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissionWithRationale(Manifest.permission.READ_EXTERNAL_STORAGE,
                    getString(R.string.permission_read_storage_rationale),
                    permissionRequestCode);
        } else {
            Intent intent = new Intent(this, GalleryActivity.class);
            intent.putExtra("EXTRA_CURRENT_INDEX_SELECTED", selectedIndex);
            intent.putExtra("EXTRA_NUM_OF_PHOTOS", numOfPhotos);
            if (selectedIndex >= 1 || selectedIndex < 0) {
                return;
            }
            // A collage gets nine null slots and the single-photo functions one; the gallery
            // receives them under EXTRA_PHOTO_MODEL_LIST.
            if (photoModels.isEmpty()) {
                addEmptyPhotos(numOfPhotos);
            }
            intent.putParcelableArrayListExtra("EXTRA_PHOTO_MODEL_LIST", photoModels);
            // The result arrives in onActivityResult under REQUEST_CODE_GALLERY and goes to
            // handleSelectedPhotos.
            startActivityForResult(intent, REQUEST_CODE_GALLERY);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An open editor's request (the square's or the collage's photo picker) leaves it and its
        // edits as they are; only the request made before the gallery opens or closes this screen.
        if (getSupportFragmentManager().findFragmentById(R.id.content_main) != null) {
            return;
        }
        // An empty grantResults, as when the request is interrupted, counts as a denial and closes
        // the screen. On a grant, handleIntentFunction runs again, finds the permission now held
        // and opens the gallery.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            handleIntentFunction();
        } else {
            finish();
        }
    }

    /**
     * Appends numOfPhotos null entries; handleSelectedPhotos skips any slot the gallery leaves
     * null.
     */
    private void addEmptyPhotos(int numOfPhotos) {
        for (int i = 0; i < numOfPhotos; i++) {
            photoModels.add(null);
        }
    }

    /**
     * Builds a key-to-paths map: "layout_1".."layout_9", "border_1".."border_9", "bg_1".."bg_9",
     * "sticker1".."sticker12", "pattern1".."pattern12" and "square_frame". Because it is a
     * HashMap, repeating put with the same key replaces the value, so the square_frame loop leaves
     * one entry holding 56 paths.
     */
    private void loadTemplateMap() {
        Map<String, ArrayList<String>> map = new HashMap<>();
        for (int i = 0; i < LAYOUT_COUNT; i++) {
            map.put("layout_" + (i + 1), layoutPaths(i + 1));
        }
        for (int i = 0; i < BORDER_COUNT; i++) {
            map.put("border_" + (i + 1), borderPaths(i + 1));
        }
        for (int i = 0; i < BACKGROUND_COUNT; i++) {
            map.put("bg_" + (i + 1), backgroundPaths(i + 1));
        }
        // The literal 12 matches the twelve cases in stickerPaths.
        for (int i = 1; i <= 12; i++) {

            map.put("sticker" + i, stickerPaths(i));
        }

        for (int i = 1; i <= PATTERN_COUNT; i++) {
            map.put("pattern" + i, patternPaths(i));
        }

        for (int i = 0; i < SQUARE_FRAME_COUNT; i++) {
            map.put("square_frame", squareFrameImagePaths());
        }

        // The map is built afresh on every onCreate and handed to ScrapbookCategories.
        ScrapbookCategories.addCategories(map);
    }

    /**
     * Paths are numbered from 0: "square_frame/frame/border_0.png" through "border_55.png".
     */
    private ArrayList<String> squareFrameImagePaths() {
        ArrayList<String> paths = new ArrayList<>();
        paths.clear();
        for (int i = 0; i < SQUARE_FRAME_COUNT; i++) {
            String path = "square_frame" + "/" + "frame" + "/" + "border_" + i + ".png";
            paths.add(path);
        }
        return paths;
    }

    /**
     * The group number is the folder name. Groups 6 and 7 hold 11 files and the rest 12; groups 8,
     * 11 and 12 use .png and the others .jpg, e.g. type 8 gives
     * "square_bg/pattern/8/pattern_1.png". A type outside 1 to 12 returns an empty list.
     */
    private ArrayList<String> patternPaths(int type) {
        ArrayList<String> paths = new ArrayList<>();
        switch (type) {
            case 1: {
                paths.clear();
                for (int i = 1; i <= 12; i++) {
                    String path = "square_bg" + "/" + "pattern" + "/" + "1" + "/" + "pattern_" + i + ".jpg";
                    paths.add(path);
                }
                break;
            }
            case 2: {
                paths.clear();
                for (int i = 1; i <= 12; i++) {
                    String path = "square_bg" + "/" + "pattern" + "/" + "2" + "/" + "pattern_" + i + ".jpg";
                    paths.add(path);
                }
                break;
            }

            case 3: {
                paths.clear();
                for (int i = 1; i <= 12; i++) {
                    String path = "square_bg" + "/" + "pattern" + "/" + "3" + "/" + "pattern_" + i + ".jpg";
                    paths.add(path);
                }
                break;
            }

            case 4: {
                paths.clear();
                for (int i = 1; i <= 12; i++) {
                    String path = "square_bg" + "/" + "pattern" + "/" + "4" + "/" + "pattern_" + i + ".jpg";
                    paths.add(path);
                }
                break;
            }
            case 5: {
                paths.clear();
                for (int i = 1; i <= 12; i++) {
                    String path = "square_bg" + "/" + "pattern" + "/" + "5" + "/" + "pattern_" + i + ".jpg";
                    paths.add(path);
                }
                break;
            }
            case 6: {
                paths.clear();
                for (int i = 1; i <= 11; i++) {
                    String path = "square_bg" + "/" + "pattern" + "/" + "6" + "/" + "pattern_" + i + ".jpg";
                    paths.add(path);
                }
                break;
            }
            case 7: {
                DebugLog.log("loadStickerFromAsset ", "   7777");
                paths.clear();
                for (int i = 1; i <= 11; i++) {
                    String path = "square_bg" + "/" + "pattern" + "/" + "7" + "/" + "pattern_" + i + ".jpg";
                    paths.add(path);
                }
                break;
            }

            case 8: {
                DebugLog.log("loadStickerFromAsset ", "   888");
                paths.clear();
                for (int i = 1; i <= 12; i++) {
                    String path = "square_bg" + "/" + "pattern" + "/" + "8" + "/" + "pattern_" + i + ".png";
                    paths.add(path);
                }
                break;
            }
            case 9: {
                DebugLog.log("loadStickerFromAsset ", "   999");
                paths.clear();
                for (int i = 1; i <= 12; i++) {
                    String path = "square_bg" + "/" + "pattern" + "/" + "9" + "/" + "pattern_" + i + ".jpg";
                    paths.add(path);
                }
                break;
            }
            case 10: {
                DebugLog.log("loadStickerFromAsset ", "   100");
                paths.clear();
                for (int i = 1; i <= 12; i++) {
                    String path = "square_bg" + "/" + "pattern" + "/" + "10" + "/" + "pattern_" + i + ".jpg";
                    paths.add(path);
                }
                break;
            }

            case 11: {
                DebugLog.log("loadStickerFromAsset ", "   111");
                paths.clear();
                for (int i = 1; i <= 12; i++) {
                    String path = "square_bg" + "/" + "pattern" + "/" + "11" + "/" + "pattern_" + i + ".png";
                    paths.add(path);
                }
                break;
            }

            case 12: {
                DebugLog.log("loadStickerFromAsset ", "   1222");
                paths.clear();
                for (int i = 1; i <= 12; i++) {
                    String path = "square_bg" + "/" + "pattern" + "/" + "12" + "/" + "pattern_" + i + ".png";
                    paths.add(path);
                }
                break;
            }
        }
        return paths;
    }

    /**
     * Builds one path per BACKGROUND_IMAGE_NAMES entry, five per group.
     */
    private ArrayList<String> backgroundPaths(int type) {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < BACKGROUND_IMAGE_NAMES.length; i++) {
            String path = "background" + "/" + type + "/" + BACKGROUND_IMAGE_NAMES[i];
            paths.add(path);
        }
        return paths;
    }

    /**
     * Builds one path per BORDER_IMAGE_NAMES entry, nine per group.
     */
    private ArrayList<String> borderPaths(int type) {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < BORDER_IMAGE_NAMES.length; i++) {
            String path = "frame" + "/" + "border" + type + "/" + BORDER_IMAGE_NAMES[i];
            paths.add(path);
        }
        return paths;
    }

    /**
     * The file prefix spells out the group number. Group 1 has 3 files and the others 6, e.g. type
     * 4 gives "layout/four_square_1.png" to "four_square_6.png"; a type outside 1 to 9 returns an
     * empty list.
     */
    private ArrayList<String> layoutPaths(int type) {
        ArrayList<String> paths = new ArrayList<>();
        switch (type) {
            case 1:
                for (int i = 1; i <= 3; i++) {
                    String path = "layout" + "/" + "one_square_" + i + ".png";
                    paths.add(path);
                }
                break;
            case 2:
                for (int i = 1; i <= 6; i++) {
                    String path = "layout" + "/" + "two_square_" + i + ".png";
                    paths.add(path);
                }
                break;
            case 3:
                for (int i = 1; i <= 6; i++) {
                    String path = "layout" + "/" + "three_square_" + i + ".png";
                    paths.add(path);
                }
                break;
            case 4:
                for (int i = 1; i <= 6; i++) {
                    String path = "layout" + "/" + "four_square_" + i + ".png";
                    paths.add(path);
                }
                break;
            case 5:
                for (int i = 1; i <= 6; i++) {
                    String path = "layout" + "/" + "five_square_" + i + ".png";
                    paths.add(path);
                }
                break;
            case 6:
                for (int i = 1; i <= 6; i++) {
                    String path = "layout" + "/" + "six_square_" + i + ".png";
                    paths.add(path);
                }
                break;
            case 7:
                for (int i = 1; i <= 6; i++) {
                    String path = "layout" + "/" + "seven_square_" + i + ".png";
                    paths.add(path);
                }
                break;
            case 8:
                for (int i = 1; i <= 6; i++) {
                    String path = "layout" + "/" + "eight_square_" + i + ".png";
                    paths.add(path);
                }
                break;
            case 9:
                for (int i = 1; i <= 6; i++) {
                    String path = "layout" + "/" + "nine_square_" + i + ".png";
                    paths.add(path);
                }
                break;
        }
        return paths;
    }

    /**
     * File counts differ per group. Group 4 starts at 0, so it yields 63 paths ("sticker/4/0.png"
     * to "62.png"); the others start at 1, e.g. group 2 yields 57. A type outside 1 to 12 returns
     * an empty list.
     */
    private ArrayList<String> stickerPaths(int type) {
        ArrayList<String> paths = new ArrayList<>();
        switch (type) {
            case 1: {
                paths.clear();
                for (int i = 1; i <= 39; i++) {
                    String path = "sticker" + "/" + "1" + "/" + i + ".png";
                    paths.add(path);
                }
                break;
            }
            case 2: {
                paths.clear();
                for (int i = 1; i <= 57; i++) {
                    String path = "sticker" + "/" + "2" + "/" + i + ".png";
                    paths.add(path);
                }
                break;
            }
            case 3: {
                paths.clear();
                for (int i = 1; i <= 62; i++) {
                    String path = "sticker" + "/" + "3" + "/" + i + ".png";
                    paths.add(path);
                }
                break;
            }
            case 4: {
                paths.clear();
                for (int i = 0; i <= 62; i++) {
                    String path = "sticker" + "/" + "4" + "/" + i + ".png";
                    paths.add(path);
                }
                break;
            }
            case 5: {
                paths.clear();
                for (int i = 1; i <= 56; i++) {
                    String path = "sticker" + "/" + "5" + "/" + i + ".png";
                    paths.add(path);
                }
                break;
            }
            case 6: {
                paths.clear();
                for (int i = 1; i <= 42; i++) {
                    String path = "sticker" + "/" + "6" + "/" + i + ".png";
                    paths.add(path);
                }
                break;
            }

            case 7: {
                paths.clear();
                for (int i = 1; i <= 41; i++) {
                    String path = "sticker" + "/" + "7" + "/" + i + ".png";
                    paths.add(path);
                }
                break;
            }

            case 8: {
                DebugLog.log("loadStickerFromAsset ", "   888");
                paths.clear();
                for (int i = 1; i <= 42; i++) {
                    String path = "sticker" + "/" + "8" + "/" + i + ".png";
                    paths.add(path);
                }
                break;
            }
            case 9: {
                DebugLog.log("loadStickerFromAsset ", "   999");
                paths.clear();
                for (int i = 1; i <= 34; i++) {
                    String path = "sticker" + "/" + "9" + "/" + i + ".png";
                    paths.add(path);
                }
                break;
            }
            case 10: {
                DebugLog.log("loadStickerFromAsset ", "   100");
                paths.clear();
                for (int i = 1; i <= 50; i++) {
                    String path = "sticker" + "/" + "10" + "/" + i + ".png";
                    paths.add(path);
                }
                break;
            }

            case 11: {
                DebugLog.log("loadStickerFromAsset ", "   111");
                paths.clear();
                for (int i = 1; i <= 44; i++) {
                    String path = "sticker" + "/" + "11" + "/" + i + ".png";
                    paths.add(path);
                }
                break;
            }

            case 12: {
                DebugLog.log("loadStickerFromAsset ", "   1222");
                paths.clear();
                for (int i = 1; i <= 36; i++) {
                    String path = "sticker" + "/" + "12" + "/" + i + ".png";
                    paths.add(path);
                }
                break;
            }
        }

        return paths;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The three result checks are separate ifs, but the result codes are distinct, so at most
        // one branch runs.
        if (resultCode == RESULT_OK) {


            if (requestCode == REQUEST_CODE_GALLERY) {
                DebugLog.log("aaaaaaaaa " + data);
                handleSelectedPhotos(data);
            } else if (requestCode == UCrop.REQUEST_CROP) {
                DebugLog.log("PHOTO_TYPE ", "xxxxxx");
                final Uri resultUri = UCrop.getOutput(data);
                Bundle arg = new Bundle();
                DebugLog.log("onActivityResult " + resultUri);

                arg.putString("crop_image", FileUtils.getPath(this, resultUri));

                Fragment current = getSupportFragmentManager().findFragmentById(R.id.content_main);

                if (current != null && current instanceof EditFragment) {
                    ((EditFragment) current).loadImageFromPath(FileUtils.getPath(this, resultUri));
                } else {
                    handleCropResult(data);
                }
            }
        }
        // crop error result code
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }

        // A cancel from either the gallery or the crop lands here. With an empty container, the
        // user backed out before any editor opened, so the activity finishes; an EditFragment
        // restores its image instead.
        if (resultCode == RESULT_CANCELED) {
            DebugLog.log("REQUEST_CROP 11111");
            Fragment current = getSupportFragmentManager().findFragmentById(R.id.content_main);
            if (current != null) {

                if (current != null && current instanceof EditFragment) {
                    ((EditFragment) current).loadEditImage();
                }
                DebugLog.log("EditFragment 333");
            } else {
                DebugLog.log("EditFragment 222");
               finish();
            }

        }

    }

    /**
     * Every branch reads "EXTRA_CHANGED_PHOTOS". Eraser, square and blur use slot 0 only; if that
     * slot is null nothing is added and the container stays empty.
     */
    private void handleSelectedPhotos(Intent data) {
        selectedPaths = new ArrayList<>();

        if (functionType == FUNCTION_TYPE_ERASER) {


            ArrayList<PhotoModel> photoModels = data.getParcelableArrayListExtra(
                    "EXTRA_CHANGED_PHOTOS"
            );
            PhotoModel model = photoModels.get(0);

            if (model != null) {
                DebugLog.log("getCollageCropSize " + photoModels.size());
                // The crop result comes back through onActivityResult as UCrop.REQUEST_CROP.
                startCrop(Uri.fromFile(new File(model.path)));
            }
        } else if (functionType == FUNCTION_TYPE_COLLAGE) {
            ArrayList<PhotoModel> photoModels = data.getParcelableArrayListExtra(
                    "EXTRA_CHANGED_PHOTOS"
            );
            // Keeps non-null slots in order, e.g. nine slots with three filled give three paths.
            for (int i = 0; i < photoModels.size(); i++) {

                PhotoModel model = photoModels.get(i);

                if (model != null) {
                    DebugLog.log("getCollageCropSize " + photoModels.size());
                    selectedPaths.add(model.path);
                }
            }

            // Only the collage editor goes on the back stack. commitAllowingStateLoss avoids the
            // IllegalStateException that commit throws if the activity state has already been
            // saved, which can happen when this runs from onActivityResult.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_main,
                            FreeFragment
                                    .newInstance(null, selectedPaths, this)
                    )
                    .addToBackStack(FreeFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        } else if (functionType == FUNCTION_TYPE_SQUARE) {
            Bundle arg = new Bundle();
            ArrayList<PhotoModel> photoModels = data.getParcelableArrayListExtra(
                    "EXTRA_CHANGED_PHOTOS"
            );

            PhotoModel model = photoModels.get(0);

            if (model != null) {
                // The square editor reads its image path under PickImageKeys.IMAGE_PATH, and the
                // blur editor reads it under "blur_pick_img".
                arg.putString(PickImageKeys.IMAGE_PATH, model.path);
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.content_main,
                                SquareFragment.newInstance(arg))
                        .commitAllowingStateLoss();
            }
        } else if (functionType == FUNCTION_TYPE_BLUR) {
            DebugLog.log("PHOTO_TYPE ", "blur");
            Bundle arg = new Bundle();
            ArrayList<PhotoModel> photoModels = data.getParcelableArrayListExtra(
                    "EXTRA_CHANGED_PHOTOS"
            );
            PhotoModel model = photoModels.get(0);

            if (model != null) {
                arg.putString("blur_pick_img", model.path);
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.content_main, PhotoEditFragment.newInstance(arg))
                        .commitAllowingStateLoss();
            }
        }

    }

    /**
     * Converts the crop output Uri to a file path and adds the eraser fragment without a back
     * stack entry, so back presses reach the EraserFragment branch of onBackPressed. A null Uri
     * only shows a toast and leaves the container empty.
     */
    private void handleCropResult(@NonNull Intent result) {

        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            DebugLog.log("handleCropResult", "start");
            Bundle arg = new Bundle();

            arg.putString(PickImageKeys.IMAGE_PATH, FileUtils.getPath(this, resultUri));
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_main,
                            EraserFragment.newInstance(arg))
                    .commitAllowingStateLoss();
        } else {
            Toast.makeText(FunctionActivity.this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * With a Throwable, its message is shown and the screen closes; without one, a generic toast
     * appears and the screen stays open.
     */
    private void handleCropError(@NonNull Intent result) {

        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG).show();
            finish();
            DebugLog.log("xxxxxxxxxxxxxxxxxxxx ", "xxx");
        } else {
            Toast.makeText(this, R.string.toast_unexpected_error, Toast.LENGTH_SHORT).show();
        }
    }

    private void startCrop(@NonNull Uri uri) {

        String destinationFileName = SAMPLE_CROP_IMAGE_NAME + ".jpg";

        // The output goes to the app's cache directory, which needs no storage permission.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        uCrop = applyCropOptions(uCrop);
        uCrop.start(this);
    }

    private UCrop applyCropOptions(@NonNull UCrop uCrop) {

        final UCrop.Options options = new UCrop.Options();

        // PNG keeps the alpha channel, which JPEG lacks. Free-style crop lets the user drag the
        // crop box to any aspect ratio.
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);

        return uCrop.withOptions(options);
    }

    private UCrop buildCrop(@NonNull UCrop uCrop) {
        return uCrop.useSourceImageAspectRatio();
    }

    @Override
    public void onBackPressed() {
        // Back handling depends on which fragment fills the container; an empty container or an
        // unlisted fragment falls through to the default.
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.content_main);

        if (current != null && current instanceof PhotoViewFragment) {

            // The photo viewer always returns to a new studio screen.
            getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new StudioFragment()).commit();
        } else if (current != null && current instanceof StudioFragment) {

            // True when at least one image in FileUtils2.images is selected; an empty list leaves
            // it false and leads to MainActivity.
            boolean isOneItemChecked = false;
            for (int i = 0; i < FileUtils2.images.size(); i++) {
                if (FileUtils2.images.get(i).isSelected()) {
                    isOneItemChecked = true;
                }
            }

            if (isOneItemChecked) {
                // With a selection, back replaces the studio with a fresh instance instead of
                // leaving.
                getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new StudioFragment()).commit();

            } else {
                Intent intent = new Intent(this, MainActivity.class);
                // NEW_TASK with CLEAR_TASK clears the whole task, leaving MainActivity as its only
                // activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        } else if (current != null && current instanceof EraserFragment) {

            ExitDialog exitDialog = new ExitDialog(this, this);
            exitDialog.setCancelable(false);
            // Not cancelable, so back or an outside touch cannot dismiss it; leaving goes through
            // the dialog's listener, which calls finishActivity.
            exitDialog.show();
        } else if (current != null && current instanceof PhotoEditFragment) {
            ((PhotoEditFragment) current).reset();
            // reset() runs first; the exit dialog opens only when no fragment sits in
            // container_menu_bottom.
            if (getSupportFragmentManager().findFragmentById(R.id.container_menu_bottom) == null) {
                ExitDialog exitDialog = new ExitDialog(this, this);
                exitDialog.setCancelable(false);
                exitDialog.show();
            }
        } else if (current != null && current instanceof FreeFragment) {
            ((BaseFragment) current).onBackPressed();
        } else if (current != null && current instanceof SquareFragment) {
            ((SquareFragment) current).reset();

            // The square editor works the same way, checking square_bottombar.
            if (getSupportFragmentManager().findFragmentById(R.id.square_bottombar) == null) {
                ExitDialog exitDialog = new ExitDialog(this, this);
                exitDialog.setCancelable(false);
                exitDialog.show();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // Hands the collage bitmap to BitmapTasks.SaveImageTask and starts it with execute().
        new BitmapTasks.SaveImageTask(this, bitmap).execute();
    }

    @Override
    public void finishActivity() {
        // Called by ExitDialog when the user confirms leaving; finishing the activity also removes
        // the editor fragment.
        finish();
    }


}
