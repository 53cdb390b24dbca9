package com.sysatra.android.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.core.RunningApp;
import com.sysatra.android.ui.auction.listing.ListingMenuItem;
import com.sysatra.android.ui.components.TextField;
import com.sysatra.android.ui.more.faq.FaqFragment;
import com.sysatra.android.ui.more.howbatworks.HowBatWorksFragment;
import com.sysatra.android.ui.more.settings.FollowedFragment;
import com.sysatra.android.ui.more.settings.NotificationSettingsCategoryFragment;
import com.sysatra.android.ui.more.settings.NotificationSettingsFragment;
import com.sysatra.android.ui.more.settings.SignUpSmsFragment;
import com.sysatra.android.ui.more.wins.MyWinsFragment;
import com.sysatra.android.ui.profile.ProfileFragment;
import com.sysatra.android.ui.watchlist.WatchlistFragment;
import com.sysatra.android.utilities.Preferences;
import com.sysatra.stubserver.StubServer;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The More tab's screens, signed in as alice, against the stand-in server: My wins lists her win
 * with its fees, notification settings open a category with its switches and SMS sign-up and keep a
 * switched preference on the server without turning text messages off, the Watchlist's settings reach
 * her followed makes, How it works marks the section its menu jumps to, the Seller FAQ scrolls to the
 * sellers' section and its search takes a bracket as typed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "retrofit2")
public class MoreTest {

    private RunningApp app;

    @BeforeClass
    public static void server() {
        RunningApp.startServer();
    }

    @Before
    public void openMore() {
        StubServer.reset();
        new Preferences(RuntimeEnvironment.getApplication()).set("onboarding_complete", true);
        app = RunningApp.launch();
        app.signIn("alice", "password1");
        ((ViewGroup) app.activity.findViewById(R.id.bottomNavBar)).getChildAt(4).performClick();
        RunningApp.await("More", () -> app.activity.getCurrentFragment() instanceof MoreFragment);
    }

    @Test
    public void myWinsListsTheWinsWithTheirFees() {
        tap(R.id.buttonRegisteredMyWins);
        // alice won the 993 at $72,000: the buyer's fee is 5%, and the US has no tax on it.
        shows(MyWinsFragment.class, "1995 Porsche 993 Carrera");
        List<String> texts = RunningApp.texts(app.activity.getCurrentFragment().requireView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Winning bid: $72,000", "Service fee: $3,600.00 USD")));
    }

    @Test
    public void notificationSettingsOpenACategory() {
        openAuctions();
        assertTrue(push("Outbid").isShown() && push("Outbid").isChecked());
        // alice has no text messages yet: the sms row offers its sign-up.
        row("Ending soon").findViewById(R.id.buttonSMS).performClick();
        RunningApp.await("SMS sign-up", () -> app.activity.getCurrentFragment() instanceof SignUpSmsFragment);
    }

    @Test
    public void aSwitchedOffPreferenceIsKeptOnTheServerAndLeavesTextMessagesOn() {
        openAuctions();
        row("Ending soon").findViewById(R.id.buttonSMS).performClick();
        RunningApp.await("SMS sign-up", () -> app.activity.getCurrentFragment() instanceof SignUpSmsFragment);
        ((TextField) app.activity.getCurrentFragment().requireView().findViewById(R.id.textFieldPhone)).getEditText().setText("5035550123");
        tap(R.id.buttonSignUp);
        shows(NotificationSettingsCategoryFragment.class, "Outbid");
        push("Outbid").performClick();
        reopenAuctions();
        assertTrue(push("Outbid").isShown() && !push("Outbid").isChecked());
        assertTrue(sms().isShown() && sms().isChecked());

        // Only the text-message switch itself turns them off.
        sms().performClick();
        reopenAuctions();
        assertTrue(row("Ending soon").findViewById(R.id.buttonSMS).isShown());
    }

    @Test
    public void watchlistNotificationSettingsReachTheFollowedMakes() {
        ((ViewGroup) app.activity.findViewById(R.id.bottomNavBar)).getChildAt(1).performClick();
        RunningApp.await("Watchlist", () -> app.activity.getCurrentFragment() instanceof WatchlistFragment);
        tap(R.id.settingFollowedMakes);
        shows(NotificationSettingsCategoryFragment.class, "Your Followed Makes");
        click(app.activity.getCurrentFragment().requireView(), "Your Followed Makes");
        shows(FollowedFragment.class, "Porsche");
    }

    @Test
    public void aFollowedSellerOpensTheSellersProfile() {
        tap(R.id.buttonNotificationSettings);
        shows(NotificationSettingsFragment.class, "Watchlist");
        click(app.activity.getCurrentFragment().requireView(), "Watchlist");
        shows(NotificationSettingsCategoryFragment.class, "Followed Makes");
        // The sellers are the category's last row.
        RecyclerView rows = app.activity.getCurrentFragment().requireView().findViewById(R.id.recyclerView);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        shows(NotificationSettingsCategoryFragment.class, "Your Followed Sellers");
        click(app.activity.getCurrentFragment().requireView(), "Your Followed Sellers");
        // alice follows bob.
        shows(FollowedFragment.class, "bob");
        click(app.activity.getCurrentFragment().requireView(), "bob");
        shows(ProfileFragment.class, "bob");
    }

    @Test
    public void signingOutHidesTheWatchedAuctions() {
        ((ViewGroup) app.activity.findViewById(R.id.bottomNavBar)).getChildAt(1).performClick();
        RunningApp.await("watched auctions", () -> app.activity.getCurrentFragment() instanceof WatchlistFragment
                && app.activity.getCurrentFragment().requireView().findViewById(R.id.watchedAuctionsList).isShown());
        View watchlist = app.activity.getCurrentFragment().requireView();
        app.user().signOut();
        RunningApp.await("signed out", () -> !app.user().isLoggedIn());
        assertFalse(watchlist.findViewById(R.id.watchedAuctionsList).isShown());
    }

    @Test
    public void sellerFaqScrollsToTheSellersSection() {
        tap(R.id.buttonLayoutSellerFAQ);
        RunningApp.await("the sellers' section", () -> app.activity.getCurrentFragment() instanceof FaqFragment
                && active(app.activity.getCurrentFragment().requireView()).equals("Seller Questions"));
    }

    @Test
    public void faqSearchTakesABracketAsTyped() {
        tap(R.id.buttonLayoutAllFAQ);
        shows(FaqFragment.class, "Bidder Questions");
        ((TextView) app.activity.findViewById(R.id.editTextSearch)).setText("reserve (");
        shows(FaqFragment.class, "No results for \"reserve (\"");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // Android's graphics, which refuse a blur of 0 (the pinned menu)
    public void howItWorksMarksTheSectionItsMenuJumpsTo() {
        tap(R.id.buttonLayoutHowItWorks);
        shows(HowBatWorksFragment.class, "How bidding works");
        tap(R.id.menuItemHowBiddingWorks);
        // The menu's scroll takes 250 ms; the sections on screen then decide which item is marked.
        long scrolled = SystemClock.uptimeMillis() + 1000;
        RunningApp.await("the scroll", () -> SystemClock.uptimeMillis() > scrolled);
        assertEquals("Bidding", active(app.activity.getCurrentFragment().requireView()));
    }

    private void openAuctions() {
        tap(R.id.buttonNotificationSettings);
        shows(NotificationSettingsFragment.class, "Auctions");
        click(app.activity.getCurrentFragment().requireView(), "Auctions");
        shows(NotificationSettingsCategoryFragment.class, "Outbid");
    }

    /** Waits for the app's delayed send, then opens the category in a new start of the app, whose settings come from the server. */
    private void reopenAuctions() {
        long sent = SystemClock.uptimeMillis() + 2000;
        RunningApp.await("the change sent", () -> SystemClock.uptimeMillis() > sent);
        app = RunningApp.launch();
        ((ViewGroup) app.activity.findViewById(R.id.bottomNavBar)).getChildAt(4).performClick();
        RunningApp.await("More", () -> app.activity.getCurrentFragment() instanceof MoreFragment);
        openAuctions();
    }

    private SwitchCompat sms() {
        return row("Ending soon").findViewById(R.id.switchCompatSMS);
    }

    /** The category's row (a notification's card) that shows the text. */
    private View row(String text) {
        return RunningApp.item(app.activity.getCurrentFragment().requireView().findViewById(R.id.recyclerView), text);
    }

    private SwitchCompat push(String text) {
        return row(text).findViewById(R.id.switchCompatPush);
    }

    private void tap(int button) {
        app.activity.getCurrentFragment().requireView().findViewById(button).performClick();
    }

    private void shows(Class<?> screen, String text) {
        RunningApp.await(text, () -> screen.isInstance(app.activity.getCurrentFragment())
                && app.activity.getCurrentFragment().getView() != null
                && RunningApp.texts(app.activity.getCurrentFragment().getView()).contains(text));
    }

    /** Clicks the row that holds the text (its view or the nearest clickable parent). */
    private static void click(View root, String text) {
        View view = find(root, text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of the FAQ's active section chip. */
    private static String active(View view) {
        if (view instanceof ListingMenuItem && ((ListingMenuItem) view).isActive()) return ((ListingMenuItem) view).getText();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = active(((ViewGroup) view).getChildAt(i));
                if (!found.isEmpty()) return found;
            }
        }
        return "";
    }
}
