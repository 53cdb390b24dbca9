/*
 * Adapts the login screen to the prompt dialog at order 0, and is also the base of LoginPage. The
 * login view model's mode drives the dialog: each mode change sets the dialog title and whether
 * its back icon shows. A back tap reporting order 0 either dismisses the dialog from email mode or
 * steps the login flow back one mode. The page's own explore and back buttons are hidden on every
 * mode change.
 */
package com.sysatra.android.ui.onboarding.promptdialog.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.sysatra.android.R;
import com.sysatra.android.ui.onboarding.login.OnboardingLoginFragment;
import com.sysatra.android.ui.onboarding.login.OnboardingLoginViewModel;
import com.sysatra.android.ui.onboarding.promptdialog.BasedOnboardingDialogViewModel;
import com.sysatra.android.utilities.ViewUtil;

public class WelcomePage extends OnboardingLoginFragment {
    public static final int ORDER = 0;

    BasedOnboardingDialogViewModel dialogViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogViewModel = new ViewModelProvider(requireActivity()).get(BasedOnboardingDialogViewModel.class);
        dialogViewModel.onPageBack.observe(this,new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if(integer==ORDER){
                    // For example, in MODE_PASSWORD a back tap calls viewModel.onBack; only in
                    // MODE_EMAIL does it close the dialog.
                    if(viewModel.getMode()==OnboardingLoginViewModel.MODE_EMAIL) {
                        dialogViewModel.dismiss();
                    }else{
                        viewModel.onBack();
                    }
                }
            }
        });
    }

    @Override
    public boolean isDialogMode() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        View heightSpacer = view.findViewById(R.id.heightSpacer);
        ViewGroup.LayoutParams lp = heightSpacer.getLayoutParams();
        // A 186 dp spacer converted to pixels, much taller than the 30 dp spacer on
        // ResetPasswordPage.
        lp.height = ViewUtil.dpToPx(186);
        heightSpacer.setLayoutParams(lp);
        return view;
    }
    @Override
    public void onModeChange(int newMode) {
        // Hidden on every mode change because the dialog provides navigation through its back icon
        // and showBack.
        buttonExplore.setVisibility(View.GONE);
        buttonBack.setVisibility(View.GONE);

        // postValue delivers later on the main thread, and when several posts arrive before
        // delivery, only the last one is seen. In MODE_FORGOT_PASSWORD, "Log In" and then "Forgot
        // Password" are posted, and observers get "Forgot Password". For mode 8 this line posts
        // nothing.
        if(newMode!=8)
            dialogViewModel.title.postValue("Log In");

        switch (newMode) {
            case OnboardingLoginViewModel.MODE_CREATE_ACCOUNT_INFO:
            case OnboardingLoginViewModel.MODE_CREATE_PERSONAL_INFO:
                dialogViewModel.title.postValue("Create Account");
                // showBack uses setValue, so it changes immediately, before the posted title
                // arrives.
                dialogViewModel.showBack.setValue(true);
                break;
            case OnboardingLoginViewModel.MODE_FORGOT_PASSWORD:
                dialogViewModel.title.postValue("Forgot Password");
                dialogViewModel.showBack.setValue(true);
                break;
            case OnboardingLoginViewModel.MODE_FORGOT_PASSWORD_DONE:
                dialogViewModel.title.postValue("Forgot Password Email Sent");
                dialogViewModel.showBack.setValue(true);
                break;
            case OnboardingLoginViewModel.MODE_PASSWORD:
            case OnboardingLoginViewModel.MODE_OTP:
                dialogViewModel.showBack.setValue(true);
                break;
            case OnboardingLoginViewModel.MODE_EMAIL:
                // Email mode also hides the account link. LoginPage adds its headers after this
                // method returns.
                textViewAccountLink.setVisibility(View.GONE);
                dialogViewModel.showBack.setValue(false);
                break;
            // Any mode not listed hides the back icon.
            default:
                dialogViewModel.showBack.setValue(false);
        }
    }

    @Override
    public void onNavigateNext() {
        dialogViewModel.onNavigateNext(ORDER);
    }
}
