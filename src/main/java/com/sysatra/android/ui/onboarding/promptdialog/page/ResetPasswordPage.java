/*
 * Adapts the reset-password screen to the prompt dialog at order 111. It fills the username field
 * from its arguments and closes the dialog through the cancel button. On reset it sends the
 * username, token and confirmed password to UserManager. A successful reset reloads the payment
 * configuration, notifies MainActivity when that is the host, and dismisses the dialog; a failure
 * shows the error sign.
 */
package com.sysatra.android.ui.onboarding.promptdialog.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.sysatra.android.R;
import com.sysatra.android.core.MainActivity;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.network.models.jwt.JwtRequestPassword;
import com.sysatra.android.ui.onboarding.promptdialog.BasedOnboardingDialogViewModel;
import com.sysatra.android.ui.onboarding.resetpassword.ResetPasswordFragment;
import com.sysatra.android.ui.onboarding.resetpassword.ResetPasswordViewModel;
import com.sysatra.android.utilities.ViewUtil;

public class ResetPasswordPage extends ResetPasswordFragment {
    public static final int ORDER = 111;
    BasedOnboardingDialogViewModel dialogViewModel;
    /**
     * Taken from the activity scope rather than this fragment, so it is the same instance other
     * fragments in that activity get for this class.
     */
    ResetPasswordViewModel resetPasswordViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetPasswordViewModel=new ViewModelProvider(requireActivity()).get(ResetPasswordViewModel.class);
        dialogViewModel = new ViewModelProvider(requireActivity()).get(BasedOnboardingDialogViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        View heightSpacer = view.findViewById(R.id.heightSpacer);
        ViewGroup.LayoutParams lp = heightSpacer.getLayoutParams();
        // A 30 dp spacer height, converted to pixels for the current screen density.
        lp.height = ViewUtil.dpToPx(30);
        heightSpacer.setLayoutParams(lp);

        // Setting a new listener replaces the base class handler, so cancelling closes the whole
        // prompt dialog.
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        // Likewise replaces the base reset handler with the dialog-aware flow below.
        buttonResetPassword.setOnClickListener(vr->handleResetPasswordClick());

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Read in onStart, so the field is refilled each time the page starts. A missing username
        // shows the literal text "unknown".
        String username = getArguments().getString("username");
        textFieldUsername.setText(username==null? "unknown":username);
    }

    private void dismissDialog() {
        dialogViewModel.dismiss();
    }
    private void handleResetPasswordClick() {
        // With no user manager, no request can be sent, so only the error sign is shown and the
        // button stays enabled.
        if (userManager == null) {
            showResetPasswordErrorSign();
            return;
        }
        // The button is disabled before validation. On an empty password it is re-enabled
        // before the early return.
        buttonResetPassword.setEnabled(false);
        String password = getConfirmedPassword();
        if (password.isEmpty()) {
            buttonResetPassword.setEnabled(true);
            return;
        }
        String userName = getArguments().getString("username");
        String token =  getArguments().getString("token");
        // The confirmed password fills both password arguments, and a new listener is built for
        // each request.
        userManager.resetPassword(userName, token, password, password, createPasswordResetListener(password));
    }

    private UserManager.Listener<JwtRequestPassword> createPasswordResetListener(String password) {
        return new UserManager.Listener<JwtRequestPassword>() {
            @Override
            public void onSuccess() {
                // Runs in order: payment configuration, host notification, then dismissal, so the
                // host learns of the reset while the dialog is still open.
                resetPasswordViewModel.initPaymentConfiguration();
                // The instanceof check also skips the call when getActivity returns null.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity)getActivity()).handleResetPassword(true);
                }
                dialogViewModel.dismiss();
            }

            @Override
            public void onFailure(JwtRequestPassword error) {
                showResetPasswordErrorSign();
            }

            @Override
            public void onMFARequired() {

            }
        };
    }
    @Override
    public boolean isDialogMode() {
        return true;
    }
}
