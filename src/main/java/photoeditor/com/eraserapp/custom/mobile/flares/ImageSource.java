/*
 * Holds the descriptive state of one selectable image item (label, path, resource id, source type,
 * lock, check, level and load flags) and decodes its bitmap on demand. loadBitmap chooses how to
 * decode from the source type, resolving resources through the context given to setContext, so
 * that call has to come first for RES and ASSERT items. The other setters only store values for
 * callers to read back.
 */
package photoeditor.com.eraserapp.custom.mobile.flares;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import photoeditor.com.lib_filter.filter.gpu.util.BitmapUtil;

public abstract class ImageSource {

    protected Context context;

    public void setChecked(boolean c) {
        this.checked = c;
    }

    public Boolean getChecked() {
        return this.checked;
    }

    private boolean checked = false;

    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    private int position = 0;

    public int getPosition() {
        return this.position;
    }

    private int level = 0;
    private boolean animated = false;

    /**
     * Delegates with enableAnimation true, so a level set through this overload always marks the
     * item animated.
     */
    public void setLevel(int level) {
        this.setLevel(level, true);
    }

    public void setLevel(int level, boolean enableAnimation) {
        this.level = level;
        this.animated = enableAnimation;
    }

    public boolean isAnimated() {
        return animated;
    }

    public int getLevel() {
        return this.level;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public enum SourceType {
        RES, ASSERT, FILTERED, ONLINE, CACHE
    }

    private boolean locked = false;

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Returns null until setContext has been called, and loadBitmap passes that null straight to
     * the BitmapUtil decoders.
     */
    public Resources getResources() {
        return context != null ? context.getResources() : null;
    }

    private String label;
    private String path;
    private int resId = 0;
    private SourceType sourceType;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public SourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(SourceType type) {
        this.sourceType = type;
    }

    /**
     * Returns the same constant whatever sourceType holds.
     */
    public String getTypeName() {
        return "TRes";
    }

    public Boolean getEnabled() {
        return enabled;
    }

    /**
     * Protected so subclasses can set it; nothing in this class changes it from false.
     */
    protected Boolean enabled = false;

    /**
     * The body is empty, so the callback is not stored and never invoked.
     */
    public void setCallback(Callback callback) {

    }

    /** What setCallback takes; no member of it is used. */
    public interface Callback {
    }

    /**
     * Private and assigned nowhere in this class, so loadBitmap's fall-through returns whatever
     * value it holds (null here) for FILTERED, ONLINE, CACHE or an unset type.
     */
    private Bitmap bitmap;

    /**
     * A null path returns null for every type but RES, which decodes by resId rather than path.
     * Types other than RES and ASSERT fall through to the held bitmap field.
     */
    public Bitmap loadBitmap() {
        if (path == null && sourceType != SourceType.RES) {
            return null;
        }
        // RES decodes by resId alone, so a RES item with the default resId of 0 still reaches the
        // decoder.
        if (sourceType == SourceType.RES) {
            return BitmapUtil.decodeResource(getResources(), resId);
        }
        if (sourceType == SourceType.ASSERT) {
            return BitmapUtil.decodeAsset(getResources(), path);
        }

        return bitmap;
    }

    private boolean loaded = false;

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
