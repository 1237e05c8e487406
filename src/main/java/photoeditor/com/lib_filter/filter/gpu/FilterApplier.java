/*
 * Runs a filter render on one shared background thread and posts the result back through a
 * main-looper Handler. apply queues a task on WORKER; the task calls the replaceable static
 * renderer and then posts listener.onResult. Because the executor has a single thread, renders run
 * in submission order and their results are posted in that same order.
 */
package photoeditor.com.lib_filter.filter.gpu;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import photoeditor.com.lib_filter.filter.callback.FilterResultListener;
import photoeditor.com.lib_filter.filter.gpu.core.BaseFilter;

/**
 * Renders a filter on a bitmap off the main thread, one render at a time, and hands the new
 * bitmap to the listener on the main thread. The source is left unchanged.
 */
public class FilterApplier {

    /**
     * The render step is an interface, so the static renderer field can be replaced.
     */
    public interface Renderer {
        Bitmap render(Bitmap source, BaseFilter filter);
    }

    /** GPUImage's off-screen render. Replaced only where there is no OpenGL (tests, launcher). */
    public static Renderer renderer = new Renderer() {
        @Override
        public Bitmap render(Bitmap source, BaseFilter filter) {
            // A one-element array lets the anonymous listener store the bitmap in a local that
            // must be final.
            final Bitmap[] result = new Bitmap[1];
            GPUImage.getBitmapForMultipleFilters(source, Collections.<GPUImageFilter>singletonList(filter),
                    new GPUImage.ResponseListener<Bitmap>() {
                        @Override
                        public void response(Bitmap bitmap) {
                            result[0] = bitmap;
                        }
                    });
            // Reads result[0] as soon as the call returns. The value is whatever the listener
            // stored by then, or null if the listener has not run.
            return result[0];
        }
    };

    /**
     * One thread shared by every apply call and never shut down, so renders queue behind one
     * another.
     */
    private static final Executor WORKER = Executors.newSingleThreadExecutor();

    public static void apply(final Bitmap source, final BaseFilter filter, final FilterResultListener listener) {
        // The Handler is created on the calling thread but bound to the main looper, so apply can
        // be called from any thread.
        final Handler main = new Handler(Looper.getMainLooper());
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                // renderer is read when the task runs, not when apply is called, so replacing it
                // also affects tasks already queued.
                final Bitmap result = renderer.render(source, filter);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null result from the renderer is passed to the listener unchanged.
                        listener.onResult(result);
                    }
                });
            }
        });
    }
}
