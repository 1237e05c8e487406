/*
 * Derives a cap on bitmap side length from the heap limit the runtime reports.
 */
package photoeditor.com.eraserapp.utils;

public class ImageUtils {

    /**
     * The side of the largest square ARGB_8888 bitmap, up to maxSize, that takes at most an eighth
     * of the heap.
     */
    public static int limitSize(int maxSize) {
        // ARGB_8888 takes four bytes per pixel: a 268435456-byte heap gives 268435456 / 8 / 4 =
        // 8388608 pixels, so side 2896.
        int side = (int) Math.sqrt(Runtime.getRuntime().maxMemory() / 8 / 4);
        return Math.min(maxSize, side);
    }
}
