package com.sysatra.android.ui.onboarding;

import androidx.fragment.app.Fragment;

/**
 * A step of onboarding (login, register, verify email, MFA, favourites, notifications, what's
 * next, reset password). The same fragment is a screen of the onboarding flow and, through its
 * subclass in promptdialog.page, a page of the onboarding dialog.
 */
public abstract class OnboardingStepFragment extends Fragment {

    /** Moves on from this step once it is done. */
    public abstract void onNavigateNext();

    /** True when the step is a page of the onboarding dialog rather than a screen of its own. */
    public abstract boolean isDialogMode();
}
