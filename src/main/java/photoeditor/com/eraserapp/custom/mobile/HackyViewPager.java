/*
 * Only the intercept step is guarded; returning false there leaves the event to the page. Every
 * other event and every other exception takes ViewPager's normal path.
 */
package photoeditor.com.eraserapp.custom.mobile;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that survives the IllegalArgumentException ("pointerIndex out of range") a PhotoView
 * page's pinch zoom can cause in the pager's onInterceptTouchEvent.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
