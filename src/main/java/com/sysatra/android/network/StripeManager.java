/*
 * Connects the app's backend to Stripe by fetching the publishable key to configure Stripe, then
 * adding a payment method through a setup intent the backend creates. Callers first get a
 * PaymentLauncher from createPaymentLauncher and then pass it to getPaymentID. getPaymentID asks
 * the backend for a setup intent, stores it on the PaymentInterface and confirms it. The
 * launcher's result handler then reads that stored intent back, fetches it again and reports its
 * payment method. Callers learn the outcome only through PaymentInterface success or failure
 * calls, and learn that configuration ended only through PaymentConfigurationInterface.
 */
package com.sysatra.android.network;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.sysatra.android.core.Application;
import com.sysatra.android.network.models.payment.PublicKey;
import com.sysatra.android.network.models.payment.SetupIntent;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.model.ConfirmSetupIntentParams;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.payments.paymentlauncher.PaymentLauncher;
import com.stripe.android.payments.paymentlauncher.PaymentResult;

import io.sentry.android.core.SentryLogcatAdapter;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Manages the Stripe payment configuration and setup intents.
 */
@Singleton
public class StripeManager {

    /**
     * Called once the key request ends, whether or not a key was obtained.
     */
    public interface PaymentConfigurationInterface {
        void onConfigurationFetchCompleted();
    }

    /**
     * getIntent must return the intent passed to setIntent, because the launcher's result handler
     * reads its id after confirmation.
     */
    public interface PaymentInterface {
        SetupIntent getIntent();
        void setIntent(SetupIntent s);
        void onStripeSuccess(String paymentID);
        void onStripeFailure(String errorMessage);
    }


    RestClient restClient;
    UserManager userManager;
    Context context;

    public String getPublicKey() {
        return publicKey;
    }

    /**
     * Stays null until a key response carries one; only the fetch callback writes it.
     */
    String publicKey;

    @Inject
    public StripeManager(RestClient restClient, UserManager userManager, Context context) {
        this.restClient = restClient;
        this.userManager = userManager;
        this.context = context;
        // Starts the fetch at construction with no listener. If the user is not logged in yet,
        // nothing happens, and a caller must call initPaymentConfiguration again later.
        this.initPaymentConfiguration(null);
    }

    /** Initializes Stripe Payment Configuration using publicKey fetched from backend. */
    public void initPaymentConfiguration(PaymentConfigurationInterface paymentConfigurationInterface) {
        // A logged-out user gets no request, and the listener is never called.
        if (!userManager.isLoggedIn()) { return; }
        restClient.getService().getPublicKey().enqueue(new Callback<PublicKey>() {
            @Override
            public void onResponse(Call<PublicKey> call, Response<PublicKey> response) {
                PublicKey b = response.body();
                if (b != null && b.publicKey != null) {
                    publicKey = b.publicKey;
                    PaymentConfiguration.init(context, publicKey);
                    Log.v("StripeManager", "Successfully set up PaymentConfiguration.");
                }
                // The listener fires even when the body or the key is missing, so it marks the end
                // of the attempt, not its success.
                if (paymentConfigurationInterface != null) { paymentConfigurationInterface.onConfigurationFetchCompleted(); }
            }
            @Override
            public void onFailure(Call<PublicKey> call, Throwable t) {
                Log.v("StripeManager", t.getLocalizedMessage(), t);
                if (paymentConfigurationInterface != null) { paymentConfigurationInterface.onConfigurationFetchCompleted(); }
            }
        });
    }

    /**
     * Creates a PaymentLauncher linked with PaymentInterface, to add payment methods
     * to the Stripe service.
     */
    public PaymentLauncher createPaymentLauncher(Fragment fragment, PaymentInterface paymentInterface) {
        // Reads the configuration that initPaymentConfiguration sets, so a key fetch must have
        // succeeded before a launcher is created.
        PaymentConfiguration config = PaymentConfiguration.getInstance(Application.getInstance());
        return PaymentLauncher.Companion.create(fragment, config.getPublishableKey(), config.getStripeAccountId(), paymentLauncherResult -> {
            if (paymentLauncherResult instanceof PaymentResult.Completed) {
                // A completed confirmation is looked up again by the stored intent's id to learn
                // which payment method was attached.
                restClient.getService().getSetupIntent(paymentInterface.getIntent().id).enqueue(new Callback<SetupIntent>() {
                    @Override
                    public void onResponse(Call<SetupIntent> call, Response<SetupIntent> response) {
                        SetupIntent sl = response.body();
                        if (sl != null) {
                            Log.v("StripeManager", "Successfully retrieve intent.");
                            paymentInterface.onStripeSuccess(sl.paymentMethod);
                        } else {
                            SentryLogcatAdapter.w("StripeManager", "PaymentLauncher success, but getSetupIntent result is null.");
                            paymentInterface.onStripeFailure("Payment Failure: Unable to retrieve data from server.");
                        }
                    }
                    @Override
                    public void onFailure(Call<SetupIntent> call, Throwable t) {
                        paymentInterface.onStripeFailure("Server Failure: Unable to retrieve intent.");
                        SentryLogcatAdapter.w("StripeManager", t.getLocalizedMessage(), t);
                    }
                });
            } else if (paymentLauncherResult instanceof PaymentResult.Canceled) {
                // Cancellation goes through the failure path; there is no separate cancel
                // callback.
                paymentInterface.onStripeFailure("Payment Canceled!");
            } else if (paymentLauncherResult instanceof PaymentResult.Failed) {
                PaymentResult.Failed f = (PaymentResult.Failed) paymentLauncherResult;
                paymentInterface.onStripeFailure("Payment Failure: " + f.getThrowable().getMessage());
            }
        });
    }

    /** Call backend to create setup intent & confirm it with the Payment Launcher. */

    public void getPaymentID(PaymentInterface paymentInterface, PaymentLauncher paymentLauncher, PaymentMethodCreateParams params) {
        restClient.getService().postSetupIntent().enqueue(new Callback<SetupIntent>() {
            @Override
            public void onResponse(Call<SetupIntent> call, Response<SetupIntent> response) {
                if (response.body() != null) {
                    Log.v("StripeManager", "Successfully set up intent.");
                    SetupIntent i = response.body();
                    // setIntent runs before confirm so that the Completed branch of the launcher
                    // handler finds this intent's id.
                    paymentInterface.setIntent(i);
                    // The backend's client secret ties the card details in params to this setup
                    // intent so that Stripe can confirm it.
                    ConfirmSetupIntentParams p = ConfirmSetupIntentParams.create(params, i.clientSecret);
                    paymentLauncher.confirm(p);
                } else {
                    // A response with no body, such as one with an HTTP error status, gets the
                    // same message as a network failure.
                    paymentInterface.onStripeFailure("Error: Unable to set up intent with the server.");
                }
            }
            @Override
            public void onFailure(Call<SetupIntent> call, Throwable t) {
                Log.v("StripeManager", t.getLocalizedMessage(), t);
                paymentInterface.onStripeFailure("Error: Unable to set up intent with the server.");
            }
        });
    }


}
