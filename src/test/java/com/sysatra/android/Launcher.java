package com.sysatra.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysatra.android.core.RunningApp;
import com.sysatra.stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would, with Robolectric as its host: the stand-in server from stubs/,
 * then the manifest's launcher activity, whose version check hands on to the next activity; prints
 * the visible text of the screen the app reaches and draws it to target/start-screen.png.
 * Not a test (surefire leaves it out); run it with the README's command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    // Before the application is made (Robolectric runs @BeforeClass in the sandbox first): its RestClient
    // reads the server's address and loads Retrofit when it is built. The README's command sets that
    // address (-Dsysatra.server=localhost:PORT) as the JVM starts.
    @BeforeClass
    public static void host() {
        // Only the part after the last colon is read, as the port: "localhost:8080" gives 8080,
        // and a bare "8080" works too. Without the property the server starts wherever
        // StubServer.start() puts it.
        String server = System.getProperty("sysatra.server");
        System.out.println("stand-in server at " + (server == null ? StubServer.start()
                : StubServer.start(Integer.parseInt(server.substring(server.lastIndexOf(':') + 1)))));
        RunningApp.answerOnMainThread();
    }

    private static final long CHECK_MS = 15000;
    private static final long SETTLE_MS = 3000;

    @Test
    public void start() throws Exception {
        // This comes before the first activity is built, since setup() runs that activity's
        // onCreate.
        RunningApp.startProviders();
        Activity activity = launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));

        // Each activity that hands on to another (the splash after its check) is followed; the
        // launcher gets time for its check, the others for their first answers.
        for (Intent next = waitForNext(activity, CHECK_MS); next != null; next = waitForNext(activity, SETTLE_MS)) {
            activity = launch(next);
        }

        System.out.println("screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printText(root);
        writePng(root, new File("target/start-screen.png"));
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        System.out.println("starting " + intent.getComponent().getClassName());
        // asSubclass throws if the started component is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent the activity starts within ms, running the main looper meanwhile; null if none. */
    private static Intent waitForNext(Activity activity, long ms) throws InterruptedException {
        // The deadline is in real time, and the wait ends sooner once an activity is started or
        // this one finishes.
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Each call takes the intent off the shadow's list, so no start is followed twice.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An intent without a component names no class to build, so it is dropped and the wait
            // goes on.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            if (activity.isFinishing()) {
                return null;
            }
            // At 50 ms a pass, the 15000 ms check makes at most about 300 passes.
            Thread.sleep(50);
        }
        return null;
    }

    private static void printText(View view) {
        // A hidden or zero-height view is skipped along with all its children.
        if (!view.isShown() || view.getHeight() == 0) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println("  " + text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printText(group.getChildAt(i));
            }
        }
    }

    private static void writePng(View root, File file) {
        try {
            // A root of zero width or height makes createBitmap throw, and that case also ends in
            // the message below.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture: " + file.getAbsolutePath());
        } catch (Throwable e) {
            System.out.println("no picture (native graphics unavailable here): " + e);
        }
    }
}
