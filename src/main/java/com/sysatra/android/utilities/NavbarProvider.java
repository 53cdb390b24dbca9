/*
 * Lets a singleton reach the current activity's top and bottom nav bar views, tied to the process
 * lifecycle. It registers itself with ProcessLifecycleOwner when built, looks the views up through
 * init on each onStart, and drops them on onStop, so the getters may return null while the app is
 * in the background or before any activity exists. hideNavBar collapses whichever bars are
 * present.
 */
package com.sysatra.android.utilities;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.sysatra.android.R;
import com.sysatra.android.core.Application;
import com.sysatra.android.ui.components.BottomNavBar;
import com.sysatra.android.ui.components.TopNavBar;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NavbarProvider implements DefaultLifecycleObserver {
    TopNavBar topNavBar;
    BottomNavBar bottomNavBar;

    @Inject
    public NavbarProvider() {
        // LifecycleRegistry requires addObserver on the main thread, so this object must be built
        // there; an observer added while the process is already started is brought up to that
        // state and receives onStart straight away.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void init() {
        Activity activity = Application.getInstance().getActivity();
        // With no current activity the fields keep whatever they held before.
        if (activity == null) return;
        // Each view is looked up again from the current activity, so views of a recreated
        // activity replace those of the old one; onStop clears them.
        topNavBar = activity.findViewById(R.id.topNavBar);
        bottomNavBar = activity.findViewById(R.id.bottomNavBar);
    }

    public TopNavBar getTopNavBar() {
        return topNavBar;
    }

    public BottomNavBar getBottomNavBar() {
        return bottomNavBar;
    }

    public void hideNavBar() {
        if (topNavBar != null) {
            // The top bar is set up to collapse and locked collapsed before collapsing, so it
            // stays hidden; the bottom bar is only collapsed.
            topNavBar.setConfig(new TopNavBar.Config().setCollapsible(1).setCollapseLocked(true));
            topNavBar.collapse(false);
        }
        if (bottomNavBar != null) {
            bottomNavBar.collapse(false);
        }
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        init();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        // Clearing both references stops the singleton from holding views of an activity that is
        // no longer visible.
        topNavBar = null;
        bottomNavBar = null;
    }
}
