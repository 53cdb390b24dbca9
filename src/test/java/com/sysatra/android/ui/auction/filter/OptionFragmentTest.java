/*
 * Robolectric tests that build the filter dialog by hand and drive it one click at a time, each
 * followed by idle(). open() starts the server and builds the clients and preferences
 * FilterViewModel needs. It waits for FilterOptionRepo to load, then shows the dialog with a
 * listener that adds each applied Filter to a list. page() finds an option page by its key and
 * lays it out so it has rows, and click() taps the row that shows the given text. The assertions
 * then read the filter that Apply handed back.
 */
package com.sysatra.android.ui.auction.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.sysatra.android.R;
import com.sysatra.android.core.Application;
import com.sysatra.android.data.filter.Filter;
import com.sysatra.android.data.filter.FilterOptionRepo;
import com.sysatra.android.network.ConnectivityMonitor;
import com.sysatra.android.network.JwtClient;
import com.sysatra.android.network.JwtCookieJar;
import com.sysatra.android.network.LocationManager;
import com.sysatra.android.network.PusherModule;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.ui.components.MenuItem;
import com.sysatra.android.ui.core.EditText;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.Bundler;
import com.sysatra.android.utilities.EncryptedPreferences;
import com.sysatra.android.utilities.Preferences;
import com.sysatra.stubserver.StubServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The filter dialog as the auction list opens it, over the stand-in server's filter options: its
 * "Makes & Models" row opens the option page, a make opens the page of its models, and the model
 * picked there is in the filter that Apply hands back to the list; a year typed and then cleared
 * leaves nothing for Clear and is not in that filter.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionFragmentTest {

    /** Hands the dialog's pages the view model made from the app's singletons, as Hilt would. */
    public static class HostActivity extends AppCompatActivity {
        /**
         * open() must set this before controller.setup(), because the factory below returns this
         * field to whichever fragment asks first.
         */
        FilterViewModel filterViewModel;

        @NonNull
        @Override
        public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            // Ignores modelClass and returns the same instance for any class, so only
            // FilterViewModel can be asked for here.
            return new ViewModelProvider.Factory() {
                @NonNull
                @Override
                @SuppressWarnings("unchecked")
                public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                    return (T) filterViewModel;
                }
            };
        }
    }

    @Test
    public void pickedModelIsInTheAppliedFilter() throws Exception {
        List<Filter> applied = new ArrayList<>();
        FilterDialog dialog = open(applied);

        // Opens the first option page, whose key is "make_or_model".
        dialog.requireView().findViewById(R.id.menuItemMakesModels).performClick();
        idle();
        click(page(dialog, "make_or_model"), "Porsche");
        idle();
        // The Porsche row opens a page found by the key "2001", and its model row is picked there.
        click(page(dialog, "2001"), "Porsche 911");
        idle();

        dialog.buttonApply.performClick();
        idle();

        assertEquals(1, applied.size());
        // The filter holds the picked model's value, "2101", not the row's text "Porsche 911".
        assertEquals("2101", applied.get(0).get("make_or_model"));
    }

    @Test
    public void clearedYearsAreNoLongerInTheFilter() throws Exception {
        List<Filter> applied = new ArrayList<>();
        FilterDialog dialog = open(applied);
        // Moves the clock past the header's fade-in before typing, so the header's timed work is
        // done.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the header's fade-in

        // A year typed is a selection that Clear offers to clear; cleared at once (select all,
        // delete), it is none.
        for (int id : new int[]{R.id.editTextYearMin, R.id.editTextYearMax}) {
            EditText year = dialog.requireView().findViewById(id);
            // Typing a year sets off the dialog's text handling, which enables Clear.
            year.setText("1995");
            assertTrue(dialog.buttonClear.isEnabled());
            // Clearing the text at once must disable Clear again, so an empty year does not count
            // as a selection.
            year.setText("");
            assertFalse(dialog.buttonClear.isEnabled());
        }
        dialog.buttonApply.performClick();
        idle();

        assertEquals(1, applied.size());
        // A cleared year goes into the filter as an empty string, not null.
        assertEquals("", applied.get(0).getMinimumYear());
        assertEquals("", applied.get(0).getMaximumYear());
    }

    /** Opens the dialog as the live auction list does; Apply adds its filter to applied. */
    private static FilterDialog open(List<Filter> applied) throws Exception {
        StubServer.start();
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class);
        HostActivity activity = controller.get();
        // Sets the theme before setup() inflates any views, so they take the app's theme.
        activity.setTheme(R.style.Theme_SysaTra);
        Context context = activity.getApplicationContext();

        // Built in constructor order: the cookie jar over the encrypted preferences, the JWT
        // client over both, then the REST client over those.
        EncryptedPreferences encrypted = new EncryptedPreferences(context);
        JwtCookieJar cookieJar = new JwtCookieJar(encrypted);
        JwtClient jwt = new JwtClient(encrypted, cookieJar);
        RestClient client = new RestClient(jwt, context, encrypted, cookieJar);
        Preferences prefs = new Preferences(context);
        UserManager user = new UserManager(jwt, client, encrypted, new Analytics(context),
                new ConnectivityMonitor(context, PusherModule.providePusher()));
        FilterOptionRepo options = new FilterOptionRepo(client, prefs);
        // The options arrive from the server in real time, so each round runs the main looper's
        // tasks and sleeps 20 ms. The 200 rounds limit the wait to about 4 seconds, and the assert
        // after the loop fails the test if loading is still not done.
        for (int i = 0; i < 200 && !options.isLoaded(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue("filter options loaded", options.isLoaded());
        // Must happen before setup(), which creates the fragments that ask the factory for this
        // view model.
        activity.filterViewModel = new FilterViewModel(client, prefs, user, options, new LocationManager(prefs, client));
        controller.setup();
        // Makes this activity the one the Application singleton holds, as the running app would.
        Application.getInstance().setActivity(activity);

        // What the auction list hands the dialog: its filter and its page.
        Bundle arguments = Bundler.bundle(new Filter());
        arguments.putString("plp", "live");
        FilterDialog dialog = new FilterDialog();
        dialog.setArguments(arguments);
        // Each Apply adds its filter to applied, so the size of the list counts how many times
        // Apply fired.
        dialog.setListener(applied::add);
        dialog.show(activity.getSupportFragmentManager(), "filter");
        idle();
        return dialog;
    }

    private static OptionRecycler page(FilterDialog dialog, String key) {
        for (Fragment fragment : dialog.getChildFragmentManager().getFragments()) {
            if (fragment instanceof OptionFragment && key.equals(((OptionFragment) fragment).key)) {
                OptionRecycler recycler = ((OptionFragment) fragment).optionRecycler;
                // A RecyclerView adds its rows only during layout, and nothing lays it out here.
                // Measuring it 1080 wide and at most 1920 high, then laying it out, creates the
                // rows that fit, and only those rows can be found by click().
                recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
                recycler.layout(0, 0, 1080, recycler.getMeasuredHeight());
                return recycler;
            }
        }
        throw new AssertionError("no option page for " + key);
    }

    private static void click(OptionRecycler recycler, String text) {
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            // contentEquals compares the String with the CharSequence that getText returns,
            // without converting it.
            if (row instanceof MenuItem && text.contentEquals(((MenuItem) row).getText())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Runs only the tasks that are due now; delayed work waits for idleFor, as in the year test.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
