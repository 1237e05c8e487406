package photoeditor.com.eraserapp.modle.info;

/*
 * A bean which pair string key to string value.
 */
public class StringPair {
    /**
     * Both fields are public and stay null until a caller assigns them.
     */
    public String key;
    public String value;
}
