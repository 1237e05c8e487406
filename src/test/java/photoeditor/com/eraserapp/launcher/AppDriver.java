/*
 * A test-side driver that runs the app from MainActivity by replaying a string of text actions,
 * such as clicks, drags, list picks, typing, dialog buttons, screenshots and answers to outside
 * requests. run splits the string, and act performs each action on the top screen and then calls
 * settle. settle advances main-looper time in steps and calls follow, which grants permission
 * requests, opens the app's own started activities, parks outside requests until answer or cancel,
 * and pops finished screens while handing their results back. The screen stack, the pending
 * request and the last answered permission are the state shared by these steps.
 */
package photoeditor.com.eraserapp.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import com.lorrono.aesadsnetwork.InterstitialLoader;
import com.sun.net.httpserver.HttpServer;
import com.yalantis.ucrop.UCrop;
import example.ads.PromoServer;
import photoeditor.com.eraserapp.MainActivity;
import photoeditor.com.lib_filter.filter.gpu.StandInRenderer;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Runs the app from MainActivity as a user would, one action (README.md's "Start") at a time; for
 * the launcher and the end-to-end tests, inside a Robolectric test. It keeps the app's screens as
 * a stack: an activity the app starts becomes the current one, a finishing one hands its result
 * back to its caller. Other apps' screens (camera, pickers) and the crop wait for {@code answer};
 * permission requests are granted, as a user tapping Allow. The app's AsyncTasks run on the spot.
 */
public class AppDriver {

    /** A running screen and, when it was started for a result, who waits for it. */
    private static final class Screen {
        /**
         * Drives the activity's lifecycle; pause, stop, destroy and resume all go through it.
         */
        final ActivityController<? extends Activity> controller;
        /**
         * The activity that started this screen for a result, or null when no result is expected.
         */
        final Activity caller;
        /**
         * The intent this screen was started with, kept only when a caller waits, so the result
         * can be matched back to it.
         */
        final Intent request;

        Screen(ActivityController<? extends Activity> controller, Activity caller, Intent request) {
            this.controller = controller;
            this.caller = caller;
            this.request = request;
        }
    }

    /**
     * The top of the deque is the current screen.
     */
    private final Deque<Screen> screens = new ArrayDeque<>();
    private final Application app;
    /**
     * The activity waiting for an outside app's answer, with the intent it sent. Only one request
     * waits at a time; a newer one replaces it.
     */
    private Activity pendingCaller;
    private Intent pendingRequest;
    /**
     * The last permission request already granted, so the same request is not answered twice by
     * later calls to follow.
     */
    private ShadowActivity.PermissionsRequest answeredPermission;

    public AppDriver() {
        app = RuntimeEnvironment.getApplication();
        StandInRenderer.install(app);
        // AsyncTasks are executed inline on the calling thread, so their background work is
        // finished when execute returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A MediaStoreStandIn provider is registered under the MediaStore authority for the app's
        // media queries and inserts.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        // The launcher screen is opened with no caller, so it never delivers a result.
        open(new Intent(app, MainActivity.class), null);
    }

    /** The current screen, or null once the app has closed. */
    public Activity current() {
        return screens.isEmpty() ? null : screens.peek().controller.get();
    }

    /** Replays the actions, separated by blanks. */
    public AppDriver run(String actions) throws Exception {
        // Empty tokens from leading blanks are skipped.
        for (String action : actions.split("\\s+")) {
            if (!action.isEmpty()) act(action);
        }
        return this;
    }

    /**
     * Every action is logged to standard output with its outcome, and the app is settled
     * afterwards, even when the action failed or was unknown.
     */
    private void act(String action) throws Exception {
        if (screens.isEmpty()) {
            System.out.println("launcher: the app has closed; " + action + " skipped");
            return;
        }
        Activity activity = current();
        // Everything after the first colon. For an action without a colon, indexOf gives −1, so
        // arg is the whole action.
        String arg = action.substring(action.indexOf(':') + 1);
        if (action.startsWith("click:")) {
            View v = find(arg);
            System.out.println("launcher: click " + arg + " -> " + (v != null && v.performClick()));
        } else if (action.startsWith("drag:")) {
            // The drag format is view:x,y:x,y…; the first field names the view and every later one
            // is a point.
            String[] args = arg.split(":");
            View v = find(args[0]);
            float[][] points = new float[args.length - 1][];
            for (int i = 1; i < args.length; i++) points[i - 1] = point(args[i]);
            System.out.println("launcher: drag " + arg + " -> " + (v != null && drag(v, points)));
        } else if (action.startsWith("pinch:")) {
            String[] args = arg.split(":");
            View v = find(args[0]);
            // The pinch format is view:cx,cy:from:to, with the two finger distances in pixels.
            System.out.println("launcher: pinch " + arg + " -> "
                    + (v != null && pinch(v, point(args[1]), Float.parseFloat(args[2]), Float.parseFloat(args[3]))));
        } else if (action.startsWith("type:")) {
            View v = find(arg.substring(0, arg.indexOf(':')));
            // Underscores stand for spaces, because blanks separate actions.
            String text = arg.substring(arg.indexOf(':') + 1).replace('_', ' ');
            // The text is committed through the view's input connection, as a keyboard would. This
            // only succeeds for an EditText that takes focus.
            System.out.println("launcher: type " + arg + " -> " + (v instanceof EditText && v.requestFocus()
                    && v.onCreateInputConnection(new EditorInfo()).commitText(text, 1)));
        } else if (action.startsWith("item:")) {
            System.out.println("launcher: item " + arg + " -> " + item(arg.split(":")));
        } else if (action.startsWith("dialog:")) {
            System.out.println("launcher: dialog " + arg + " -> " + dialogButton(arg));
        } else if (action.startsWith("photos:")) {
            System.out.println("launcher: photos " + photos(new File(arg)));
        } else if (action.startsWith("promo:")) {
            System.out.println("launcher: promo " + promo(activity, new File(arg)));
        } else if (action.startsWith("answer")) {
            // A bare "answer" passes null, so a crop request is answered with its own input photo;
            // "answer:path" answers with that file.
            answer(action.equals("answer") ? null : new File(arg));
        } else if (action.equals("cancel")) {
            // Cancel delivers RESULT_CANCELED with no data to whatever waits.
            deliver(Activity.RESULT_CANCELED, null);
        } else if (action.startsWith("wait:")) {
            Thread.sleep(Long.parseLong(arg));
        } else if (action.startsWith("shot:")) {
            System.out.println("launcher: screenshot " + shot(activity, arg));
        } else if (action.equals("back")) {
            // Back goes to the open dialog if there is one, otherwise to the activity, as a key
            // down followed by a key up.
            for (int keyAction : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                KeyEvent key = new KeyEvent(keyAction, KeyEvent.KEYCODE_BACK);
                if (dialog() != null) dialog().dispatchKeyEvent(key); else activity.dispatchKeyEvent(key);
            }
            System.out.println("launcher: back");
        } else if (action.equals("dump")) {
            dump(activity.getWindow().getDecorView(), "");
            if (dialog() != null) dump(dialog().getWindow().getDecorView(), "dialog: ");
        } else {
            System.out.println("launcher: unknown action " + action);
        }
        settle();
    }

    /** Lets a second of the app's time pass (its delayed work runs), and its background threads post their results. */
    private void settle() throws Exception {
        // Ten rounds of 100 ms advance one second of main-looper time. The real 10 ms sleep in
        // each round gives background threads time to post their results, which the next round
        // then runs.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            follow();
            Thread.sleep(10);
        }
    }

    /** Grants asked permissions, runs what the app started and returns from finished screens. */
    private void follow() {
        if (screens.isEmpty()) return;
        Activity top = screens.peek().controller.get();
        // Only the newest permission request is looked at. Comparing by identity with
        // answeredPermission keeps it from being granted and reported twice.
        ShadowActivity.PermissionsRequest asked = shadowOf(top).getLastRequestedPermission();
        if (asked != null && asked != answeredPermission) {
            answeredPermission = asked;
            shadowOf(app).grantPermissions(asked.requestedPermissions);
            int[] granted = new int[asked.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            System.out.println("launcher: granted " + Arrays.toString(asked.requestedPermissions));
            // The grant is reported straight to the activity with every permission granted, as
            // after a user taps Allow.
            top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        }
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        // Each started intent is taken off the shadow and inserted at the front, so the loop below
        // sees them in the reverse of the order they were taken off.
        for (ShadowActivity.IntentForResult s; (s = shadowOf(top).getNextStartedActivityForResult()) != null; ) {
            started.add(0, s);
        }
        for (ShadowActivity.IntentForResult s : started) {
            String target = s.intent.getComponent() == null ? "" : s.intent.getComponent().getClassName();
            // A request code of 0 or more means the intent was started for a result; the intent is
            // then kept so the result can be matched to it.
            Intent request = s.requestCode >= 0 ? s.intent : null;
            // The permission dialog's own intent is skipped, because its request was already
            // answered above.
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(s.intent.getAction())) {
                continue;
            } else if (target.startsWith("photoeditor.") || target.startsWith("com.lorrono.")) {
                if ((s.intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    while (!screens.isEmpty()) screens.pop().controller.pause().stop().destroy();
                } else {
                    screens.peek().controller.pause();
                }
                open(s.intent, request == null ? null : top);
            } else if (request != null) {
                pendingCaller = top;
                pendingRequest = s.intent;
                System.out.println("launcher: waiting for an answer to " + s.intent);
            } else {
                System.out.println("launcher: handed to another app: " + s.intent + (s.intent.getData() == null ? "" : " " + s.intent.getData()));
            }
        }
        // Finished screens are popped from the top. A screen that was started for a result hands
        // its result code and data to its caller, and the screen below is resumed. An empty stack
        // means the app has closed.
        while (!screens.isEmpty() && screens.peek().controller.get().isFinishing()) {
            Screen done = screens.pop();
            Activity finished = done.controller.get();
            done.controller.pause().stop().destroy();
            System.out.println("launcher: closed " + finished.getClass().getSimpleName());
            if (screens.isEmpty()) return;
            if (done.request != null) {
                shadowOf(done.caller).receiveResult(done.request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
            }
            screens.peek().controller.resume();
            System.out.println("launcher: back in " + screens.peek().controller.get().getClass().getSimpleName());
        }
    }

    private void open(Intent intent, Activity caller) {
        try {
            // Only intents with an explicit component can be opened; the class is loaded by name
            // and must be an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the new screen to resumed. The intent is stored as the request only
            // when a caller waits for it.
            screens.push(new Screen(Robolectric.buildActivity(type, intent).setup(), caller, caller == null ? null : intent));
            System.out.println("launcher: started " + type.getName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers the crop (with its own photo, or file) and the camera and pickers (with file). */
    private void answer(File file) throws Exception {
        if (pendingRequest == null) {
            System.out.println("launcher: nothing waits for an answer");
            return;
        }
        Intent result = new Intent();
        // A crop request names its output in UCrop's extra and a camera request in MediaStore's.
        // Either way the chosen photo's bytes are written to that output.
        Uri out = pendingRequest.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        if (out == null) out = pendingRequest.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (out != null) {
            Uri in = file != null ? Uri.fromFile(file) : (Uri) pendingRequest.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
            // A file output is written directly; any other scheme goes through the content
            // resolver, which reaches the MediaStoreStandIn provider for MediaStore URIs.
            try (InputStream is = new FileInputStream(in.getPath());
                 OutputStream os = "file".equals(out.getScheme()) ? new FileOutputStream(out.getPath())
                         : app.getContentResolver().openOutputStream(out)) {
                copy(is, os);
            }
            result.putExtra(UCrop.EXTRA_OUTPUT_URI, out);
        } else {
            // A picker request gets the file's URI as the result's data.
            result.setData(Uri.fromFile(file));
        }
        deliver(Activity.RESULT_OK, result);
    }

    private void deliver(int resultCode, Intent result) {
        if (pendingRequest == null) return;
        System.out.println("launcher: answered " + pendingRequest.getAction() + " with " + resultCode);
        shadowOf(pendingCaller).receiveResult(pendingRequest, resultCode, result);
        // Clearing the request makes later answer or cancel actions do nothing until a new request
        // arrives.
        pendingRequest = null;
    }

    /** Copies the user's photos into the public Pictures folder, where the gallery looks. */
    private static int photos(File dir) throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        int count = 0;
        File[] files = dir.listFiles();
        // listFiles gives null for a missing or unreadable folder, which then counts as empty.
        // Subfolders are skipped and only plain files are counted.
        for (File file : files == null ? new File[0] : files) {
            if (!file.isFile()) continue;
            try (InputStream is = new FileInputStream(file);
                 OutputStream os = new FileOutputStream(new File(pictures, file.getName()))) {
                copy(is, os);
            }
            count++;
        }
        return count;
    }

    /** Serves dir as the ads library's promo server (its URLs reach it through the HTTP proxy settings) and starts its house promo. */
    private static String promo(Activity activity, File dir) throws Exception {
        HttpServer server = PromoServer.start(dir);
        // These are process-wide JVM properties, so every later HTTP connection in the test
        // process goes through the promo server.
        System.setProperty("http.proxyHost", server.getAddress().getAddress().getHostAddress());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        InterstitialLoader.start(activity);
        return "served from " + dir + " at " + server.getAddress();
    }

    private static void copy(InputStream is, OutputStream os) throws Exception {
        byte[] buffer = new byte[65536];
        // Copies until read returns no more bytes; streams are closed by the callers' try blocks.
        for (int n; (n = is.read(buffer)) > 0; ) os.write(buffer, 0, n);
    }

    /** The top-most dialog still showing. */
    private static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searching from the newest shown dialog back finds the top-most one that is still open.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i);
        }
        return null;
    }

    /** The view with that id name in the open dialog, else on the current screen. */
    private View find(String name) {
        Activity activity = screens.peek().controller.get();
        // An id name is turned into the numeric id of the current screen's package. The dialog is
        // searched first, so its views win over the screen's.
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        View v = dialog() == null ? null : dialog().findViewById(id);
        return v != null ? v : activity.findViewById(id);
    }

    /** Taps the n-th item of a list or grid (or a view inside it, by id name), scrolled into sight. */
    private String item(String[] args) {
        View list = find(args[0]);
        int n = Integer.parseInt(args[1]);
        View row;
        if (list instanceof AdapterView) {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            // Without an inner view id, the item click goes through the adapter view directly,
            // with a null view and no scrolling needed.
            if (args.length < 3) return String.valueOf(adapterView.performItemClick(null, n, adapterView.getItemIdAtPosition(n)));
            // A row outside the visible range has no child view yet; selecting it and laying out
            // again brings it on screen.
            if (n < adapterView.getFirstVisiblePosition() || n > adapterView.getLastVisiblePosition()) {
                adapterView.setSelection(n);
                relayout(list);
            }
            // Children are indexed from the first visible position, so item 12 with first visible
            // 10 is child 2.
            row = adapterView.getChildAt(n - adapterView.getFirstVisiblePosition());
        } else if (list instanceof RecyclerView) {
            ((RecyclerView) list).scrollToPosition(n);
            // After scrollToPosition the list is laid out again, so the view holder for n exists
            // before it is looked up.
            relayout(list);
            RecyclerView.ViewHolder holder = ((RecyclerView) list).findViewHolderForAdapterPosition(n);
            row = holder == null ? null : holder.itemView;
        } else {
            return "no list " + args[0];
        }
        if (row == null) return "no item " + n;
        // A third field names a view inside the row to tap, such as a button; otherwise the whole
        // row is tapped.
        View target = args.length > 2 ? row.findViewById(list.getResources().getIdentifier(args[2], "id", list.getContext().getPackageName())) : row;
        return String.valueOf(target != null && target.performClick());
    }

    private static void relayout(View v) {
        // Measures and lays the view out again at its current size and position, so a list applies
        // a pending scroll without a full layout pass.
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }

    private static float[] point(String xy) {
        String[] parts = xy.split(",");
        // Parses "x,y" into a two-element point.
        return new float[]{Float.parseFloat(parts[0]), Float.parseFloat(parts[1])};
    }

    /** One finger down at the first point, moving through the others in steps of at most 10 pixels, up at the last. */
    private static boolean drag(View v, float[][] points) {
        long down = SystemClock.uptimeMillis();
        boolean handled = touch(v, down, MotionEvent.ACTION_DOWN, points[0]);
        for (int i = 1; i < points.length; i++) {
            float[] from = points[i - 1];
            float[] to = points[i];
            // Each segment is cut into ceil(length/10) moves. A 25-pixel segment takes 3 moves of
            // about 8.3 pixels; a zero-length segment sends none.
            int steps = (int) Math.ceil(Math.hypot(to[0] - from[0], to[1] - from[1]) / 10);
            for (int s = 1; s <= steps; s++) {
                touch(v, down, MotionEvent.ACTION_MOVE, from[0] + (to[0] - from[0]) * s / steps, from[1] + (to[1] - from[1]) * s / steps);
            }
        }
        touch(v, down, MotionEvent.ACTION_UP, points[points.length - 1]);
        // Returns whether the view took the first DOWN, since later events only matter if it did.
        return handled;
    }

    /** Two fingers on a level line through the centre, from one distance apart to the other in steps of at most 10 pixels. */
    private static boolean pinch(View v, float[] center, float from, float to) {
        long down = SystemClock.uptimeMillis();
        float x = center[0];
        float y = center[1];
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        boolean handled = touch(v, down, MotionEvent.ACTION_DOWN, x - from / 2, y);
        touch(v, down, MotionEvent.ACTION_POINTER_DOWN | second, x - from / 2, y, x + from / 2, y);
        // With the fingers going from 100 to 200 pixels apart, ceil(100/10) = 10 moves of 10
        // pixels each.
        int steps = (int) Math.ceil(Math.abs(to - from) / 10);
        for (int s = 1; s <= steps; s++) {
            float apart = from + (to - from) * s / steps;
            touch(v, down, MotionEvent.ACTION_MOVE, x - apart / 2, y, x + apart / 2, y);
        }
        // The second finger, at pointer index 1, lifts at the final distance before the first
        // finger's UP.
        touch(v, down, MotionEvent.ACTION_POINTER_UP | second, x - to / 2, y, x + to / 2, y);
        touch(v, down, MotionEvent.ACTION_UP, x - to / 2, y);
        return handled;
    }

    /** Hands the view a touch event with a finger at each x, y pair (its own pixels); then 10 ms of the app's time pass. */
    private static boolean touch(View v, long downTime, int action, float... xy) {
        // Each x, y pair becomes one pointer whose id is its index. An odd trailing value is
        // ignored by the integer division.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < properties.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // All events of one gesture share its down time and are marked as coming from a
        // touchscreen.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, properties.length, properties, coords,
                0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
        boolean handled = v.dispatchTouchEvent(event);
        event.recycle();
        // Advancing the looper 10 ms per event spaces the events in time for code that measures
        // speed or long presses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        return handled;
    }

    /** Taps the open dialog's button or list entry that shows this text. */
    private static String dialogButton(String text) {
        Dialog dialog = dialog();
        View v = dialog == null ? null : withText(dialog.getWindow().getDecorView(), text.replace('_', ' '));
        if (v == null) return "no such button";
        // A dialog list row is chosen through its AdapterView's item click, at the row's position,
        // because the list handles the row's taps.
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            return String.valueOf(list.performItemClick(v, position, list.getItemIdAtPosition(position)));
        }
        return String.valueOf(v.performClick());
    }

    private static View withText(View v, String text) {
        // Depth-first search for the first TextView whose text matches, ignoring case.
        if (v instanceof TextView && ((TextView) v).getText().toString().equalsIgnoreCase(text)) return v;
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The current screen, with the open dialog drawn over its middle. */
    private static String shot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog() != null) {
            View window = dialog().getWindow().getDecorView();
            // The dialog's window is drawn centred over the screen's drawing.
            canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // Screenshots are written under target/launch, with the folder created as needed.
        File out = new File("target/launch/" + name + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out.getAbsolutePath();
    }

    private static void dump(View v, String indent) {
        // Views with a positive id get their resource name; generated ids with no entry in the
        // resources give none.
        String id = v.getId() > 0 ? safeName(v) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are printed two spaces deeper than their parent.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    private static String safeName(View v) {
        try {
            return " #" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
