package stubs.host;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (see README): the stand-in servers run, the manifest's launcher activity
 * (or -Dactivity=.ui.SomeActivity, a declared activity) starts as Android starts it, the program
 * runs -Dmillis of clock time (default 6000), and the screen is written to target/screen.png and
 * target/screen.txt.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        String activity = System.getProperty("activity", "");
        if (activity.isEmpty()) {
            Host.launch();
        } else {
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            Host.launch(new Intent().setClassName(pkg, activity.startsWith(".") ? pkg + activity : activity));
        }
        Host.run(Long.getLong("millis", 6000L));
        Host.writeScreen("screen");
    }
}
