/*
 * onCreateView builds the binding, wires the four buttons, turns them off and fetches the
 * publishable key. When the key arrives, Stripe is configured, a PaymentLauncher is made and the
 * buttons come on. Each button passes a card to setupCard, which asks the server for a setup
 * intent and confirms it through the launcher. The launcher reports back to onPaymentResult.
 * Retrofit and launcher callbacks can run after onDestroyView has cleared the binding, so each one
 * checks it before touching the UI.
 */
package com.sysatra.android.ui.stripe;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysatra.android.databinding.FragmentStripeBinding;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.models.payment.PublicKey;
import com.sysatra.android.network.models.payment.SetupIntent;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.model.ConfirmSetupIntentParams;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.payments.paymentlauncher.PaymentLauncher;
import com.stripe.android.payments.paymentlauncher.PaymentResult;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Debug screen for setting up a card with Stripe: the card typed into the card widget, or one of
 * Stripe's test cards whose setup succeeds, fails or asks for authentication. Each run creates a
 * setup intent on the server and confirms it; the steps are written into the text field.
 */
@AndroidEntryPoint
public class StripeFragment extends Hilt_StripeFragment {

    /**
     * Used only through testCard by the three test buttons.
     */
    static final String TEST_CARD_SUCCESS = "4242424242424242";
    static final String TEST_CARD_FAIL = "4000000000000002";
    static final String TEST_CARD_REQUIRE_AUTH = "4000002500003155";

    /**
     * Set by StripeFragment_MembersInjector during the base class inject on attach, before
     * onCreateView uses it.
     */
    @Inject
    RestClient client;

    /**
     * Non-null from onCreateView until onDestroyView; log and setButtonsEnabled dereference it, so
     * callers check it first.
     */
    FragmentStripeBinding binding;
    /**
     * Null until the key arrives; setupCard confirms through it, which is why the buttons start
     * disabled.
     */
    PaymentLauncher paymentLauncher;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentStripeBinding.inflate(inflater, container, false);

        binding.button.setOnClickListener(v -> {
            // The card widget returns null until its fields form a complete card.
            PaymentMethodCreateParams.Card card = binding.cardInput.getPaymentMethodCard();
            if (card == null) {
                log("Card details are incomplete.");
                return;
            }
            setupCard(card);
        });
        binding.buttonSetupSuccess.setOnClickListener(v -> setupCard(testCard(TEST_CARD_SUCCESS)));
        binding.buttonSetupFail.setOnClickListener(v -> setupCard(testCard(TEST_CARD_FAIL)));
        binding.buttonSetupRequireAuth.setOnClickListener(v -> setupCard(testCard(TEST_CARD_REQUIRE_AUTH)));

        // Disabled before the key request so no button can reach setupCard while paymentLauncher
        // is null.
        setButtonsEnabled(false);
        loadPublicKey();

        return binding.getRoot();
    }

    private PaymentMethodCreateParams.Card testCard(String number) {
        // Same fixed expiry and CVC for every test number; only the number changes.
        return new PaymentMethodCreateParams.Card(number, 12, 2034, "123");
    }

    /**
     * Stripe needs the publishable key before a launcher can be made, so the buttons stay off
     * until the server has given it.
     */
    private void loadPublicKey() {
        log("Fetching publishable key...");
        client.getService().getPublicKey().enqueue(new Callback<PublicKey>() {
            @Override
            public void onResponse(Call<PublicKey> call, Response<PublicKey> response) {
                // The response can land after the view is gone; without this check log would
                // dereference a null binding.
                if (binding == null) return;
                PublicKey key = response.body();
                // Retrofit leaves body null for unsuccessful responses, so the status code is
                // logged instead.
                if (key == null || key.publicKey == null) {
                    log("No publishable key: " + response.code());
                    return;
                }
                // Configuration is set before the launcher is created with the same key.
                PaymentConfiguration.init(requireContext(), key.publicKey);
                // Results come back through onPaymentResult, which this fragment owns.
                paymentLauncher = PaymentLauncher.Companion.create(StripeFragment.this, key.publicKey, null, StripeFragment.this::onPaymentResult);
                log("Publishable key set.");
                setButtonsEnabled(true);
            }

            @Override
            public void onFailure(Call<PublicKey> call, Throwable t) {
                // Logged to logcat before the binding check so the error is kept even with no
                // view.
                Log.v("StripeFragment", t.getLocalizedMessage(), t);
                if (binding == null) return;
                log("Could not fetch the publishable key: " + t.getLocalizedMessage());
            }
        });
    }

    private void setupCard(PaymentMethodCreateParams.Card card) {
        log("Creating setup intent...");
        client.getService().postSetupIntent().enqueue(new Callback<SetupIntent>() {
            @Override
            public void onResponse(Call<SetupIntent> call, Response<SetupIntent> response) {
                if (binding == null) return;
                SetupIntent intent = response.body();
                // The client secret is required to confirm the intent, so a body without one stops
                // here.
                if (intent == null || intent.clientSecret == null) {
                    log("Setup intent failed: " + response.code());
                    return;
                }
                log("Confirming setup intent " + intent.id + "...");
                PaymentMethodCreateParams params = PaymentMethodCreateParams.create(card, null);
                // No result is returned here; the outcome arrives later in onPaymentResult.
                paymentLauncher.confirm(ConfirmSetupIntentParams.create(params, intent.clientSecret));
            }

            @Override
            public void onFailure(Call<SetupIntent> call, Throwable t) {
                // Same order as in loadPublicKey: logcat first, then the on-screen line only while
                // the view exists.
                Log.v("StripeFragment", t.getLocalizedMessage(), t);
                if (binding == null) return;
                log("Setup intent failed: " + t.getLocalizedMessage());
            }
        });
    }

    private void onPaymentResult(PaymentResult result) {
        // The launcher may report after the view is destroyed.
        if (binding == null) return;
        if (result instanceof PaymentResult.Completed) {
            log("Setup completed.");
        } else if (result instanceof PaymentResult.Canceled) {
            log("Setup canceled.");
        } else if (result instanceof PaymentResult.Failed) {
            // Failed carries a throwable whose message is appended to the log line.
            log("Setup failed: " + ((PaymentResult.Failed) result).getThrowable().getMessage());
        }
    }

    /**
     * Needs a non-null binding; called from onCreateView and from the key callback after its null
     * check.
     */
    private void setButtonsEnabled(boolean enabled) {
        binding.button.setEnabled(enabled);
        binding.buttonSetupSuccess.setEnabled(enabled);
        binding.buttonSetupFail.setEnabled(enabled);
        binding.buttonSetupRequireAuth.setEnabled(enabled);
    }

    private void log(String line) {
        // Adds a newline only between lines: an empty field plus "A" gives "A", then "B" gives
        // "A\nB".
        binding.editText.append(binding.editText.length() == 0 ? line : "\n" + line);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super so pending callbacks see null and skip UI updates.
        binding = null;
    }
}
