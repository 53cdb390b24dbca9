package com.sysatra.android.utilities;

import android.app.Activity;
import android.os.Bundle;

import androidx.navigation.NavController;

import com.sysatra.android.R;
import com.sysatra.android.core.Application;
import com.sysatra.android.core.MainActivity;

/**
 * Jumps to common screens from anywhere, through the main activity's tabs and nav hosts.
 */
public class Shortcut {

    private static MainActivity mainActivity() {
        Activity activity = Application.getInstance().getActivity();
        // Null unless the current activity is MainActivity; every shortcut then does nothing.
        return activity instanceof MainActivity ? (MainActivity) activity : null;
    }

    /**
     * To a destination of the current graph; one that the graph lacks is looked for in the More
     * tab, where the account screens are.
     */
    public static void navigate(int destinationId) {
        navigateInCurrentOrMore(destinationId, null);
    }

    /**
     * Switches to the graph's tab (or host, for a graph without a tab) and opens the destination.
     */
    public static void navigate(int graphId, int destinationId, Bundle args) {
        MainActivity activity = mainActivity();
        if (activity == null) return;
        // Switches tab first. A graph without a tab is reached through switchToHost below.
        activity.switchTab(graphId);
        NavController graphController = activity.getController(graphId);
        // The tab switch did not make this graph's controller current, so its host is switched to
        // directly.
        if (graphController != null && activity.getCurrentController() != graphController) {
            activity.switchToHost(graphId);
        }
        // Read again, since the current controller may have changed during the switches.
        NavController controller = activity.getCurrentController();
        if (controller != null) controller.navigate(destinationId, args);
    }

    public static void toUser(String username) {
        MainActivity activity = mainActivity();
        // The current controller is read twice, so it is checked here before navigate uses it.
        if (activity == null || username == null || activity.getCurrentController() == null) return;
        Bundle args = new Bundle();
        // The destination reached by action_global_to_nav_profile must read this same argument
        // name.
        args.putString("key_username", username);
        activity.getCurrentController().navigate(R.id.action_global_to_nav_profile, args);
    }

    /**
     * The FAQ, opened at the given section ("bidder", "seller").
     */
    public static void toFaq(String startAt) {
        Bundle args = new Bundle();
        args.putString("startAt", startAt);
        navigateInCurrentOrMore(R.id.faq, args);
    }

    public static void toMyWins(int auctionId) {
        Bundle args = new Bundle();
        args.putInt("auctionId", auctionId);
        navigateInCurrentOrMore(R.id.my_wins, args);
    }

    private static void navigateInCurrentOrMore(int destinationId, Bundle args) {
        MainActivity activity = mainActivity();
        if (activity == null) return;
        NavController controller = activity.getCurrentController();
        // NavController.navigate throws IllegalArgumentException for an id it cannot find, so the
        // current graph is checked first.
        if (controller != null && controller.getGraph().findNode(destinationId) != null) {
            controller.navigate(destinationId, args);
        } else {
            // The fallback assumes the destination is in nav_more; otherwise navigate there
            // throws.
            navigate(R.navigation.nav_more, destinationId, args);
        }
    }
}
