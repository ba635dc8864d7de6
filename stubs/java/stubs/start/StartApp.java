// The app's start on this machine, where Robolectric stands for the phone: it brings up the
// stand-ins (the university's server, the phone's key store), launches the launcher activity named
// by the manifest, lets Splash hand over to MainActivity, then prints the screen that shows with
// its visible texts and saves a PNG of it under target/. It drives nothing else and asserts nothing.
// Run it with the README's start command; `mvn test` leaves it out (its name is no test's).
package stubs.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Phone.start();
        Application app = RuntimeEnvironment.getApplication();

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = launchActivity(launch);
        System.out.println("Started " + splash.getClass().getSimpleName());

        // Splash starts MainActivity from its own thread after a second.
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            settle(50);
            next = shadowOf(app).getNextStartedActivity();
        }
        if (next == null) {
            System.out.println("Splash handed over to no other screen");
            return;
        }
        // Unlike on a phone, Robolectric only records the intent that Splash starts and launches
        // nothing, so the next activity is built here by hand.
        Activity main = launchActivity(next);
        for (int i = 0; i < 20; i++) {
            settle(100);
        }

        System.out.println("Showing: " + main.getClass().getSimpleName() + screenOf(main));
        printTexts(main.getWindow().getDecorView());

        View root = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png").getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png);
    }

    private static Activity launchActivity(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets background work run for a while and the main thread take up what it posted. */
    private static void settle(long millis) throws InterruptedException {
        Thread.sleep(millis);
        // Unlike a phone's main thread, Robolectric's main looper runs what was posted to it only
        // when idled, so each wait ends with this call.
        ShadowLooper.idleMainLooper();
    }

    /** The fragment that the navigation host shows, if the activity has one. */
    private static String screenOf(Activity activity) {
        if (!(activity instanceof AppCompatActivity)) {
            return "";
        }
        for (androidx.fragment.app.Fragment host :
                ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment shown : host.getChildFragmentManager().getFragments()) {
                return ", screen " + shown.getClass().getSimpleName();
            }
        }
        return "";
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                System.out.println("  | " + text.toString().replace("\n", "\n  | "));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
