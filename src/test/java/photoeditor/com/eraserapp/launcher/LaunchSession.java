package photoeditor.com.eraserapp.launcher;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import photoeditor.com.eraserapp.MainActivity;
import photoeditor.com.lib_filter.filter.gpu.StandInRenderer;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Not a test: the body of {@link AppLauncher}. Its name does not match Surefire's patterns. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchSession {

    @Test
    public void launch() throws Exception {
        StandInRenderer.install(org.robolectric.RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("launcher: started " + activity.getClass().getName());
        for (String action : System.getProperty("launcher.actions", "").split("\\s+")) {
            if (action.isEmpty()) continue;
            if (action.startsWith("click:")) {
                String name = action.substring(6);
                int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
                View v = activity.findViewById(id);
                System.out.println("launcher: click " + name + " -> " + (v != null && v.performClick()));
            } else if (action.startsWith("shot:")) {
                System.out.println("launcher: screenshot " + shot(activity, action.substring(5)));
            } else if (action.equals("back")) {
                activity.onBackPressed();
                System.out.println("launcher: back");
            } else if (action.equals("dump")) {
                dump(activity.getWindow().getDecorView(), "");
            }
            ShadowLooper.idleMainLooper();
        }
    }

    private static String shot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/launch/" + name + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out.getAbsolutePath();
    }

    private static void dump(View v, String indent) {
        String id = v.getId() > 0 ? safeName(v) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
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
