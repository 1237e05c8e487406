/*
 * Shows an image that was just saved and offers actions on it. The file path arrives in the
 * "save_img_file_path" extra and is displayed with Universal Image Loader. The buttons open the
 * file in the gallery, share it, delete it after a confirm dialog, go home or close the screen.
 * onActivityResult resolves a picked image's content Uri to a file path through MediaStore and
 * opens it in a viewer.
 */
package photoeditor.com.eraserapp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import clear.background.image.eraser.R;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.Collections;

import photoeditor.com.eraserapp.MainActivity;
import photoeditor.com.eraserapp.utils.DebugLog;
import photoeditor.com.eraserapp.utils.FileUtils;
import photoeditor.com.eraserapp.utils.FileUtils2;

public class SaveImageActivity extends BaseActivity implements View.OnClickListener {
    public static final int REQUEST_CODE_PICK_PHOTO = 1234;

    private ImageView photoView;
    private LinearLayoutCompat shareButton;
    private LinearLayoutCompat deleteButton;

    private String savedFilePath = null;
    private File savedFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to be called before any content is set, so it comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_save_photo_layout);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        bindViews();
        // The extra must be present: loadSavedPhoto builds savedFile from this value.
        savedFilePath = getIntent().getExtras().getString("save_img_file_path");
        loadSavedPhoto();

    }

    private void bindViews() {
        photoView = (ImageView) findViewById(R.id.iv_photo_save);
        shareButton = (LinearLayoutCompat) findViewById(R.id.ib_share);
        deleteButton = (LinearLayoutCompat) findViewById(R.id.ib_del);
        findViewById(R.id.btn_save_exit).setOnClickListener(this);
        findViewById(R.id.btn_home).setOnClickListener(this);
        findViewById(R.id.btn_gallery).setOnClickListener(this);
    }

    /**
     * load photo after saving
     */
    private void loadSavedPhoto() {
        if (getIntent() != null) {
            savedFile = new File(savedFilePath);
            ImageLoader.getInstance().displayImage("file:///" + savedFile.getPath(), photoView);
        }
        // During onCreate the view has not been laid out yet, so the logged sizes are 0.
        DebugLog.log("mIvSavedPhoto", "mIvSavedPhoto  " + photoView.getWidth() + "  " + photoView.getHeight());

        shareButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_PHOTO && resultCode == RESULT_OK) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            // Reads the MediaStore DATA column of the first row, which holds the file path of the
            // picked image.
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.getString(columnIndex);
            cursor.close();

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(picturePath)), "image/*");
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clears the task so MainActivity is left alone, then finishes this screen.
            case R.id.btn_home: {
                Intent intent = new Intent(SaveImageActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();

                break;
            }
            case R.id.btn_gallery: {
                FileUtils2.openInGallery(this, savedFile);
                break;
            }
            case R.id.btn_save_exit: {
                finish();
                break;
            }
            case R.id.ib_share: {
                FileUtils2.shareFiles(Collections.singletonList(savedFile), this);
                break;
            }
            case R.id.ib_del: {
                showDialog(getString(R.string.confirm), getString(R.string.dialog_message), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Removes the image's media store entry, then the file itself, then closes
                        // the screen; "No" only dismisses the dialog.
                        FileUtils2.deleteImage(getContentResolver(), savedFilePath);
                        FileUtils.deleteFile(SaveImageActivity.this, savedFilePath);
                        Toast.makeText(SaveImageActivity.this,
                                getString(R.string.delete_photo_success), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }, getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, getString(R.string.no));
                break;
            }
            default:
                break;
        }
    }
}
