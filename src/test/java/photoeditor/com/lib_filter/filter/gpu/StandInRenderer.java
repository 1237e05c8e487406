/*
 * Lets filter code run under Robolectric by taking over FilterApplier's rendering. install() makes
 * the shadowed ActivityManager report the GL ES version named in the class comment, then sets the
 * static FilterApplier.renderer. render() keeps the filter it was given and returns an immutable
 * ARGB_8888 copy of the source. idleUntil() pumps the main looper so results posted there get
 * delivered.
 */
package photoeditor.com.lib_filter.filter.gpu;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.Shadows;

import photoeditor.com.lib_filter.filter.gpu.core.BaseFilter;

/**
 * Stand-in for GPUImage's renderer, for the tests and the launcher only: Robolectric has no
 * OpenGL, so it returns a copy of the input and records the filter it was given. install() also
 * reports OpenGL ES 2.0 so that GPUImage's preview view can be built (it then draws nothing).
 */
public class StandInRenderer implements FilterApplier.Renderer {
    /**
     * volatile so that a write by whichever thread calls render is seen by the test thread that
     * reads the field.
     */
    public volatile BaseFilter lastFilter;

    public static StandInRenderer install(Context context) {
        ConfigurationInfo info = new ConfigurationInfo();
        info.reqGlEsVersion = 0x20000;
        Shadows.shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
        StandInRenderer renderer = new StandInRenderer();
        // The renderer is a static field, so it stays in place for every later FilterApplier use
        // in the same JVM until something assigns another.
        FilterApplier.renderer = renderer;
        return renderer;
    }

    /** Runs the main looper until done holds (renders answer there) or 5 s have passed. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of a 10 ms sleep make the 5 s bound. done is checked before each round, so a
        // condition already true returns at once. On timeout the loop just ends, leaving the
        // caller's assertions to fail.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Override
    public Bitmap render(Bitmap source, BaseFilter filter) {
        lastFilter = filter;
        // copy with isMutable false hands back a separate, immutable bitmap, so render itself
        // never changes the source.
        return source.copy(Bitmap.Config.ARGB_8888, false);
    }
}
