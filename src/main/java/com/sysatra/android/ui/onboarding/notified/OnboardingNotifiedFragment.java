/*
 * Shows the onboarding step that asks the user to turn on notifications, and changes its main
 * button depending on whether notifications are already enabled. onCreateView wires the buttons
 * and runs checkNotification, and onResume runs it again so a change made while the fragment was
 * in the background is shown. Both the Not Now button and the main button in its enabled state end
 * in onNavigateNext. Outside dialog mode the step also hides the navigation bar and ignores back
 * presses.
 */
package com.sysatra.android.ui.onboarding.notified;

import android.animation.LayoutTransition;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;

import com.sysatra.android.R;
import com.sysatra.android.data.notifications.NotificationPreferences;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.onboarding.OnboardingManager;
import com.sysatra.android.utilities.NavbarProvider;

import javax.inject.Inject;

public class OnboardingNotifiedFragment extends Hilt_OnboardingNotifiedFragment {

    @Inject NotificationPreferences notifyPrefs;
    @Inject UserManager userManager;
    @Inject OnboardingManager onboardingManager;
    @Inject NavbarProvider navbarProvider;
    Button buttonNotNow;
    Button buttonNotified;

    //------------------------------------------------------------------------------------------------
    // <Fragment overrides>
    //------------------------------------------------------------------------------------------------
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding_notified, container, false);

        LinearLayout linearLayout = view.findViewById(R.id.linearLayout) ;
        // The layout must define a LayoutTransition, because getLayoutTransition() returns null
        // otherwise. Enabling CHANGING lets the row animate when buttonNotNow is set to GONE.
        linearLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

        buttonNotNow = view.findViewById(R.id.buttonNotNow);
        buttonNotNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNavigateNext();
            }
        });
        buttonNotified = view.findViewById(R.id.buttonNotified);
        // Must run after both buttons are looked up, since checkNotification changes both of them.
        checkNotification();

        return view;
    }

    /**
     * When notifications are on, the main button moves on and buttonNotNow is hidden; this method
     * never makes buttonNotNow visible again. Otherwise the main button opens the app settings and
     * the step stays in place.
     */
    private void checkNotification(){
        if (notifyPrefs.areNotificationsEnabled()){
            buttonNotified.setText(getString(R.string.onb_btn_next));
            buttonNotified.setOnClickListener(view -> onNavigateNext());
            buttonNotNow.setVisibility(View.GONE);
        }else{
            buttonNotified.setText(getString(R.string.onb_btn_get_notified));
            buttonNotified.setOnClickListener(view -> notifyPrefs.openAppSettings());
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (isDialogMode()) return;
        // Swallow back presses while this onboarding step is shown
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
            }
        };
        // Passing the fragment as the LifecycleOwner ties the callback to its lifecycle, so the
        // callback is removed when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isDialogMode()) return;
        navbarProvider.hideNavBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkNotification();
    }

    @Override
    public boolean isDialogMode() {
        return false;
    }

    @Override
    public void onNavigateNext() {
        onboardingManager.markPermissionNotified(true);
        onboardingManager.handleNavigation();
    }

}
