/*
 * A no-argument, no-result callback; only the moment onDone is called carries information.
 */
package photoeditor.com.lib_filter.filter.listener;

public interface OnDoneListener {
    void onDone();
}
