package com.sysatra.android.core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.network.UserManager;
import com.sysatra.android.network.models.jwt.JwtAuth;
import com.sysatra.stubserver.StubServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The app as it starts, for tests of its jobs: the manifest's Hilt application and MainActivity,
 * whose view models and singletons Hilt builds, talking to the stand-in server. A test class calls
 * startServer() in @BeforeClass, before the application builds its clients, and carries
 * {@code @Config(instrumentedPackages = "retrofit2")}, which gives it a sandbox (class loader) of
 * its own in which startServer() is the first to load Retrofit.
 */
public final class RunningApp {

    public final MainActivity activity;

    private RunningApp(MainActivity activity) {
        this.activity = activity;
    }

    /** Starts the stand-in server, with Retrofit answering on the main thread. */
    public static void startServer() {
        StubServer.start();
        answerOnMainThread();
    }

    /**
     * Has Retrofit answer on the main thread, as it does on Android: Retrofit picks its Android
     * platform by the VM's name, which on this JVM isn't Dalvik, when its Platform class loads.
     * Without that, the app's callbacks run on OkHttp's threads, where LiveData.setValue throws.
     */
    public static void answerOnMainThread() {
        String vm = System.getProperty("java.vm.name");
        // Platform reads the VM name once, in its static initializer, so the property must say
        // Dalvik when that class first loads in this class loader.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Passing true runs the static initializer now, while the property is still set.
            Class.forName("retrofit2.Platform", true, RunningApp.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            // Restored even when loading fails, so the rest of the JVM sees the real VM name.
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Starts the manifest's content providers, as Android does when the process starts; Robolectric doesn't. */
    public static void startProviders() {
        Context app = RuntimeEnvironment.getApplication();
        try {
            for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PROVIDERS).providers) {
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class),
                        provider.authority);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static RunningApp launch() {
        // Providers start first, as on a device, where they run before any activity.
        startProviders();
        return new RunningApp(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /** The view model as the activity's screens get it from Hilt. */
    public <T extends ViewModel> T viewModel(Class<T> type) {
        // With the activity as owner, the default (Hilt) factory is used and the instance its
        // screens hold is returned.
        return new ViewModelProvider(activity).get(type);
    }

    public UserManager user() {
        return activity.user;
    }

    /** Signs in through the app's user manager and waits for the answer. */
    public void signIn(String login, String password) {
        // An array lets the listener set a flag that the await lambda reads. Both run on the main
        // thread.
        boolean[] done = new boolean[1];
        user().signIn(login, password, new UserManager.Listener<JwtAuth.Error>() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onFailure(JwtAuth.Error error) {
                // Thrown on the main looper, so it fails the test from inside await's idleFor.
                throw new AssertionError("sign-in refused: " + (error == null ? null : error.code));
            }

            @Override
            public void onMFARequired() {
                throw new AssertionError("sign-in asked for a code");
            }
        });
        await("signed in", () -> done[0]);
    }

    /** Runs the main looper until the condition holds (answers arrive on it), failing after 10 s. */
    public static void await(String what, BooleanSupplier condition) {
        // Uses wall-clock time, because idleFor advances only Robolectric's clock.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting: " + what, System.currentTimeMillis() < end);
            // Runs due tasks and moves the looper's clock on 20 ms, so delayed posts run too. The
            // sleep gives the server's threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the TextViews shown in a view's tree. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown() leaves out views hidden directly or through an ancestor.
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The item of a list (a carousel's card, a comment's row) that shows the text (null: the first item), or null. */
    public static View item(RecyclerView list, String text) {
        // Only the list's current children are searched, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text == null || texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }
}
