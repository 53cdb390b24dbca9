/*
 * Runs a two-step multi-factor setup screen during onboarding, with its state held in
 * MultiFactorSetupViewModel. onCreate marks the setup as shown and subscribes to the view model's
 * LiveData: step, Continue enablement, country error, skip visibility and the user profile.
 * onCreateView binds the views and wires the country field and buttons so user input is pushed
 * back into the view model. Step one asks for a country of residence, and Continue submits it
 * through onNext; step two opens the profile's setup URL in a browser tab. A keyboard listener,
 * added in onStart and removed in onStop, scrolls the country field into view.
 */
package com.sysatra.android.ui.onboarding.mfa;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.sysatra.android.R;
import com.sysatra.android.network.models.jwt.JwtProfile;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.TextField;
import com.sysatra.android.utilities.IntentBrowserUtil;
import com.sysatra.android.utilities.KeyboardWatcher;
import com.sysatra.android.utilities.NavbarProvider;
import com.sysatra.android.utilities.ViewUtil;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class MultiFactorSetupFragment extends Hilt_MultiFactorSetupFragment {

    /**
     * The arguments key that onCreate reads to choose the starting step.
     */
    private static final String INITIAL_STEP_KEY = "initial_step_key";

    /**
     * Pass FIRST_STEP or SECOND_STEP. The value is applied only on the fragment's first creation,
     * when there is no saved state.
     */
    public static Bundle getBundle(int initialStep) {
        Bundle bundle = new Bundle();
        bundle.putInt(INITIAL_STEP_KEY, initialStep);
        return bundle;
    }

    protected MultiFactorSetupViewModel viewModel;
    ScrollView scrollView;
    LinearLayout layoutFirstStep;
    LinearLayout layoutSecondStep;
    TextView textViewTitle;
    TextView textViewSecondStepTitle;
    TextView textViewSecondStepSubtitle;
    TextView textViewSecondStepFooter;
    TextField edittextCountryOfResidence;
    Button buttonContinue;
    Button buttonContinueSecureBrowser;
    Button buttonBack;
    Button buttonSkip;
    @Inject
    NavbarProvider navbarProvider;
    @Inject
    KeyboardWatcher keyboardWatcher;
    /**
     * Set to true when the country field loses focus and false when it gains focus. Error updates
     * that arrive while the field has focus are dropped instead of being shown.
     */
    boolean shouldValidate = false;

    /**
     * The listener is added in onStart and removed in onStop under this id, so both calls must use
     * the same string.
     */
    private static final String KEYBOARD_WATCHER_ID = "MFA";

    /**
     * A value other than the two step constants matches no case and leaves every view unchanged.
     * On step one the back button is hidden. On step two it appears only when the profile itself
     * would start on step one, so a user who begins on step two gets no back button.
     */
    public void onStepChanged(int currentStep) {
        switch (currentStep) {
        case MultiFactorSetupViewModel.FIRST_STEP:
            textViewTitle.setText(R.string.onb_mfa_we_updated_our_requirement);
            layoutFirstStep.setVisibility(View.VISIBLE);
            layoutSecondStep.setVisibility(View.GONE);
            buttonBack.setVisibility(View.GONE);
            break;
        case MultiFactorSetupViewModel.SECOND_STEP:
            textViewTitle.setText(R.string.onb_mfa_complete_setup_online);
            layoutFirstStep.setVisibility(View.GONE);
            layoutSecondStep.setVisibility(View.VISIBLE);
            // In dialog mode the back button keeps whatever visibility it already had.
            if (!isDialogMode()) {
                final boolean isFirstStepToShow =
                        viewModel.getInitialStepForProfile() == MultiFactorSetupViewModel.FIRST_STEP;
                buttonBack.setVisibility(isFirstStepToShow ? View.VISIBLE : View.GONE);
            }
            break;
        }
    }

    @Override
    public void onNavigateNext() {
        // Skip uses this path as well, so skipping leaves the screen without saving a country.
        viewModel.onboardingManager.handleNavigation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(MultiFactorSetupViewModel.class);
        // Recorded as soon as the fragment is created, before the user does anything on the
        // screen.
        viewModel.userManager.setHasShownMFASetup(true);
        // These observers use the fragment as lifecycle owner. LiveData delivers values only once
        // the owner is started, which happens after onCreateView has bound the views these
        // callbacks touch.
        viewModel.step.observe(this, this::onStepChanged);
        viewModel.buttonEnabled.observe(this, enabled -> buttonContinue.setEnabled(enabled));
        viewModel.countryOfResidenceError.observe(this, error -> {
            // Errors that arrive while the field has focus are ignored, and the last shown error
            // text stays in place.
            if (!shouldValidate) return;
            edittextCountryOfResidence.setErrorText(error);
        });
        viewModel.hideSkipButton.observe(this, hideSkipButton -> {
            // Null means the view model has not set a value yet, so the current visibility is
            // kept.
            if (hideSkipButton == null)
                return;
            buttonSkip.setVisibility(
                    (hideSkipButton) ?
                            View.GONE :
                            View.VISIBLE
            );
        });
        viewModel.userManager.getProfileObservable().observe(this, profile -> {
            if (profile == null) return;
            // The profile stores a country code, while the field shows the English name that
            // getCountries lists. For example, a code of "DE" is displayed as "Germany".
            edittextCountryOfResidence.setText(
                    this.viewModel.getCountryNameFromCode(profile.countryOfResidence));
        });

        // After recreation the view model's current step is kept instead of being reset. postValue
        // applies later, so an argument step overrides the step the view model first derived from
        // the profile.
        if (savedInstanceState == null && getArguments() != null) {
            viewModel.step.postValue(getArguments().getInt(INITIAL_STEP_KEY));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The fragment manager adds the returned view to the container, so it is not attached
        // here.
        View view = inflater.inflate(R.layout.fragment_onboarding_mfa_setup, container,
                false);

        scrollView = view.findViewById(R.id.scrollView);
        layoutFirstStep = view.findViewById(R.id.layoutFirstStep);
        layoutSecondStep = view.findViewById(R.id.layoutSecondStep);
        textViewTitle = view.findViewById(R.id.textViewTitle);
        textViewSecondStepTitle = view.findViewById(R.id.textViewSecondStepTitle);
        textViewSecondStepSubtitle = view.findViewById(R.id.textViewSecondStepSubtitle);
        textViewSecondStepFooter = view.findViewById(R.id.textViewSecondStepFooter);
        // Relies on viewModel, which onCreate has already set, and on the three second-step text
        // views bound just above.
        updateTexts();

        edittextCountryOfResidence = view.findViewById(R.id.edittextCountryOfResidence);
        edittextCountryOfResidence.getAutoCompleteTextView().setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Posting the current text on every focus change re-runs validation. Combined with
        // shouldValidate, this means leaving the field displays the resulting error.
        edittextCountryOfResidence.getAutoCompleteTextView().setOnFocusChangeListener((v, hasFocus) -> {
            shouldValidate = !hasFocus;
            viewModel.countryOfResidence.postValue(edittextCountryOfResidence.getText().toString());
        });
        // The dropdown lists the same English names that the view model's name-to-code lookup
        // accepts.
        ArrayAdapter<String> countriesAdapter = new ArrayAdapter<>(
                requireContext(),
                R.layout.custom_dropdown_item,
                viewModel.getCountries()
        );
        edittextCountryOfResidence.setAdapter(countriesAdapter);

        edittextCountryOfResidence.setListener(new TextField.Listener() {
            @Override
            public void onTextChanged(String text) {
                viewModel.countryOfResidence.postValue(text);
            }

            @Override
            public void onDone() {
                edittextCountryOfResidence.getAutoCompleteTextView().clearFocus();
            }
        });
        edittextCountryOfResidence.setAutocompleteListener(id -> {
            viewModel.countryOfResidence.postValue(id);
        });

        buttonContinue = view.findViewById(R.id.buttonContinue);
        // The keyboard is closed before submitting. The view model ignores onNext when it is not
        // on step one.
        buttonContinue.setOnClickListener(v -> {
            ViewUtil.closeKeyboard(v);
            viewModel.onNext();
        });

        buttonContinueSecureBrowser = view.findViewById(R.id.buttonContinueSecureBrowser);
        buttonContinueSecureBrowser.setOnClickListener(v -> {
            // Without a loaded profile there is no setup URL, so the tap does nothing.
            final JwtProfile profile = viewModel.userManager.getProfile();
            if (profile == null) return;

            final String mfaSetupUrl = profile.mfaSetupUrl;
            IntentBrowserUtil.openInBrowserTab(requireContext(), Uri.parse(mfaSetupUrl));

        });

        buttonBack = view.findViewById(R.id.buttonBack);
        buttonBack.setOnClickListener(v -> {
            // Posts the first step directly, whereas the view model's onBack only changes the step
            // when it is on the second step.
            viewModel.step.postValue(MultiFactorSetupViewModel.FIRST_STEP);
        });

        buttonSkip = view.findViewById(R.id.buttonSkip);
        buttonSkip.setOnClickListener(v -> {
            onNavigateNext();
        });

        // The observer in onCreate first runs only after the fragment starts, so the current value
        // is applied here when the view is built. A null value counts as not hidden, which leaves
        // Skip visible.
        final boolean hideSkipButton =
                viewModel.hideSkipButton.getValue() != null &&
                        viewModel.hideSkipButton.getValue();
        buttonSkip.setVisibility(
                (hideSkipButton) ?
                        View.GONE :
                        View.VISIBLE
        );

        return view;

    }

    @Override
    public void onStart() {
        super.onStart();
        keyboardWatcher.addListener(KEYBOARD_WATCHER_ID, new KeyboardWatcher.OnKeyboardToggleListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                if (scrollView != null) {
                    // The positions are read 150 ms after the keyboard callback instead of at the
                    // moment it fires.
                    scrollView.postDelayed(() -> {
                        int[] location = new int[2];
                        int[] scrollLocation = new int[2];

                        edittextCountryOfResidence.getLocationInWindow(location);
                        scrollView.getLocationInWindow(scrollLocation);

                        // The difference in window positions gives the field's offset inside the
                        // visible scroll area, and adding scrollY turns that into a content
                        // position. For example, a field at window y 900, a scroll view at y 100
                        // and scrollY 200 give 1000.
                        final int distanceFromTopOfScroller
                                = location[1] - scrollLocation[1] + scrollView.getScrollY();

                        // Leaves 150 px above the field, so 1000 becomes 850. For a field near the
                        // top the result goes negative, for example 100 becomes -50, and Math.max
                        // clamps that to 0.
                        final int EXTRA = (int) (100 * 1.5);
                        final int finalScrollDistance = distanceFromTopOfScroller - EXTRA;

                        scrollView.smoothScrollTo(0, Math.max(0, finalScrollDistance));

                    }, 150);
                }
            }

            @Override
            public void onKeyboardClosed() {
                // Clearing focus fires the focus listener, which sets shouldValidate and re-posts
                // the text so that any error is shown.
                edittextCountryOfResidence.getAutoCompleteTextView().clearFocus();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // No keyboard callbacks reach this screen while it is stopped.
        keyboardWatcher.removeListener(KEYBOARD_WATCHER_ID);
    }

    @Override
    public boolean isDialogMode() {
        return false;
    }

    /**
     * The layout's own second-step texts are kept only when MFA is off and data cleanup is
     * required. In every other case all three texts are replaced.
     */
    private void updateTexts(){
        final boolean hasMFAEnabled = viewModel.userManager.hasMFAEnabled();
        final boolean isCleanupRequired = viewModel.isCleanupRequired();
        if(!hasMFAEnabled && isCleanupRequired) return;
        textViewSecondStepTitle.setText(getString(R.string.onb_mfa_we_will_guide_you_through_2fa_setup));
        textViewSecondStepSubtitle.setText(getString(R.string.onb_mfa_finish_setting_up_2fa_enabled));
        textViewSecondStepFooter.setText(getString(R.string.onb_mfa_this_added_steps_protect_2fa_enabled));
    }
}
