package start;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Starts the program in Robolectric as a user does: the application and the launcher activity
 * from the manifest, the splash screen run through to the next screen, which is printed with the
 * texts it shows. Then Done is tapped on the language screen (if that is what shows), and the
 * program is started a second time, which lands on the home screen.
 *
 * Not a test (surefire's default names leave it out). Run it with
 * mvn -B -q test -Dtest=start.StartProgram -Dsurefire.failIfNoSpecifiedTests=false
 * or, after test-compile, as a main class with the test class path.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartProgram.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        if (!StartPath.appInBuild()) {
            System.out.println("The manifest's application is " + StartPath.app().getClass().getName()
                    + "; the program's App and its start screens are not in the build yet.");
            return;
        }
        System.out.println("== First start");
        Activity shown = StartPath.startProgram();
        print(shown);
        if (shown.getClass().getName().equals(StartPath.LANGUAGE)) {
            System.out.println("== Tap Done");
            StartPath.view(shown, "btn_done").performClick();
            print(StartPath.follow(shown));
        }
        System.out.println("== Second start");
        print(StartPath.startProgram());
    }

    private static void print(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " (" + activity.getClass().getName() + ")");
        List<String> texts = StartPath.visibleTexts(activity);
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }
}
