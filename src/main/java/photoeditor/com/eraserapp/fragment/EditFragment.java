/*
 * Lets the user rotate, mirror or crop one bitmap and hand the result back through BitmapHolder.
 * The bitmap comes from a file path in the arguments, or from BitmapHolder.sourceBitmap when there
 * are no arguments. Each rotate or flip builds a one-off Matrix, replaces the bitmap field with a
 * transformed copy, shows it, and resets the matrix to identity. Crop first writes the current
 * bitmap to a JPEG in the app's files directory, then hands that file to UCrop. Save stores the
 * bitmap in BitmapHolder.resultBitmap, calls EditCallback.onEditSaved and pops the back stack.
 */
package photoeditor.com.eraserapp.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import clear.background.image.eraser.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.yalantis.ucrop.UCrop;

import photoeditor.com.eraserapp.data.BitmapHolder;
import photoeditor.com.eraserapp.utils.DebugLog;
import photoeditor.com.lib_scrapbook.util.BitmapLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

public class EditFragment extends  BaseFragment implements View.OnClickListener{
    private static final String TAG = "SampleCropImage";
    /**
     * Set only by newInstance. An instance made through the empty constructor has no listener, so
     * save stores the bitmap but neither notifies nor leaves the screen.
     */
    private EditCallback listener;

    private ImageView  imageView;
    private ImageView cropIcon,rotateRightIcon,rotateLeftIcon,flipHorizontalIcon,flipVerticalIcon;

    private DisplayMetrics metrics;
    /**
     * Current working image. Every rotate, flip, save and crop reads it and replaces it with a new
     * bitmap, so changes build on each other.
     */
    private Bitmap bitmap;
    private String imagePath;
    public EditFragment() {
    }
    /**
     * Any args are kept as the fragment's arguments. When they are null, loadEditImage falls back
     * to BitmapHolder.sourceBitmap.
     */
    public static EditFragment newInstance(Bundle args, EditCallback listener) {
        EditFragment fragment = new EditFragment();
        fragment.listener = listener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before loadEditImage runs, because it writes into imageView.
        bindViews();
        setupAdView();
        loadEditImage();
    }

    private AdView adView;

    private void setupAdView() {
        adView = (AdView) getView().findViewById(R.id.edit_adView);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
    }

    @Override
    public void reset() {

    }

    private void bindViews() {
        imageView = (ImageView) getView().findViewById(R.id.img_edit);
        cropIcon = (ImageView) getView().findViewById(R.id.img_edit_crop);
        rotateLeftIcon = (ImageView) getView().findViewById(R.id.img_edit_rotateL);
        rotateRightIcon = (ImageView) getView().findViewById(R.id.img_edit_rotateR);
        flipHorizontalIcon = (ImageView) getView().findViewById(R.id.img_edit_flipR);
        flipVerticalIcon = (ImageView) getView().findViewById(R.id.img_edit_flipT);
        getView().findViewById(R.id.btn_crop).setOnClickListener(this);
        getView().findViewById(R.id.btn_rotate_left).setOnClickListener(this);
        getView().findViewById(R.id.btn_rotate_right).setOnClickListener(this);
        getView().findViewById(R.id.btn_flip_left).setOnClickListener(this);
        getView().findViewById(R.id.btn_flip_top).setOnClickListener(this);
        getView().findViewById(R.id.btn_edit_exit).setOnClickListener(this);
        getView().findViewById(R.id.btn_edit_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case  R.id.btn_edit_exit:{
                getActivity().getSupportFragmentManager().popBackStack();
            }break;

            case R.id.btn_edit_save:{
                // The matrix is identity here, since every transform resets it afterwards, so this
                // bakes in no extra change. The bitmap is stored as it is shown.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                BitmapHolder.resultBitmap = bitmap;
                //fragment returns bitmap
                if(listener != null){
                    listener.onEditSaved();
                    getActivity().getSupportFragmentManager().popBackStack();
                }


            }break;

            case R.id.btn_crop:{
                animateButtonPress(1);
                // The crop input is written from the bitmap as currently shown, with all rotations
                // and flips applied.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                Uri saved = saveBitmapToFile(getActivity(),bitmap);
                // A copy that could not be written (a full storage) leaves nothing to crop.
                if (saved != null) {
                    startCrop(saved);
                }
            }break;

            case R.id.btn_rotate_left:{
                animateButtonPress(2);
                rotateLeft();
            }break;

            case R.id.btn_rotate_right:{
                animateButtonPress(3);
                rotateRight();
            }break;

            case R.id.btn_flip_left:{
                animateButtonPress(4);
                flipHorizontal();
            }break;

            case R.id.btn_flip_top:{
                animateButtonPress(5);
                flipVertical();
            }break;
        }
    }

    private void rotateRight() {
        matrix = new Matrix();
        // A positive angle turns clockwise on screen. createBitmap sizes the output to the rotated
        // bounds, so an 800x600 image becomes 600x800.
        matrix.postRotate(90.0f, bitmap.getWidth()/2, bitmap.getHeight()/2);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        imageView.setImageBitmap(bitmap);
        // Reset to identity so that save and crop, which also pass this matrix, apply no further
        // transform.
        matrix = new Matrix();
    }

    private void rotateLeft() {
        matrix = new Matrix();
        // A negative angle turns counter-clockwise, again swapping width and height.
        matrix.postRotate(-90.0f, bitmap.getWidth()/2, bitmap.getHeight()/2);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        imageView.setImageBitmap(bitmap);
        matrix = new Matrix();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLog.log("onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private Handler handler = new Handler();

    // Shows the pressed icon of a tool button briefly, then restores the normal one.
    private void animateButtonPress(int button) {
        switch (button) {
            case 1: {
                cropIcon.setImageResource(R.drawable.ic_edit_crop_press);

                // Restores the normal icon 100 ms later on the main thread, giving a short flash
                // of the pressed state.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cropIcon.setImageResource(R.drawable.ic_edit_crop);
                    }
                }, 100);
            }
            break;
            case 2: {
                rotateLeftIcon.setImageResource(R.drawable.ic_edit_rotate1_press);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rotateLeftIcon.setImageResource(R.drawable.ic_edit_rotate1);
                    }
                }, 100);
            }
            break;
            case 3: {
                rotateRightIcon.setImageResource(R.drawable.ic_edit_rotate2_press);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rotateRightIcon.setImageResource(R.drawable.ic_edit_rotate2);
                    }
                }, 100);
            }
            break;
            case 4: {
                flipHorizontalIcon.setImageResource(R.drawable.ic_edit_flip1_press);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        flipHorizontalIcon.setImageResource(R.drawable.ic_edit_flip1);
                    }
                }, 100);
            }
            break;
            case 5: {
                flipVerticalIcon.setImageResource(R.drawable.ic_edit_flip2_press);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        flipVerticalIcon.setImageResource(R.drawable.ic_edit_flip2);
                    }
                }, 100);
            }
            break;
        }
    }

    /**
     * Reads the path under the "crop_image" key and loads it with the screen width passed as the
     * size hint.
     */
    public void loadEditImage() {
        DebugLog.log("setImageView ", " "+getArguments());
        // newInstance with null args takes the else branch, which reuses the shared source bitmap
        // as is.
        if(getArguments() != null){
            imagePath = getArguments().getString("crop_image",null);
            DebugLog.log("setImageView ", " "+imagePath);
            metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            bitmap =  new BitmapLoader(getActivity()).load(imagePath, metrics.widthPixels);
            DebugLog.log("mBitmapEdit "+bitmap);
        }else {
            DebugLog.log("mBitmapEdit ", "11111   "+bitmap);
            bitmap = BitmapHolder.sourceBitmap;
        }
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Replaces the working bitmap and the displayed image with a new file, loaded the same way as
     * loadEditImage. Any earlier rotations or flips are lost.
     */
    public void loadImageFromPath(String path){
        metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        bitmap = new BitmapLoader(getActivity()).load(path,
                metrics.widthPixels);
        imageView.setImageBitmap(bitmap);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private void startCrop(@NonNull Uri uri) {
        // The crop output always goes to the same name in the cache directory, so each crop
        // overwrites the last one.
        String destinationFileName = TAG;
        destinationFileName +=".jpg";

        UCrop yalantisCrop = UCrop.of(uri, Uri.fromFile(new File(getActivity().getCacheDir(), destinationFileName)));
        yalantisCrop = applyCropOptions(yalantisCrop);
        // UCrop opens its own activity, and the cropped result comes back to the activity's
        // onActivityResult under request code 69, not to this fragment.
        yalantisCrop.start(getActivity(), 69);
    }

    /**
     * Returns null if writing fails. Each call adds a new file, and the random int can be
     * negative, as in "Image42.jpeg" or "Image-42.jpeg".
     */
    public Uri saveBitmapToFile(Context context, Bitmap bitmap) {

        Uri uri = null;
        try {
            // The path is built from the activity's files directory, but the data is written
            // through context.openFileOutput. The returned Uri names the written file when context
            // is that same activity.
            File file = new File(getActivity().getFilesDir(), "Image"
                    + new Random().nextInt() + ".jpeg");
            try (FileOutputStream out = context.openFileOutput(file.getName(), Context.MODE_PRIVATE)) {
                // Quality 100 keeps JPEG loss as low as possible before the crop step.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                //get image uri
                out.flush();
            }
            String imgPath = file.getAbsolutePath();

            uri = Uri.fromFile(new File(imgPath));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null when any step threw, which the crop handler checks before starting UCrop.
        return uri;
    }

    private UCrop applyCropOptions(@NonNull UCrop yalantisCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        return yalantisCrop.withOptions(options);
    }

    /**
     * Shared scratch matrix. Each transform replaces it and leaves it as identity, and save and
     * crop read it.
     */
    private Matrix matrix = new Matrix();

    private void flipHorizontal() {
        matrix = new Matrix();

        // Flipping y and then turning 180 degrees negates x and restores y. The net effect is a
        // left-right mirror. createBitmap shifts the output back to start at 0,0.
        matrix.postScale(1f, -1f, bitmap.getWidth()/2, bitmap.getHeight()/2);
        matrix.postRotate(180f, bitmap.getWidth()/2, bitmap.getHeight()/2);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        imageView.setImageBitmap(bitmap);
        matrix = new Matrix();
    }

    private void flipVertical() {
        matrix = new Matrix();
        // Flipping x and then turning 180 degrees negates y. The net effect is a top-bottom
        // mirror, the opposite pairing from flipHorizontal.
        matrix.postScale(-1f, 1f, bitmap.getWidth()/2, bitmap.getHeight()/2);
        matrix.postRotate(180f, bitmap.getWidth()/2, bitmap.getHeight()/2);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        imageView.setImageBitmap(bitmap);
        matrix = new Matrix();
    }

    private String outputPath;

    private int counter;

    private String tempName;

    /**
     * Implemented by the host to pick up BitmapHolder.resultBitmap after save.
     */
    public interface EditCallback{
        void onEditSaved();
    }
}
