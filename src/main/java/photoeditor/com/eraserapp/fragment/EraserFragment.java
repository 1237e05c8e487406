/*
 * Lets the user cut a background out of a photo by erasing, restoring, lasso-clipping or
 * color-flooding pixels on a working bitmap sized to the screen, then saves the cut-out and opens
 * BackgroundActivity. onViewCreated loads the image, measures the work area and builds three
 * bitmaps: baseBitmap (the scaled image), baseCopy (baseBitmap with any history steps that
 * overflowed the limit baked in) and editBitmap, which the shared canvas draws into and the
 * TouchImageView shows. Touches are mapped from screen to bitmap coordinates using the view's zoom
 * and offset plus a vertical brush offset, and each finished step is appended to four parallel
 * history lists. Undo, redo and cancelled gestures rebuild editBitmap by replaying those lists
 * over baseCopy. Done scales the edit back onto the full-size source and writes it to the cache on
 * a background thread.
 */
package photoeditor.com.eraserapp.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Vector;

import clear.background.image.eraser.R;
import com.editor.mediautil.helper.widget.EyedropperView;
import photoeditor.com.eraserapp.activity.BackgroundActivity;
import photoeditor.com.eraserapp.listener.ToolCallback;
import photoeditor.com.eraserapp.custom.mobile.BrushView;
import photoeditor.com.eraserapp.custom.mobile.TouchImageView;
import photoeditor.com.eraserapp.fragment.eraser.AutoToolFragment;
import photoeditor.com.eraserapp.fragment.eraser.EraserToolsFragment;
import photoeditor.com.eraserapp.helper.ToolPanel;
import photoeditor.com.eraserapp.util.DimensionUtil;
import photoeditor.com.eraserapp.utils.DebugLog;
import photoeditor.com.eraserapp.utils.FileUtils2;
import photoeditor.com.lib_scrapbook.util.BitmapLoader;
import photoeditor.com.lib_scrapbook.customview.dialog.ExitDialog;
import photoeditor.com.lib_scrapbook.customview.indicators.ProgressDialogs;

/**
 * Implements the menu, tool, dialog, eyedropper and touch listener interfaces, so the footer menu,
 * tool panels, exit dialog and the touch view all call back into this one fragment.
 */
public class EraserFragment extends BaseFragment implements View.OnClickListener,
        View.OnTouchListener,
        ToolCallback,
        EraserToolsFragment.EraserCallback, AutoToolFragment.AutoToolCallback
        , ToolPanel.ToolListener, ExitDialog.ExitListener,
        EyedropperView.OnPointSelectedListener {

    private ViewGroup containerView, menuFooter, contentView;

    private ImageView undoImage, redoImage;

    private LinearLayoutCompat undoButton, redoButton, doneButton, exitButton;

    private RelativeLayout rootLayout;

    private BrushView brushView;
    private TouchImageView touchImageView;

    private ProgressBar progressBar;

    /**
     * Cut-out produced by buildResultBitmap when Done is pressed and handed to SaveResultTask; it
     * is full source resolution when the working bitmap was scaled down.
     */
    private Bitmap resultBitmap;


    private DisplayMetrics displayMetrics;
    /**
     * screenWidth and canvasHeight are set by computeLayoutMetrics and form the box that
     * createScaledBitmap fits the image into.
     */
    private int screenWidth = 0;
    private int canvasHeight = 0;


    static final int MODE_PAN = 0;
    static final int MODE_ERASE = 1;
    static final int MODE_RESTORE = 2;
    static final int MODE_FILL = 3;
    static final int MODE_MAGIC_WAND = 4;
    /**
     * MODE_PIXEL_UNDO is only stored in strokeModes, as the tag for magic-wand and fill steps;
     * mode itself is never assigned this value.
     */
    static final int MODE_PIXEL_UNDO = 6;
    static final int MODE_LASSO = 7;

    private ArrayList<Point> pendingPoints = new ArrayList<Point>();
    private float touchX;
    private float touchY;
    private int mode;
    /**
     * 1 while a single-finger drawing gesture is in progress, 0 after it ends, 5 once pan or
     * multi-touch has taken over; only state 1 lets MOVE draw and UP commit.
     */
    private int touchState;
    /**
     * Counts MOVE events of the current stroke up to maxMoveCount; once the cap is reached
     * moveLimitReached is set, and from then on a second finger no longer cancels the stroke in
     * onTouch.
     */
    private int moveCount;
    /**
     * Brush diameter in bitmap pixels, computed in startStroke from the on-screen brushSize and
     * the current zoom.
     */
    private int strokeWidth;
    private int maxMoveCount;
    private boolean moveLimitReached;
    /**
     * Set once any stroke point falls inside the bitmap; on UP a stroke that never entered the
     * image is reset instead of recorded.
     */
    private boolean touchedImage;
    private Point screenSize = null;

    /**
     * Cap on recorded steps; commitStroke bakes and drops the oldest step once this many are
     * stored.
     */
    private int maxHistorySize;
    private Bitmap sourceBitmap = null;
    /**
     * Screen-sized copy of the image; it is never drawn on, so restore strokes use it as the
     * shader source for the original pixels.
     */
    private Bitmap baseBitmap = null;
    /**
     * The bitmap shown by touchImageView and targeted by canvas; live strokes and redraws all land
     * here.
     */
    private Bitmap editBitmap = null;
    /**
     * Starting point of every redraw: baseBitmap plus any history steps that replayHistory has
     * baked in.
     */
    private Bitmap baseCopy = null;
    /**
     * pixelHistory, strokePaths, strokeModes and strokeWidths are parallel: index i of each
     * describes the same step, so every add or remove must touch all four together.
     */
    private ArrayList<Vector<Point>> pixelHistory;
    /**
     * The redo lists mirror the four history lists in the same parallel layout; the last entry is
     * the most recently undone step.
     */
    private ArrayList<Vector<Point>> redoPixels;
    private ArrayList<Path> strokePaths;
    private ArrayList<Path> redoPaths;
    private ArrayList<Point> selectedPoints = new ArrayList<Point>();
    private Vector<Integer> strokeModes;
    private Vector<Integer> strokeWidths;
    private Vector<Integer> redoModes;
    private Vector<Integer> redoWidths;
    /**
     * Path of the stroke being drawn, in bitmap coordinates; commitStroke moves it into
     * strokePaths and replaces it with a new empty Path.
     */
    private Path currentPath;
    /**
     * Pixels cleared by the current fill or magic-wand step; committed into pixelHistory so
     * redraws can clear them again.
     */
    private Vector<Point> currentPixels;
    private int lassoStartX;
    private int lassoStartY;
    // Compared with the touch action in onTouch; undo, redo and done only run while it is 0
    private int busy;
    /**
     * Largest per-channel difference isSimilarColor accepts; it is static, so all instances share
     * it.
     */
    public static int tolerance = 25;
    /**
     * True after a fill or magic-wand step actually cleared pixels; onThresholdChanged only
     * reapplies the fill while it is set, and undo, redo, reset and switching into the wand tool
     * clear it.
     */
    private boolean filledRegion;
    /**
     * Bitmap coordinates of the last fill or wand tap, reused by the delayed fill and by threshold
     * changes.
     */
    private int seedX;
    private int seedY;
    /**
     * True when createScaledBitmap drew a smaller copy; buildResultBitmap then maps the edit back
     * onto the full-size source.
     */
    private boolean isScaled = false;
    /**
     * True while the zoom tool is active; onTouch then forwards every event to the image view and
     * draws nothing.
     */
    private boolean panEnabled;

    /**
     * Draws into editBitmap; recreated by initEditBitmaps whenever the bitmaps are rebuilt.
     */
    private Canvas canvas = null;
    private boolean cropEnabled = false;


    /**
     * On-screen brush diameter in pixels; static, as is brushOffset, so the values are shared
     * across instances.
     */
    public static float brushSize;
    /**
     * Makes the next delayed fill first remove the previous magic-wand step; only
     * onThresholdChanged sets it to true.
     */
    private boolean pendingRestore;
    /**
     * Vertical screen distance subtracted from each touch y, so drawing happens above the finger
     * rather than under it.
     */
    public static int brushOffset;

    private String imagePath;


    public EraserFragment() {

    }

    /**
     * The bundle must carry the image path under the key findViews reads; without a readable file
     * the sample drawable is used.
     */
    public static EraserFragment newInstance(Bundle bundle) {
        EraserFragment eraserFragment = new EraserFragment();
        eraserFragment.setArguments(bundle);
        DebugLog.log("onViewCreated", "eraser111111111");
        return eraserFragment;
    }

    @Override
    public void reset() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_library, container, false);
        FileUtils2.setStatusBarColor(getActivity(), getResources().getColor(R.color.color_toolbar));

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DebugLog.log("onViewCreated", "eraser");
        // findViews has to run first: it binds the views used later and reads imagePath from the
        // arguments before loadSourceImage needs it.
        findViews();
        // initStrokeState and initState create the path and history lists that clearAllHistory,
        // called from initEditBitmaps, clears.
        initStrokeState();


        initState();

        boolean loaded = loadSourceImage(imagePath);
        // When the picked file does not exist the bundled sample image is edited instead.
        if (!loaded) {
            sourceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sample);
        }


        // Must precede initEditBitmaps, because createScaledBitmap fits the image to screenWidth
        // and canvasHeight, and it also fills screenSize, which the next line reads.
        computeLayoutMetrics();
        initEditBitmaps();


        // The brush cursor starts in the middle of the screen.
        updateBrushCursor(screenSize.x / 2, screenSize.y / 2);


    }


    /**
     * Rebuilds all working bitmaps from sourceBitmap, shows editBitmap and empties the history,
     * since old steps refer to the old bitmap's coordinates.
     */
    private void initEditBitmaps() {
        isScaled = false;


        // Old bitmaps are recycled before being replaced so their native memory is released at
        // once.
        if (baseBitmap != null && !baseBitmap.isRecycled()) {
            baseBitmap.recycle();
            baseBitmap = null;
        }

        if (editBitmap != null && !editBitmap.isRecycled()) {
            editBitmap.recycle();
            editBitmap = null;
        }

        canvas = null;


        baseBitmap = createScaledBitmap(true);


        // baseCopy is a mutable copy, so replayHistory can bake steps into it while baseBitmap
        // keeps the untouched pixels for restore strokes.
        baseCopy = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);

        DebugLog.log("lastEiditedBitmap " + baseCopy.getWidth() + "__" + baseCopy.getHeight());


        // editBitmap starts blank and is then filled with baseCopy, giving the canvas a mutable
        // target of exactly the same size.
        editBitmap = Bitmap.createBitmap(baseCopy.getWidth(), baseCopy.getHeight(), Bitmap.Config.ARGB_8888);


        canvas = new Canvas(editBitmap);

        canvas.drawBitmap(baseCopy, 0, 0, null);


        touchImageView.setImageBitmap(editBitmap);

        // From here on every touch on the image goes through onTouch, which decides whether to
        // draw or let the view pan and zoom.
        touchImageView.setOnTouchListener(this);

        showFooterMenu();

        clearAllHistory();
    }

    /**
     * Fits the source into screenWidth for landscape images or canvasHeight for portrait ones,
     * keeping the aspect ratio. Example: a 4000x3000 source on a 1080 px wide screen gives
     * 1080x810 with scale 0.27; a 1000x2000 source with canvasHeight 1600 gives 800x1600 with
     * scale 0.8.
     */
    private Bitmap createScaledBitmap(boolean useMaxScale) {
        int origWidth = sourceBitmap.getWidth();
        int origHeight = sourceBitmap.getHeight();
        float scaledWidth;
        float scaledHeight;

        if (origWidth > origHeight) {
            // landscape
            scaledWidth = screenWidth;
            scaledHeight = scaledWidth * origHeight / origWidth;
        } else {
            // portrait
            scaledHeight = canvasHeight;
            scaledWidth = scaledHeight * origWidth / origHeight;
        }

        Bitmap bitmap = null;

        // Images are never scaled up: if either fitted side exceeds the original, sourceBitmap
        // itself is returned, so baseBitmap and sourceBitmap are the same object and isScaled
        // stays false. Example: an 800x600 source on a 1080 px screen is kept as is.
        if (scaledWidth > origWidth || scaledHeight > origHeight) {
            bitmap = sourceBitmap;
        } else {
            bitmap = Bitmap.createBitmap((int) scaledWidth, (int) scaledHeight, Bitmap.Config.ARGB_8888);
            Canvas scaledCanvas = new Canvas(bitmap);
            float scale = scaledWidth / origWidth;
            Matrix transformation = new Matrix();
            // scale equals both scaledWidth / origWidth and scaledHeight / origHeight, so the
            // vertical translate works out to zero apart from rounding.
            transformation.postTranslate(0, (scaledHeight - origHeight * scale) / 2.0f);
            transformation.preScale(scale, scale);
            Paint paint = new Paint();
            paint.setFilterBitmap(true);
            scaledCanvas.drawBitmap(sourceBitmap, transformation, paint);
            isScaled = true;
        }
        return bitmap;
    }


    /**
     * Replaces sourceBitmap with the image at sourcePath, loaded by BitmapLoader with the screen
     * width passed in; it returns false without touching sourceBitmap when the file does not
     * exist.
     */
    public boolean loadSourceImage(String sourcePath) {
        if (new File(sourcePath).exists()) {

            if (null != sourceBitmap) {
                sourceBitmap.recycle();
                sourceBitmap = null;
            }

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            sourceBitmap = new BitmapLoader(getActivity().getApplicationContext())
                    .load(sourcePath, displayMetrics.widthPixels);


            DebugLog.log("originalBitmap " + sourceBitmap.getWidth() + "_" + sourceBitmap.getHeight());
            return true;
        } else {
            return false;
        }
    }


    private void findViews() {

        containerView = (ViewGroup) getView().findViewById(R.id.container_view);
        menuFooter = (ViewGroup) getView().findViewById(R.id.menu_footer);
        brushView = (BrushView) getView().findViewById(R.id.imgBrush);
        touchImageView = (TouchImageView) getView().findViewById(R.id.imgTouchView);

        // The image path comes from the fragment arguments; this is the only place imagePath is
        // set.
        imagePath = getArguments().getString("com.photoeditor.keys.PICK_IMAGE_PATH", null);
        DebugLog.log("initView " + imagePath);


        undoButton = (LinearLayoutCompat) getView().findViewById(R.id.btn_undo);
        redoButton = (LinearLayoutCompat) getView().findViewById(R.id.btn_redo);
        doneButton = (LinearLayoutCompat) getView().findViewById(R.id.btn_done);
        exitButton = (LinearLayoutCompat) getView().findViewById(R.id.btn_exit);

        undoImage = (ImageView) getView().findViewById(R.id.img_undo);
        redoImage = (ImageView) getView().findViewById(R.id.img_redo);


        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);

    }


    /**
     * Replaces the footer container with a MenuFragment wired back to this fragment, whose
     * callbacks drive the tool switching methods below.
     */
    public void showFooterMenu() {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.menu_footer, MenuFragment.newInstance(this, this).setMenuListener(this))
                .commit();
    }

    private void computeLayoutMetrics() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        screenSize = new Point();


        display.getSize(screenSize);

        displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;

        // The drawing area is the screen height minus the two footer heights. Example: a 1920 px
        // tall screen with 150 px and 120 px footers leaves 1650 px.
        canvasHeight = screenSize.y - DimensionUtil.getDimensionPixelSize(getActivity(), R.dimen.main_footer_height)
                - DimensionUtil.getDimensionPixelSize(getActivity(), R.dimen.sbmain_footer_height);
        DebugLog.log("hhhhh " + canvasHeight);

    }


    /**
     * Draws the whole current path onto editBitmap on every MOVE, so the live stroke shows before
     * it is committed.
     */
    private void drawCurrentStroke() {
        Paint paint = new Paint();
        if (mode == MODE_ERASE) {
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(0);
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            // SRC with color 0 writes fully transparent pixels along the stroke instead of
            // blending over them.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));

        } else if (mode == MODE_RESTORE) {
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            // The shader reads baseBitmap in bitmap coordinates, matching the path's coordinates,
            // so the stroke paints the original pixels back; the shader supplies the colors and
            // the opaque paint color only its alpha.
            BitmapShader s = new BitmapShader(baseBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            paint.setColor(Color.RED);
            paint.setShader(s);
        }
        canvas.drawPath(currentPath, paint);
        touchImageView.invalidate();
    }


    /**
     * Produces resultBitmap: a plain copy of editBitmap when nothing was scaled, otherwise the
     * full-size source with the erased areas cut out.
     */
    private void buildResultBitmap() {

        if (isScaled) {


            // The mask starts fully white; drawing the upscaled editBitmap with DST_OUT removes it
            // wherever the edit is opaque, so the mask stays opaque only where pixels were erased.
            Bitmap mask = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());

            Canvas canvas = new Canvas(mask);
            Paint paint = new Paint();
            paint.setColor(Color.argb(255, 255, 255, 255));
            Rect editRect = new Rect(0, 0, editBitmap.getWidth(), editBitmap.getHeight());
            Rect sourceRect = new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
            canvas.drawRect(sourceRect, paint);
            paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.DST_OUT));
            canvas.drawBitmap(editBitmap, editRect, sourceRect, paint);


            resultBitmap = null;
            resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
            Canvas resultCanvas = new Canvas(resultBitmap);
            resultCanvas.drawBitmap(sourceBitmap, 0, 0, null);
            Paint resultPaint = new Paint();
            resultPaint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.DST_OUT));
            // DST_OUT with the mask removes source pixels where the mask is opaque, so the
            // result's alpha follows editBitmap's. Example: an edit pixel with alpha 128 leaves
            // mask alpha about 127, which leaves the source pixel at alpha about 128.
            resultCanvas.drawBitmap(mask, 0, 0, resultPaint);


        } else {

            resultBitmap = null;
            resultBitmap = editBitmap.copy(editBitmap.getConfig(), true);

        }
    }

    @Override
    public void onDestroyView() {
        // Rebuilds editBitmap without the restore overlay before every bitmap is released.
        redrawCanvas(true);
        recycleBitmap(baseCopy);
        // recycleBitmap skips bitmaps that are already recycled, so sourceBitmap and baseBitmap
        // being the same object is harmless here.
        recycleBitmap(sourceBitmap);
        recycleBitmap(baseBitmap);
        recycleBitmap(editBitmap);
        recycleBitmap(resultBitmap);
        super.onDestroyView();
    }

    private void recycleBitmap(Bitmap bitmap) {
        try {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the bitmap as PNG to a fixed file in the app cache, so each save overwrites the
     * previous one; PNG is lossless, so the quality value has no effect. Exceptions are only
     * printed, and the path is returned either way.
     */
    private String saveBitmapToCache(Bitmap bitmap) {
        String file = new File(getContext().getCacheDir(), "eraser.png").getAbsolutePath();

        File imageFile = new File(file);

        imageFile.getParentFile().mkdirs();
        OutputStream fOut = null;
        try {
            fOut = new FileOutputStream(file);

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);

            fOut.flush();
            fOut.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;
    }


    /**
     * Saves the cut-out off the UI thread and then opens BackgroundActivity with the saved path.
     * The progress dialog is built when the task is constructed, so the fragment must be attached
     * at that moment.
     */
    class SaveResultTask extends AsyncTask {
        Bitmap bitmap = null;
        final ProgressDialog mDialog = ProgressDialogs.create(getActivity(), getResources().getString(R.string.Please));

        String path = null;

        @Override
        protected Object doInBackground(Object[] params) {
            // Runs on the executor thread; it delegates to saveInBackground, which stores the
            // cache path in the path field for the UI-thread callback.
            return saveInBackground((Void[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            // Runs on the UI thread once the file is written; showSavedResult dismisses the dialog
            // and starts the next screen.
            showSavedResult((Void) result);
        }

        public SaveResultTask(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        protected Void saveInBackground(Void... unused) {
            path = saveBitmapToCache(bitmap);
            return null;
        }

        @Override
        protected void onPreExecute() {
            mDialog.show();
            super.onPreExecute();
        }

        protected void showSavedResult(Void result) {
            super.onPostExecute(result);

            mDialog.dismiss();

            Intent i = new Intent(getActivity(), BackgroundActivity.class);
            // The next screen receives the saved file's path under the "img_path_er" key.
            i.putExtra("img_path_er", path);
            getActivity().startActivity(i);

        }
    }

    /**
     * When leaving restore mode, mode is switched before redrawCanvas(false), because redrawCanvas
     * only adds the green overlay while mode is MODE_RESTORE; this order removes the overlay.
     */
    @Override
    public void onEraser() {

        if (mode == MODE_RESTORE) {
            mode = MODE_ERASE;
            redrawCanvas(false);
        }
        touchImageView.setPan(false);
        panEnabled = false;
        mode = MODE_ERASE;
        brushView.setMode(1);
        brushView.invalidate();
    }

    /**
     * Switching into the wand from another tool clears filledRegion, so a later threshold change
     * does not refill a region chosen with a different tool.
     */
    @Override
    public void onAuto() {
        if (mode != MODE_MAGIC_WAND) {
            filledRegion = false;
        }
        if (mode == MODE_RESTORE) {
            mode = MODE_MAGIC_WAND;
            redrawCanvas(false);
        }
        brushView.setMode(2);
        mode = MODE_MAGIC_WAND;
        touchImageView.setPan(false);
        panEnabled = false;
        brushView.invalidate();

    }

    /**
     * Same order as onEraser: mode changes before the redraw so the restore overlay disappears.
     */
    @Override
    public void onLasso() {
        if (mode == MODE_RESTORE) {
            mode = MODE_LASSO;
            redrawCanvas(false);
        }


        touchImageView.setPan(false);
        panEnabled = false;
        mode = MODE_LASSO;

        brushView.setMode(3);
        brushView.invalidate();
    }

    /**
     * Entering restore mode shows erased areas as the original image under a translucent green
     * tint. editBitmap is copied first because the canvas draws into editBitmap itself.
     */
    @Override
    public void onRestore() {

        if (mode != MODE_RESTORE) {

            Bitmap editedCopy = editBitmap.copy(editBitmap.getConfig(), false);


            canvas.drawBitmap(baseBitmap, 0, 0, null);
            canvas.drawColor(Color.argb(150, 0, 255, 20));
            canvas.drawBitmap(editedCopy, 0, 0, null);
        }

        touchImageView.setPan(false);
        panEnabled = false;

        mode = MODE_RESTORE;
        brushView.setMode(1);
        brushView.invalidate();
    }

    /**
     * Only enables panning; mode is left as it was, and onTouch skips all drawing while panEnabled
     * is true.
     */
    @Override
    public void onZoom() {
        touchImageView.setPan(true);
        panEnabled = true;
        brushView.setMode(0);
        brushView.invalidate();
    }

    /**
     * Throws away every step and shows baseBitmap again. baseCopy is rebuilt from baseBitmap
     * because it may contain steps baked in by replayHistory.
     */
    @Override
    public void onReset() {
        clearAllHistory();
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(baseBitmap, 0, 0, null);
        if (baseCopy != null) {
            baseCopy.recycle();
            baseCopy = null;
        }

        baseCopy = baseBitmap.copy(baseBitmap.getConfig(), true);
        touchImageView.invalidate();
        setRedoAlpha(0.5f);
        setUndoAlpha(0.5f);
        filledRegion = false;
    }


    /**
     * Empties both the history lists and the redo lists, and dims both buttons to the half-alpha
     * look that marks them as having nothing to do.
     */
    public void clearAllHistory() {
        setUndoAlpha(0.5f);
        setRedoAlpha(0.5f);
        pixelHistory.clear();
        redoPixels.clear();
        strokePaths.clear();
        strokeWidths.clear();
        strokeModes.clear();
        redoPaths.clear();
        redoWidths.clear();
        redoModes.clear();
    }


    /**
     * Called whenever a new step begins, because a new step makes the undone steps unreachable.
     */
    public void clearRedoHistory() {
        setRedoAlpha(0.5f);
        redoPixels.clear();
        redoPaths.clear();
        redoWidths.clear();
        redoModes.clear();
    }


    /**
     * The menu value is widened by 20 px before use. Example: a slider value of 30 gives brushSize
     * 50 and a cursor radius of 25.
     */
    @Override
    public void onSizeChanged(int changedSize) {
        DebugLog.log("onSizeChange " + changedSize);
        brushSize = changedSize + 20;
        updateBrushSize();
    }

    private void updateBrushSize() {
        brushView.radius = brushSize / 2;
        brushView.invalidate();
    }

    @Override
    public void onOffsetChanged(int changedOffset) {

        brushOffset = changedOffset;
        updateBrushOffset();
    }

    /**
     * Moves the cursor by the change in offset only. Example: changing the offset from 250 to 300
     * shifts centerY down by 50.
     */
    private void updateBrushOffset() {

        float offsetChange = 0;

        offsetChange = brushOffset - brushView.offset;

        brushView.centerY = offsetChange + brushView.centerY;
        brushView.offset = brushOffset;
        brushView.invalidate();


    }


    /**
     * Routes touches either to drawing or to the image view. Drawing needs pan off and a single
     * pointer, or a stroke already past maxMoveCount. Otherwise any stroke in progress is undone
     * on screen and the view handles pan and zoom.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        touchX = motionEvent.getX();
        touchY = motionEvent.getY();
        boolean handled = true;

        int action = motionEvent.getAction();
        if (!panEnabled && (motionEvent.getPointerCount() == 1 || moveLimitReached)) {
            // busy is 0 and nothing in this code changes it, so this branch matches ACTION_DOWN.
            if (action == busy) {

                Log.d("action", " action_down");

                touchedImage = false;
                // The view also sees the DOWN, so a pinch that follows has its first pointer
                // position.
                touchImageView.onTouchEvent(motionEvent);
                touchState = 1;
                moveCount = 0;
                moveLimitReached = false;

                // Erase, restore and lasso all start a path in bitmap coordinates; the lasso also
                // starts the outline that brushView shows.
                if (mode == MODE_ERASE || mode == MODE_RESTORE) {
                    startStroke((TouchImageView) view, editBitmap, motionEvent.getX(), motionEvent.getY());
                } else if (mode == MODE_LASSO) {
                    startStroke((TouchImageView) view, editBitmap, motionEvent.getX(), motionEvent.getY());
                }

                if (mode == MODE_LASSO) {
                    brushView.startLasso(motionEvent.getX(), motionEvent.getY());
                }

                updateBrushCursor(motionEvent.getX(), motionEvent.getY());

            } else if (action == MotionEvent.ACTION_MOVE) {
                Log.d("action", " action_move");
                if (touchState == 1) {
                    touchX = motionEvent.getX();
                    touchY = motionEvent.getY();
                    if (mode == MODE_LASSO) {
                        Log.d("action", "Lasso");
                        brushView.moveLasso(motionEvent.getX(), motionEvent.getY());
                    }

                    updateBrushCursor(touchX, touchY);


                    // Erase and restore draw into editBitmap on every move; the lasso only grows
                    // the path, because its effect is applied on release by clipToLasso.
                    if (mode == MODE_ERASE || mode == MODE_RESTORE) {
                        Log.d("action", "xxxxx");
                        continueStroke((TouchImageView) view, editBitmap, touchX, touchY);
                        Log.d("action", "yyyyyy");
                        drawCurrentStroke();
                    } else if (mode == MODE_LASSO) {
                        Log.d("action", "xxxxx");
                        continueStroke((TouchImageView) view, editBitmap, touchX, touchY);
                    }

                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
                Log.d("action", " 4");
                if (touchState == 1) {
                    // Wand and fill act on release at the lifted finger's position, so tapping and
                    // lifting without moving is enough for them.
                    if (mode == MODE_MAGIC_WAND) {
                        DebugLog.log("TOLERANCE " + EraserFragment.tolerance);
                        startMagicWandAt(motionEvent.getX(), motionEvent.getY());
                    } else if (mode == MODE_FILL) {
                        floodFillAt(motionEvent.getX(), motionEvent.getY());
                    } else if (mode == MODE_ERASE || mode == MODE_RESTORE || mode == MODE_LASSO) {
                        // A stroke with no MOVE events records nothing, and a stroke that never
                        // entered the bitmap is discarded.
                        if (moveCount > 0) {

                            if (mode == MODE_LASSO) {
                                Log.d("action", "zzzzzzz");
                                brushView.lassoPath.reset();
                                brushView.invalidate();
                                if (touchedImage) {
                                    // The lasso clip runs before commitStroke, which moves
                                    // currentPath into history, so the clip still uses the path
                                    // just drawn.
                                    clipToLasso();
                                }
                            }

                            if (touchedImage) {
                                commitStroke();
                            } else {
                                currentPath.reset();
                            }
                        }
                    }
                }
                moveLimitReached = false;
                moveCount = 0;
                touchState = 0;


            } else {
                handled = false;
            }
        } else {

            DebugLog.log("action   " + panEnabled);

            if (moveCount > 0) {
                if (mode == MODE_ERASE || mode == MODE_RESTORE) {
                    redrawCanvas(false);
                } else if (mode == MODE_LASSO) {
                    brushView.lassoPath.reset();
                    brushView.invalidate();
                }
                currentPath.reset();
                moveCount = 0;
            }
            touchImageView.onTouchEvent(motionEvent);
            // State 5 stops later MOVE and UP events of this gesture from drawing or committing
            // until a fresh DOWN sets state 1.
            touchState = 5;
        }

        return handled;
    }

    /**
     * Keeps only what lies inside the lasso: the canvas is cleared, the filled path is drawn
     * opaque, and SRC_IN then draws the saved copy only where that path covers.
     */
    private void clipToLasso() {
        Bitmap image = editBitmap.copy(editBitmap.getConfig(), true);
        Canvas g = new Canvas(image);
        g.drawBitmap(editBitmap, 0, 0, null);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        Paint p = new Paint();
        p.setAntiAlias(true);
        canvas.drawPath(currentPath, p);
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(image, 0, 0, p);
        touchImageView.invalidate();
    }


    /**
     * Fill mode clears every similar pixel in the whole bitmap, not just the connected region.
     * Example: tapping a sky pixel also clears sky-colored pixels seen between branches.
     */
    private void floodFillAt(float x, float y) {
        filledRegion = false;
        float iz = getImageZoom();
        // Fill taps, like brush strokes, land brushOffset above the finger, under the cursor.
        y -= brushOffset;
        PointF transform = getImageOffset();
        int ix = (int) ((x - transform.x) / iz);
        int iy = (int) ((y - transform.y) / iz);
        if (ix < 0 || ix >= editBitmap.getWidth() || iy < 0 || iy >= editBitmap.getHeight()) {
            return;
        }
        // Tapping an already transparent pixel does nothing, since transparent pixels never match.
        if (editBitmap.getPixel(ix, iy) == 0) {
            return;
        }
        seedX = ix;
        seedY = iy;
        int target = editBitmap.getPixel(ix, iy);
        replaceSimilarColor(editBitmap, target, 0);
        // If nothing matched, nothing is recorded and filledRegion stays false.
        if (currentPixels.size() == 0) {
            return;
        }
        filledRegion = true;
        if (redoPaths.size() > 0) {
            clearRedoHistory();
        }
        commitStroke();
    }


    /**
     * Appends the current step to the four parallel lists. When 150 steps are already stored, step
     * 0 is first baked into baseCopy and dropped, so the count stays at 150 and redraws still
     * start from the correct image.
     */
    private void commitStroke() {
        if (strokePaths.size() >= maxHistorySize) {
            // Bake the oldest step into the base copy before dropping it
            replayHistory();
            pixelHistory.remove(0);
            strokePaths.remove(0);
            strokeModes.remove(0);
            strokeWidths.remove(0);
        }
        if (strokePaths.size() == 0) {
            setUndoAlpha(1.0f);
            setRedoAlpha(0.5f);
        }
        if (mode == MODE_ERASE) {
            strokeModes.add(MODE_ERASE);
        } else if (mode == MODE_RESTORE) {
            strokeModes.add(MODE_RESTORE);
        } else if (mode == MODE_MAGIC_WAND || mode == MODE_FILL) {
            // Wand and fill steps are recorded by their cleared pixels, because redoing them means
            // clearing the same pixels again.
            strokeModes.add(MODE_PIXEL_UNDO);
        } else if (mode == MODE_LASSO) {
            strokeModes.add(MODE_LASSO);
        }
        strokeWidths.add(strokeWidth);
        strokePaths.add(currentPath);
        currentPath = new Path();
        pixelHistory.add(currentPixels);
        currentPixels = new Vector<Point>();
    }


    /**
     * Bakes only the oldest step, index 0, into baseCopy using the same drawing rules as
     * redrawCanvas; commitStroke removes that entry right afterwards, so this must run before the
     * removal.
     */
    public void replayHistory() {
        Canvas g = new Canvas(baseCopy);
        int steps = 1;
        for (int i = 0; i < steps; i++) {
            int width = strokeWidths.get(i);
            int m = strokeModes.get(i);
            Paint p = new Paint();
            if (m == MODE_ERASE) {
                p.setColor(0);
                p.setStyle(Paint.Style.STROKE);
                p.setAntiAlias(true);
                p.setStrokeJoin(Paint.Join.ROUND);
                p.setStrokeCap(Paint.Cap.ROUND);
                p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                p.setStrokeWidth(width);
                g.drawPath(strokePaths.get(i), p);
            } else if (m == MODE_RESTORE) {
                p.setStrokeWidth(width);
                p.setStyle(Paint.Style.STROKE);
                p.setAntiAlias(true);
                p.setStrokeJoin(Paint.Join.ROUND);
                p.setStrokeCap(Paint.Cap.ROUND);
                BitmapShader s = new BitmapShader(baseBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                p.setColor(Color.WHITE);
                p.setShader(s);
                g.drawPath(strokePaths.get(i), p);
            } else if (m == MODE_LASSO) {
                Bitmap image = baseCopy.copy(baseCopy.getConfig(), true);
                Canvas g2 = new Canvas(image);
                g2.drawBitmap(baseCopy, 0, 0, null);
                Canvas g3 = new Canvas(baseCopy);
                g3.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                Paint p2 = new Paint();
                p2.setAntiAlias(true);
                g3.drawPath(strokePaths.get(i), p2);
                p2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                g3.drawBitmap(image, 0, 0, p2);
            } else if (m == MODE_PIXEL_UNDO) {
                Vector<Point> pixels = pixelHistory.get(i);
                for (int j = 0; j < pixels.size(); j++) {
                    Point p0 = pixels.get(j);
                    baseCopy.setPixel(p0.x, p0.y, 0);
                }
            }
        }
    }


    /**
     * Scans every pixel column by column, sets matches to the replacement value and records each
     * one in currentPixels for the history.
     */
    public void replaceSimilarColor(Bitmap b, int target, int replacement) {
        for (int i = 0; i < b.getWidth(); i++) {
            for (int j = 0; j < b.getHeight(); j++) {
                int c = b.getPixel(i, j);
                if (isSimilarColor(c, target)) {
                    b.setPixel(i, j, replacement);
                    currentPixels.add(new Point(i, j));
                }
            }
        }
        touchImageView.invalidate();
    }

    /**
     * Transparent black (0) never matches, either as pixel or target; otherwise red, green and
     * blue must each differ by at most tolerance, and alpha is ignored. Example: with tolerance
     * 25, (200,100,50) against (220,110,40) matches, but (230,100,50) against (200,100,50) differs
     * by 30 and does not.
     */
    public boolean isSimilarColor(int pixel, int target) {
        if (pixel == 0 || target == 0) {
            return false;
        }
        if (pixel == target) {
            return true;
        }
        int rt = Math.abs(Color.red(pixel) - Color.red(target));
        int gt = Math.abs(Color.green(pixel) - Color.green(target));
        int bt = Math.abs(Color.blue(pixel) - Color.blue(target));
        if (rt > tolerance || gt > tolerance || bt > tolerance) {
            return false;
        }
        return true;
    }


    /**
     * Maps the tap to bitmap coordinates as strokes do; filledRegion is set before the fill, and
     * floodFill clears it again if the seed pixel is transparent.
     */
    private void startMagicWandAt(float x, float y) {
        filledRegion = false;
        float iz = getImageZoom();
        y -= brushOffset;
        PointF transform = getImageOffset();
        int ix = (int) ((x - transform.x) / iz);
        int iy = (int) ((y - transform.y) / iz);
        if (ix < 0 || ix >= editBitmap.getWidth() || iy < 0 || iy >= editBitmap.getHeight()) {
            return;
        }
        filledRegion = true;
        seedX = ix;
        seedY = iy;
        pendingRestore = false;
        floodFillWithDialog();
    }


    /**
     * Scanline flood fill that clears the connected region of similar pixels around node. Each
     * queued point is spread west from itself and east from the next column, queueing similar
     * pixels above and below. It ends because cleared pixels become 0, which isSimilarColor never
     * accepts; a replacement similar to the target would loop forever.
     */
    private void floodFill(Bitmap image, Point node, int target, int replacement) {
        if (target == 0) {
            filledRegion = false;
            return;
        }
        Queue<Point> queue = new LinkedList<Point>();
        queue.add(node);
        while (queue.size() > 0) {
            Point n = queue.poll();
            // The same point can be queued more than once; the copies find their pixel already
            // cleared and are skipped here.
            if (!isSimilarColor(image.getPixel(n.x, n.y), target)) {
                continue;
            }
            // Move west
            Point w = n;
            // Move east.
            Point e = new Point(n.x + 1, n.y);

            // Move NW and SW
            while (w.x >= 0) {
                if (!isSimilarColor(image.getPixel(w.x, w.y), target)) {
                    break;
                }

                image.setPixel(w.x, w.y, replacement);
                currentPixels.add(new Point(w.x, w.y));
                if (w.y > 0 && isSimilarColor(image.getPixel(w.x, w.y - 1), target)) {
                    queue.add(new Point(w.x, w.y - 1));
                }

                if (w.y < image.getHeight() - 1 && isSimilarColor(image.getPixel(w.x, w.y + 1), target)) {
                    queue.add(new Point(w.x, w.y + 1));
                }

                w.x--;
            }

            // Move NE and SE
            while (e.x < image.getWidth()) {
                if (!isSimilarColor(image.getPixel(e.x, e.y), target)) {
                    break;
                }

                image.setPixel(e.x, e.y, replacement);
                currentPixels.add(new Point(e.x, e.y));
                if (e.y > 0 && isSimilarColor(image.getPixel(e.x, e.y - 1), target)) {
                    queue.add(new Point(e.x, e.y - 1));
                }

                if (e.y < image.getHeight() - 1 && isSimilarColor(image.getPixel(e.x, e.y + 1), target)) {
                    queue.add(new Point(e.x, e.y + 1));
                }


                e.x++;
            }
        }
    }

    /**
     * Shows a progress dialog and blocks window touches, then runs the fill 100 ms later through a
     * Handler on the calling thread's Looper, so the dialog has time to appear. Dismissal and
     * unblocking wait another 100 ms after the fill.
     */
    private void floodFillWithDialog() {

        final ProgressDialog progressdialog = ProgressDialogs.create(getActivity(), "");
        progressdialog.show();
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (pendingRestore) {

                    DebugLog.log("xxxx 111");
                    // On a threshold change the previous wand step is restored first, so the
                    // region is refilled from the same seed at the new tolerance instead of
                    // growing on top of the old result.
                    undoPendingFill();
                }
                DebugLog.log("doInBackground " + editBitmap + "__" + seedX + "__" + seedY);
                // The target is the seed's current color, read after any restore above has put the
                // original pixels back.
                floodFill(editBitmap, new Point(seedX, seedY), editBitmap.getPixel(seedX, seedY), 0);
                if (filledRegion) {
                    DebugLog.log("xxxxzzzzzzzzz 222");
                    commitStroke();
                    clearRedoHistory();
                    setUndoAlpha(1.0f);
                    setRedoAlpha(0.5f);
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        progressdialog.dismiss();

                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                }, 100);


            }
        }, 100);

    }


    /**
     * If the newest step is a wand or fill step, copies its pixels back from baseBitmap and
     * removes the step from all four lists without adding it to the redo lists.
     */
    public void undoPendingFill() {

        int index = strokePaths.size() - 1;
        int lastMode = strokeModes.get(index);
        if (lastMode == MODE_PIXEL_UNDO) {
            Vector<Point> pixels = pixelHistory.get(index);
            for (int i = 0; i < pixels.size(); i++) {
                Point p = pixels.get(i);
                editBitmap.setPixel(p.x, p.y, baseBitmap.getPixel(p.x, p.y));
            }
            pixelHistory.remove(index);
            strokePaths.remove(index);
            strokeModes.remove(index);
            strokeWidths.remove(index);
        }
    }

    /**
     * Moves the cursor to the finger and syncs its offset and radius with the current brush
     * settings.
     */
    public void updateBrushCursor(float x, float y) {

        brushView.offset = brushOffset;
        brushView.centerX = x;
        brushView.centerY = y;
        brushView.radius = brushSize / 2;
        brushView.invalidate();
    }

    /**
     * Begins a path at the touch point mapped to bitmap coordinates. Example: zoom 2, view offset
     * (100, 50), touch (500, 800) and brushOffset 250 give y 550 and bitmap point (200, 250).
     */
    private void startStroke(TouchImageView view, Bitmap image, float x, float y) {
        float iz = getImageZoom();
        y = y - brushOffset;
        if (redoPaths.size() > 0) {
            clearRedoHistory();
        }

        PointF transform = getImageOffset();
        int ix = (int) ((x - transform.x) / iz);
        int iy = (int) ((y - transform.y) / iz);

        currentPath.moveTo(ix, iy);

        if (mode == MODE_LASSO) {
            lassoStartX = ix;
            lassoStartY = iy;
        }

        // The width is divided by the zoom so the stroke's screen width matches the cursor.
        // Example: brushSize 70 at zoom 2 gives 35 bitmap pixels.
        strokeWidth = (int) (brushSize / iz);
    }

    private void initStrokeState() {
        currentPath = new Path();
        currentPixels = new Vector<Point>();
    }


    /**
     * Extends the path with the mapped point and counts moves up to maxMoveCount.
     */
    private void continueStroke(TouchImageView view, Bitmap image, float x, float y) {
        if (moveCount < maxMoveCount) {
            moveCount++;

            if (moveCount == maxMoveCount) {
                moveLimitReached = true;
            }
        }

        float iz = getImageZoom();
        y = y - brushOffset;
        PointF transform = getImageOffset();
        int ix = (int) ((x - transform.x) / iz);
        int iy = (int) ((y - transform.y) / iz);
        // The bounds test is strict, so points in column 0 or row 0 alone never mark the stroke as
        // touching the image.
        if (!touchedImage && ix > 0 && ix < image.getWidth() && iy > 0 && iy < image.getHeight()) {
            touchedImage = true;
        }
        currentPath.lineTo(ix, iy);
    }


    /**
     * Rebuilds editBitmap from baseCopy by replaying every recorded step in order. Undo, redo and
     * cancelled strokes all depend on this. With skipOverlay true, the restore-mode green overlay
     * and the invalidate are skipped.
     */
    public void redrawCanvas(boolean skipOverlay) {
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(baseCopy, 0, 0, null);
        for (int i = 0; i < strokePaths.size(); i++) {
            int width = strokeWidths.get(i);
            int m = strokeModes.get(i);
            Paint p = new Paint();

            if (m == MODE_ERASE) {
                p.setColor(0);
                p.setStyle(Paint.Style.STROKE);
                p.setAntiAlias(true);
                p.setStrokeJoin(Paint.Join.ROUND);
                p.setStrokeCap(Paint.Cap.ROUND);
                p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                p.setStrokeWidth(width);
                canvas.drawPath(strokePaths.get(i), p);
            } else if (m == MODE_RESTORE) {
                p.setStrokeWidth(width);
                p.setStyle(Paint.Style.STROKE);
                p.setAntiAlias(true);
                p.setStrokeJoin(Paint.Join.ROUND);
                p.setStrokeCap(Paint.Cap.ROUND);
                BitmapShader s = new BitmapShader(baseBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                p.setColor(Color.WHITE);
                p.setShader(s);
                canvas.drawPath(strokePaths.get(i), p);
            } else if (m == MODE_LASSO) {

                // The lasso is applied to editBitmap as it stands, so it also clips everything
                // earlier steps drew, matching what clipToLasso did live.
                Bitmap image = editBitmap.copy(editBitmap.getConfig(), true);
                Canvas g2 = new Canvas(image);
                g2.drawBitmap(editBitmap, 0, 0, null);
                Canvas g3 = new Canvas(editBitmap);
                g3.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                Paint p2 = new Paint();
                p2.setAntiAlias(true);
                g3.drawPath(strokePaths.get(i), p2);
                p2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                g3.drawBitmap(image, 0, 0, p2);
            } else if (m == MODE_PIXEL_UNDO) {
                Vector<Point> pixels = pixelHistory.get(i);
                for (int j = 0; j < pixels.size(); j++) {
                    Point p0 = pixels.get(j);
                    editBitmap.setPixel(p0.x, p0.y, 0);
                }
            }
        }


        // The overlay is added after the replay so it sits under the edited pixels, as in
        // onRestore.
        if (!skipOverlay) {
            if (mode == MODE_RESTORE) {
                Bitmap editedCopy = editBitmap.copy(editBitmap.getConfig(), false);


                canvas.drawBitmap(baseBitmap, 0, 0, null);
                canvas.drawColor(Color.argb(150, 0, 255, 20));
                canvas.drawBitmap(editedCopy, 0, 0, null);

            }

            touchImageView.invalidate();
        }
    }


    /**
     * The view maps bitmap point b to screen point offset + b * zoom; the stroke and fill methods
     * apply the inverse, (screen - offset) / zoom.
     */
    public float getImageZoom() {
        return touchImageView.getCurrentZoom();
    }

    public PointF getImageOffset() {
        return touchImageView.getTransForm();
    }


    /**
     * Sets the starting tool to erase, a 70 px brush drawn 250 px above the finger, 20 moves
     * before a stroke survives a second finger, and a history of 150 steps.
     */
    private void initState() {
        panEnabled = false;
        maxMoveCount = 20;
        strokePaths = new ArrayList<Path>();
        strokeModes = new Vector<Integer>();
        strokeWidths = new Vector<Integer>();
        touchState = 0;
        mode = MODE_ERASE;
        brushSize = 70;
        brushOffset = 250;
        touchX = 0;
        touchY = 0;

        busy = 0;


        maxHistorySize = 150;
        pixelHistory = new ArrayList<Vector<Point>>();
        redoPixels = new ArrayList<Vector<Point>>();
        redoPaths = new ArrayList<Path>();
        redoModes = new Vector<Integer>();
        redoWidths = new Vector<Integer>();

    }


    /**
     * Updates the shared tolerance only in fill or wand mode, then reapplies the last fill while
     * one is active: the wand undoes and refills from the seed, while fill mode runs
     * replaceSimilarColor again with the seed's current color.
     */
    @Override
    public void onThresholdChanged(int tolerance) {
        if (mode == MODE_FILL || mode == MODE_MAGIC_WAND) {
            DebugLog.log("TOLERANCE  " + EraserFragment.tolerance);
            EraserFragment.tolerance = tolerance;

            if (filledRegion) {
                if (mode == MODE_MAGIC_WAND) {
                    pendingRestore = true;
                    floodFillWithDialog();
                } else if (mode == MODE_FILL) {
                    replaceSimilarColor(editBitmap, editBitmap.getPixel(seedX, seedY), 0);
                }
            }
        }

    }

    /**
     * The undo and redo icons are shown at alpha 1.0 when they have steps to act on and at 0.5
     * when they do not.
     */
    private void setUndoAlpha(float alpha) {
        undoImage.setAlpha(alpha);
    }

    private void setRedoAlpha(float alpha) {
        redoImage.setAlpha(alpha);
    }

    @Override
    public void onOpenBackgroundScreen(boolean colorSelected) {
        // The Done path writes the cut-out and hands its path over as "img_path_er".
        onClick(doneButton);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_exit:

                ExitDialog exitDialog = new ExitDialog(getActivity(), this);
                exitDialog.setCancelable(false);
                exitDialog.show();

                break;
            case R.id.btn_undo:
                // Undo moves the newest step from the four history lists to the redo lists, then
                // rebuilds editBitmap from baseCopy without it.
                if (busy != 0) {
                    System.out.println("bangladesh: undoBtnClicked return");
                    return;
                }
                filledRegion = false;
                int n = strokePaths.size();
                if (n == 0) {
                    return;
                }
                if (n == 1) {
                    setUndoAlpha(0.5f);
                }
                n--;

                redoPixels.add(pixelHistory.remove(n));
                redoPaths.add(strokePaths.remove(n));
                redoModes.add(strokeModes.remove(n));
                redoWidths.add(strokeWidths.remove(n));

                setRedoAlpha(1.0f);
                redrawCanvas(false);

                break;
            case R.id.btn_redo:
                if (busy != 0) {
                    return;
                }
                // Redo moves the most recently undone step back to the end of the history lists
                // and replays everything.
                filledRegion = false;
                n = redoPaths.size();
                if (n == 0) {
                    return;
                }
                if (n == 1) {
                    setRedoAlpha(0.5f);
                }
                n--;

                pixelHistory.add(redoPixels.remove(n));
                strokePaths.add(redoPaths.remove(n));
                strokeModes.add(redoModes.remove(n));
                strokeWidths.add(redoWidths.remove(n));

                setUndoAlpha(1.0f);
                redrawCanvas(false);


                break;
            case R.id.btn_done:

                DebugLog.log("btn_done");
                if (busy != 0) {
                    return;
                }


                // In restore mode the green overlay is part of editBitmap, so it is removed before
                // building the result and then drawn back so the screen keeps showing the restore
                // view.
                if (mode == MODE_RESTORE) {
                    redrawCanvas(true);

                    buildResultBitmap();
                    Bitmap editedCopy = editBitmap.copy(editBitmap.getConfig(), false);
                    canvas.drawBitmap(baseBitmap, 0, 0, null);
                    canvas.drawColor(Color.argb(150, 0, 255, 20));
                    canvas.drawBitmap(editedCopy, 0, 0, null);


                } else {
                    buildResultBitmap();
                }

                // Runs on the thread pool, so the PNG encoding and file write stay off the UI
                // thread.
                new SaveResultTask(resultBitmap).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);


                break;
        }
    }

    @Override
    public void finishActivity() {

        getActivity().finish();
    }


    @Override
    public void onPointSelected(int x, int y) {
        // Each eyedropper point is appended to selectedPoints.
        selectedPoints.add(new Point(x, y));
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
