/*
 * Hands AppDriver the action string that AppLauncher stored, running it inside a Robolectric
 * sandbox with native graphics; if the property is unset, the string is empty.
 */
package photoeditor.com.eraserapp.launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Not a test: the body of {@link AppLauncher}. Its name does not match Surefire's patterns. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchSession {

    @Test
    public void launch() throws Exception {
        new AppDriver().run(System.getProperty("launcher.actions", ""));
    }
}
