/*
 * Screen for signing up for text-message notifications, sharing the activity-scoped
 * NotificationSettingsViewModel. As the user types, the phone field is reformatted and checked,
 * and the sign-up button is enabled only for a valid number. Tapping sign-up posts enabled=true
 * with the field's text, stores any returned settings in the view model and pops back, whether the
 * request succeeds or fails. onStart sets up the nav bars and calls viewModel.load.
 */
package com.sysatra.android.ui.more.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.sysatra.android.R;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.models.more.settings.SmsSettings;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.TextField;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.ui.core.LinkUrlSpan;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.TextFieldValidationUtils;
import com.sysatra.android.utilities.ViewUtil;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpSmsFragment extends Hilt_SignUpSmsFragment<NotificationSettingsViewModel> {

    @Inject RestClient client;
    @Inject Analytics analytics;

    TextView textViewFinePrint;
    TextField textFieldPhone;
    Button buttonSignUp;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so other fragments that get the view model the same way share
        // this instance and see the smsSettings value set after sign-up.
        this.viewModel = new ViewModelProvider(getActivity()).get(NotificationSettingsViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(
        LayoutInflater inflater,
        @Nullable ViewGroup container,
        Bundle savedInstanceState
    ) {
        View rootView = inflater.inflate(R.layout.fragment_sign_up_sms, container, false);

        textViewFinePrint = rootView.findViewById(R.id.textViewFinePrint);
        textFieldPhone = rootView.findViewById(R.id.textFieldPhone);
        buttonSignUp = rootView.findViewById(R.id.buttonSignUp);

        String text = ViewUtil.getString(R.string.more_settings_sign_up_sms_fine_print);
        textViewFinePrint.setLinksClickable(true);
        // LinkMovementMethod is what makes the link spans from ViewUtil.format respond to taps;
        // each tap opens the URL with ACTION_VIEW and records it as an outbound link.
        textViewFinePrint.setMovementMethod(LinkMovementMethod.getInstance());
        textViewFinePrint.setText(ViewUtil.format(text, new LinkUrlSpan.Listener() {
            @Override
            public void onClick(String url) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                SignUpSmsFragment.this.startActivity(intent);
                SignUpSmsFragment.this.analytics.trackOutBoundLink(intent.getDataString());
            }
        }));

        textFieldPhone.toggleTextViewHelper(true);
        textFieldPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        EditText phoneInput = textFieldPhone.getEditText();
        phoneInput.setHint("(123) 456 - 7890");
        phoneInput.addTextChangedListener(new PhoneNumberFormattingTextWatcher("US"));
        phoneInput.setFilters(new InputFilter[]{TextFieldValidationUtils.getPhoneInputFilter()});
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Works on digits only; for example, "(123) 456" becomes "123456", which has 6
                // digits and is reformatted, while input with more than 10 digits is left as
                // typed.
                String input = s.toString().replaceAll("[^\\d]", "");
                // Reformat only while there are at most 10 digits
                if (input.length() <= 10) {
                    String formatted = TextFieldValidationUtils.formatPhoneNumber(input);
                    // setText fires onTextChanged again, so this listener is removed first to
                    // avoid endless recursion and added back afterwards; the cursor is moved to
                    // the end of the new text.
                    phoneInput.removeTextChangedListener(this);
                    phoneInput.setText(formatted);
                    phoneInput.setSelection(formatted.length());
                    phoneInput.addTextChangedListener(this);
                }

                String validationInput = s.toString().replaceAll("[^\\d]", "");
                // The validity result sets three things together: whether the button is enabled,
                // the helper text and the field background.
                boolean valid = TextFieldValidationUtils.isValidPhoneNumber(validationInput);
                if (valid) {
                    buttonSignUp.setEnabled(true);
                    textFieldPhone.setHelperText(getContext().getString(R.string.more_settings_sign_up_sms_phone_helper));
                    textFieldPhone.getEditText().setBackgroundResource(R.drawable.edittext_valid);
                } else {
                    buttonSignUp.setEnabled(false);
                    textFieldPhone.setHelperText("Please enter a valid phone number");
                    textFieldPhone.getEditText().setBackgroundResource(R.drawable.edittext_invalid);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        // Starts disabled until the watcher sees a valid number.
        buttonSignUp.setEnabled(false);
        buttonSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SmsSettings body = new SmsSettings();
                body.enabled = true;
                // Sends the field's text as it stands, without the digit stripping used for
                // validation.
                body.phone = textFieldPhone.getText().toString();
                client.getService().postSmsSettings(body).enqueue(new Callback<SmsSettings>() {
                    @Override
                    public void onResponse(Call<SmsSettings> call, Response<SmsSettings> response) {
                        if (response.body() != null) {
                            SignUpSmsFragment.this.viewModel.smsSettings.setValue(response.body());
                        }
                        // The view may be gone if the fragment was destroyed while the request was
                        // in flight; in that case there is no navigation.
                        if (SignUpSmsFragment.this.getView() != null) {
                            Navigation.findNavController(SignUpSmsFragment.this.getView()).popBackStack();
                        }
                    }

                    @Override
                    public void onFailure(Call<SmsSettings> call, Throwable t) {
                        // On failure the error is only logged and the screen still closes, so the
                        // user sees no error message.
                        Log.d("SignUpSmsFragment", "postSmsSettings onFailure = " + t.getMessage());
                        if (SignUpSmsFragment.this.getView() != null) {
                            Navigation.findNavController(SignUpSmsFragment.this.getView()).popBackStack();
                        }
                    }
                });
            }
        });
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        topNavBar.setConfig(new TopNavBar.Config()
            .setTitle("Text Notifications")
            .setCollapsible(0)
            .enableNotification()
            .enableBack(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Assumes the view still exists when back is tapped, since getView is used
                    // without a null check.
                    Navigation.findNavController(SignUpSmsFragment.this.getView()).popBackStack();
                }
            })
        );

        bottomNavBar.expand(false);

        // Runs on every start; once the data has loaded, this only replays the cached values
        // instead of fetching again.
        viewModel.load();
    }
}
