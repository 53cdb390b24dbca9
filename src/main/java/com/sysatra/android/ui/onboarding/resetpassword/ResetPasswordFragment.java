/*
 * Drives the screen where the user chooses and confirms a new password, keeping the input in
 * ResetPasswordViewModel so it outlives the view. Each edit in either password field is written
 * into the view model's password or passwordConfirm LiveData. The password value is scored to
 * drive the strength meter and the first field's border. The view model folds both values into
 * passwordConfirmError, which this fragment turns into helper text, borders and the reset button's
 * enabled state. Outside code can call showResetPasswordErrorSign to expand a failure notice and
 * lock both fields, and getConfirmedPassword to read the password once no error is pending.
 */
package com.sysatra.android.ui.onboarding.resetpassword;

import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.sysatra.android.R;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.LinkTextView;
import com.sysatra.android.ui.components.StrengthView;
import com.sysatra.android.ui.components.TextField;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.NavbarProvider;
import com.sysatra.android.utilities.PasswordStrength;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class ResetPasswordFragment extends Hilt_ResetPasswordFragment {
    @Inject
    NavbarProvider navbarProvider;
    @Inject
    Analytics analytics;
    @Inject
    public UserManager userManager;
    ResetPasswordViewModel viewModel;
    // Binded Elements
    public TextField textFieldUsername;
    TextField edittextPassword;
    TextField edittextPasswordConfirm;
    StrengthView strengthView;
    public Button buttonResetPassword;
    // End Binded Elements
    public Button buttonCancel;
    ScrollView scrollView;
    LinkTextView textViewUnableResetPassword;
    FrameLayout frameLayoutUnableResetPassword;

    public ResetPasswordFragment() {
        super();
    }

    @Override
    public void onNavigateNext() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which registers every observer on this instance;
        // ViewModelProvider(this) scopes the view model to this fragment, so typed values survive
        // a configuration change.
        viewModel = new ViewModelProvider(this).get(ResetPasswordViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding_reset_password, container, false);
        scrollView = view.findViewById(R.id.scrollView);
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
            }
        });
        ConstraintLayout constraintLayoutMain = view.findViewById(R.id.constraintLayoutMain);
        // getLayoutTransition returns null unless the layout gives this container a
        // LayoutTransition, for example through animateLayoutChanges, so the layout file must keep
        // one; enabling CHANGING also animates size changes of children, such as the error frame
        // growing.
        constraintLayoutMain.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        textFieldUsername = view.findViewById(R.id.textFieldUsername);
        textFieldUsername.setNotEditableMode(true);
        strengthView = view.findViewById(R.id.strengthView);
        // The meter starts at -1 before any password has been scored.
        strengthView.setScore(-1);
        // LiveData only delivers once the view lifecycle is started, which is after onCreateView
        // returns, so edittextPassword is already assigned when handlePasswordScore touches it;
        // each score is paired with the password value that produced it.
        viewModel.password.observe(getViewLifecycleOwner(), passwordValue -> {
            if (viewModel.passwordStrength != null) {
                viewModel.passwordStrength.scorePassword(passwordValue, new PasswordStrength.Listener() {
                    @Override
                    public void onPasswordScored(int score) {
                        handlePasswordScore(score, passwordValue);
                    }
                });
            }
        });
        edittextPassword = view.findViewById(R.id.edittextPassword);
        // NEXT on the first field and DONE on the confirm field set the keyboard action key for
        // each step.
        edittextPassword.getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
        edittextPassword.togglePasswordMode(true);
        edittextPassword.setListener(new TextField.Listener() {
            @Override
            public void onTextChanged(String password) {
                // Each edit re-runs both the strength observer above and, through the view model's
                // mediator, the match check that feeds passwordConfirmError.
                viewModel.password.setValue(password);
            }

            @Override
            public void onDone() {

            }
        });
        edittextPasswordConfirm = view.findViewById(R.id.edittextPasswordConfirm);
        edittextPasswordConfirm.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
        edittextPasswordConfirm.togglePasswordMode(true);
        edittextPasswordConfirm.setListener(new TextField.Listener() {
            @Override
            public void onTextChanged(String passwordConfirm) {
                // A confirm edit only re-runs the match check; the strength meter is not
                // re-scored.
                viewModel.passwordConfirm.setValue(passwordConfirm);
            }

            @Override
            public void onDone() {

            }
        });
        // Observing here is what makes the view model's MediatorLiveData follow password and
        // passwordConfirm at all, since a MediatorLiveData only listens to its sources while it
        // has an active observer.
        viewModel.passwordConfirmError.observe(getViewLifecycleOwner(), passwordConfirmError -> {
            handlePasswordConfirmError(passwordConfirmError);
        });
        buttonResetPassword = view.findViewById(R.id.buttonResetPassword);
        // Stays disabled until handlePasswordConfirmError receives a null error.
        buttonResetPassword.setEnabled(false);
        buttonResetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        buttonCancel = view.findViewById(R.id.buttonCancel);
        frameLayoutUnableResetPassword = view.findViewById(R.id.frameLayoutUnableResetPassword);
        textViewUnableResetPassword = view.findViewById(R.id.textViewUnableResetPassword);
        // The message holds HTML line breaks and anchor tags; LinkMovementMethod below lets taps
        // on the resulting link spans open them.
        textViewUnableResetPassword.makeSpannableString("Unable to reset password. <br> Please close this screen and re-initiate a password reset. Visit <a href='https://support.example/faq/#question-70104300'> this link </a> or email us at <a href='mailto:help@support.example'> help@support.example </a> if you need assistance.");
        textViewUnableResetPassword.setSpanText("Unable to reset password. <br> Please close this screen and re-initiate a password reset. Visit <a href='https://support.example/faq/#question-70104300'> this link </a> or email us at <a href='mailto:help@support.example'> help@support.example </a> if you need assistance.");
        textViewUnableResetPassword.setMovementMethod(LinkMovementMethod.getInstance());
        // The frame starts GONE with height 0 so showResetPasswordErrorSign can grow it from zero;
        // requestLayout applies the changed height.
        frameLayoutUnableResetPassword.setVisibility(View.GONE);
        frameLayoutUnableResetPassword.getLayoutParams().height = 0;
        frameLayoutUnableResetPassword.requestLayout();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public boolean isDialogMode() {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (isDialogMode()) return;
        // Passing this as the LifecycleOwner means the dispatcher uses the callback only while the
        // fragment is started and removes it when the fragment is destroyed; while it is enabled,
        // back presses reach it instead of the activity's default handling.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // This will be called before the Activity handles the back press
            }
        };
        // Add the callback to the FragmentActivity
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reported on every onStart, so returning to this screen is tracked again; the name comes
        // from the runtime class.
        analytics.trackScreen(getClass().getSimpleName());
        if (isDialogMode()) return;
        // Skipped when isDialogMode is true, as it is for the back callback in onAttach.
        navbarProvider.hideNavBar();
    }

    //region Handle Password

    private void handlePasswordConfirmError(String passwordConfirmError) {
        // A null error means the passwords match and the password scored at least 3; any string is
        // a message to show, such as "Password and confirmation must match".
        boolean isPasswordConfirmed = passwordConfirmError == null;
        updatePasswordConfirmUI(isPasswordConfirmed, passwordConfirmError);
        if (isPasswordConfirmed) {
            buttonResetPassword.setEnabled(true);
            // Error text is cleared only on success; on failure updatePasswordConfirmUI has
            // already set it.
            edittextPasswordConfirm.setErrorText("");
        } else {
            buttonResetPassword.setEnabled(false);
        }
    }

    /**
     * The meter updates for every score, while the border and scoreError only change when
     * scoreError is non-null.
     */
    private void handlePasswordScore(int score, String passwordValue) {
        strengthView.setScore(score);
        if (viewModel != null && viewModel.scoreError != null) {
            updatePasswordUI(score, passwordValue);
        }
    }

    private void updatePasswordUI(int score, String passwordValue) {
        // 3 is the lowest passing score, the same threshold the view model uses. Example: a score
        // of 2 for "abc" sets scoreError to "Invalid Password" and the invalid border; a score of
        // 2 for an empty value sets the error but leaves the border, so an empty field is not
        // flagged.
        if (score >= 3) {
            viewModel.scoreError = "";
            edittextPassword.getEditText().setBackgroundResource(R.drawable.edittext_valid);
        } else {
            viewModel.scoreError = "Invalid Password";
            if (!passwordValue.isEmpty()) {
                edittextPassword.getEditText().setBackgroundResource(R.drawable.edittext_invalid);
            }
        }
    }

    private void updatePasswordConfirmUI(boolean isPasswordConfirmed, String passwordConfirmError) {
        // Helper text carries the message on every update, including before the user has typed a
        // confirmation.
        edittextPasswordConfirm.setHelperText(isPasswordConfirmed ? "" : passwordConfirmError);
        // The border and error text only change once the confirm field has content, so an
        // untouched field shows no invalid state. Example: an empty confirm with "Confirm Password
        // Required" sets only the helper text.
        if (viewModel.passwordConfirm.getValue() != null && !viewModel.passwordConfirm.getValue().isEmpty()) {
            int drawableRes = isPasswordConfirmed ? R.drawable.edittext_valid : R.drawable.edittext_invalid;
            edittextPasswordConfirm.setErrorText(passwordConfirmError);
            edittextPasswordConfirm.getEditText().setBackgroundResource(drawableRes);
        }
        edittextPasswordConfirm.showHelperTextAnyway(true);
    }

    public String getConfirmedPassword() {
        // Returns the confirmation only when the view model's error is null, which also holds
        // before any check has posted a value; otherwise returns an empty string.
        return viewModel.passwordConfirmError.getValue() == null ? viewModel.passwordConfirm.getValue() : "";
    }

    /**
     * Call after layout: the measure below reads the parent's width, and a width of 0 would
     * compute the target height for a zero-width box.
     */
    public void showResetPasswordErrorSign() {
        frameLayoutUnableResetPassword.setVisibility(View.VISIBLE);

        //region frame layout animation
        frameLayoutUnableResetPassword.measure(View.MeasureSpec.makeMeasureSpec(((View) frameLayoutUnableResetPassword.getParent()).getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The measure above uses the parent's width exactly and an unspecified height, so
        // getMeasuredHeight gives the height the content needs at that width; that becomes the
        // animation's end value.
        int heightBeforeMeasure = 0;
        int heightAfterMeasure = frameLayoutUnableResetPassword.getMeasuredHeight();
        int[] rangeValues = {heightBeforeMeasure, heightAfterMeasure};
        // Height is reset to 0 before starting so the first frame matches the animation's start
        // value.
        frameLayoutUnableResetPassword.getLayoutParams().height = 0;
        frameLayoutUnableResetPassword.requestLayout();
        ValueAnimator expandAnimation = ValueAnimator.ofInt(rangeValues);
        expandAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams layoutParams = frameLayoutUnableResetPassword.getLayoutParams();
                // Each frame writes the animated int into the layout params; setLayoutParams
                // triggers a new layout pass.
                layoutParams.height = (int) animation.getAnimatedValue();
                frameLayoutUnableResetPassword.setLayoutParams(layoutParams);
            }
        });
        expandAnimation.setDuration(300);
        //endregion

        //region animate my text view visible state
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(textViewUnableResetPassword, "alpha", 0f, 1f);
        fadeIn.setDuration(300);
        //endregion
        AnimatorSet animatorSet = new AnimatorSet();
        // Played one after the other: 300 ms of height growth, then 300 ms of text fade from alpha
        // 0 to 1, 600 ms in all.
        animatorSet.playSequentially(expandAnimation, fadeIn);
        animatorSet.start();
        // Fields are locked at once, without waiting for the animation to end.
        disableTextFieldsEditing();
    }

    private void disableTextFieldsEditing() {
        // Locking both the wrapper and its EditText keeps taps and focus from reaching the input,
        // and the reset button is disabled as well.
        disableTextField(edittextPassword);
        disableTextField(edittextPasswordConfirm);
        hideKeyboard(edittextPassword.getEditText());
        hideKeyboard(edittextPasswordConfirm.getEditText());
        buttonResetPassword.setEnabled(false);
    }

    private void disableTextField(TextField textField) {
        textField.setEnabled(false);
        textField.setClickable(false);
        textField.setFocusable(false);
        EditText editText = textField.getEditText();
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setClickable(false);
        editText.setCursorVisible(false);
        // Locked fields take the invalid border.
        editText.setBackgroundResource(R.drawable.edittext_invalid);
    }

    private void hideKeyboard(EditText editText) {
        // Does nothing once the fragment is detached from its activity.
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Uses each field's own window token; flag 0 hides the keyboard however it was
                // shown.
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }
    //endregion
}
