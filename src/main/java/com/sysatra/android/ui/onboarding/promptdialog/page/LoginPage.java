/*
 * Shows the login screen at order 1 with WelcomePage's behaviour. When email mode is entered, it
 * also shows a header and prompt text asking the user to log in or sign up.
 */
package com.sysatra.android.ui.onboarding.promptdialog.page;

import android.view.View;

import com.sysatra.android.ui.onboarding.login.OnboardingLoginViewModel;

public class LoginPage extends WelcomePage {
    public static final int ORDER = 1;

    @Override
    public void onModeChange(int mode) {
        // Runs WelcomePage's title and back-icon handling first, so these headers are added on top
        // of it.
        super.onModeChange(mode);
        switch (mode) {
            case OnboardingLoginViewModel.MODE_EMAIL:
                textviewHeader.setVisibility(View.VISIBLE);
                textviewHeader.setText("Log In to Continue");

                textviewHeaderUser.setVisibility(View.VISIBLE);
                textviewHeaderUser.setText("Please log in or sign up to use this feature.");
        }
    }


}
