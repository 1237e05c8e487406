/*
 * Blurs by sliding a box average over the bitmap's packed ARGB pixels, rows and then columns,
 * three times over. blur moves the pixels into an int array and back, while boxBlur alternates
 * between that array and a second buffer of the same size.
 */
package photoeditor.com.lib_scrapbook.blur;

import android.graphics.Bitmap;

/**
 * Approximate Gaussian blur: three passes of a horizontal and a vertical box blur.
 */
public class BlurUtils {

    /**
     * Blurs with the given radius in pixels. A radius below 1 returns the bitmap as it is. With
     * canReuseInBitmap the (mutable) bitmap itself is blurred, else a copy.
     */
    public static Bitmap blur(Bitmap bitmap, int radius, boolean canReuseInBitmap) {
        if (radius < 1) {
            return bitmap;
        }
        // setPixels later writes into result, so a reused bitmap must be mutable; the copy is made
        // mutable for the same reason.
        Bitmap result = canReuseInBitmap ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int w = result.getWidth();
        int h = result.getHeight();
        int[] pixels = new int[w * h];
        int[] buffer = new int[w * h];
        result.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, w, h, 1, w, radius);
            boxBlur(buffer, pixels, h, w, w, 1, radius);
        }
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /**
     * Averages each pixel with its neighbours within radius along one direction (step apart),
     * over lines lineStep apart, clamping at the edges.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int step, int lineStep, int radius) {
        int window = 2 * radius + 1;
        int[] sum = new int[4];
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            java.util.Arrays.fill(sum, 0);
            for (int i = -radius; i <= radius; i++) {
                // Primes the window for pixel 0, clamping indexes before the line start: with
                // radius 2 the indexes read are 0, 0, 0, 1, 2.
                add(sum, in[start + Math.min(Math.max(i, 0), length - 1) * step], 1);
            }
            for (int i = 0; i < length; i++) {
                out[start + i * step] = (sum[0] / window) << 24 | (sum[1] / window) << 16 | (sum[2] / window) << 8 | sum[3] / window;
                // Slides the window one pixel on by adding the pixel entering at i + radius + 1
                // and dropping the one leaving at i - radius, both clamped to the line.
                add(sum, in[start + Math.min(i + radius + 1, length - 1) * step], 1);
                add(sum, in[start + Math.max(i - radius, 0) * step], -1);
            }
        }
    }

    private static void add(int[] sum, int color, int sign) {
        for (int c = 0; c < 4; c++) {
            // c = 0 reads alpha and c = 3 the lowest byte, the same order in which the output line
            // packs the averages back.
            sum[c] += sign * (color >>> (24 - 8 * c) & 0xff);
        }
    }
}
