/*
 * Keeps a reference to an activity; attach returns the presenter so that calls can be chained.
 */
package photoeditor.com.eraserapp.presenter;

import android.app.Activity;

/**
 * Ties a fragment to its host activity.
 */
public class Presenter {
    private Activity activity;

    public Presenter attach(Activity activity) {
        this.activity = activity;
        return this;
    }
}
