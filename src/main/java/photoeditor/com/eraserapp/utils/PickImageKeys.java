/*
 * One constant string key, shared by the code that sends the photo path and the code that reads
 * it.
 */
package photoeditor.com.eraserapp.utils;

/**
 * Argument keys for the picked photo handed to an editor.
 */
public class PickImageKeys {
    public static final String IMAGE_PATH = "com.photoeditor.keys.PICK_IMAGE_PATH";
}
