/*
 * Joins the command-line arguments into one space-separated action string and passes it to
 * LaunchSession through the launcher.actions system property. It then runs that class with JUnit,
 * prints each failure's trace, and exits with 0 on success or 1 otherwise.
 */
package photoeditor.com.eraserapp.launcher;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app outside of the test suite: boots Robolectric's sandbox (through its JUnit runner,
 * the only public way in), launches MainActivity, replays the actions given as arguments and saves
 * screenshots.
 *
 * <p>Arguments: the actions README.md's "Start" lists ({@code photos:}, {@code click:}, {@code item:},
 * {@code dialog:}, {@code answer}, {@code back}, {@code shot:}, {@code dump}, ...). Screenshots land
 * in {@code target/launch/}.
 */
public final class AppLauncher {
    private AppLauncher() {}

    public static void main(String[] args) {
        StringBuilder sb = new StringBuilder();
        for (String a : args) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(a);
        }
        // With no arguments, the session still runs the actions dump and shot:main.
        System.setProperty("launcher.actions", sb.length() == 0 ? "dump shot:main" : sb.toString());
        // The property must be set before this call, because the session reads it only when its
        // body runs inside the sandbox.
        Result result = new JUnitCore().run(LaunchSession.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.println("launcher: " + (result.wasSuccessful() ? "OK" : "FAILED"));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
