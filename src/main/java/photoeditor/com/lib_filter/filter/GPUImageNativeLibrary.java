/*
 * Loads the native gpuimage-library on class initialization and declares its entry points:
 * initGpuNativeLibrary, plus YUVtoRBGA and YUVtoARBG, which write converted pixels into out.
 */
package photoeditor.com.lib_filter.filter;

import android.content.Context;

/**
 * Wrapper for native library
 */

public class GPUImageNativeLibrary {

	static
    {
        System.loadLibrary("gpuimage-library");
    }

    public static native boolean initGpuNativeLibrary(Context context);
    public static native void YUVtoRBGA(byte[] yuv, int width, int height, int[] out);
    public static native void YUVtoARBG(byte[] yuv, int width, int height, int[] out);
}
