/*
 * Base for onboarding fragments declaring next-step navigation and a dialog-mode flag.
 */
package com.sysatra.android.ui.onboarding;

import androidx.fragment.app.Fragment;

public abstract class OnboardingBaseFragment extends Fragment {
    public abstract void onNavigateNext();
    public abstract boolean isDialogMode();

}
