/*
 * Holds the state of a paged feedback dialog: the email, chosen topics and comment the user
 * enters, plus two derived flags that gate moving on and submitting. The constructor wires those
 * flags to recompute whenever their inputs change, and resetDataInternal clears everything back to
 * empty. requestNonce fetches a nonce in the background and keeps it in nonceResponse.
 * sendFeedback later copies that nonce into the request, so it is only sent if requestNonce has
 * completed before submitting.
 */
package com.sysatra.android.ui.more.feedback;

import android.os.Build;
import android.util.Patterns;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.models.more.feedback.FeedbackNonceResponse;
import com.sysatra.android.network.models.more.feedback.FeedbackRequest;
import com.sysatra.android.network.models.more.feedback.FeedbackResponse;
import com.sysatra.android.ui.components.pageddialog.BasePagedDialogViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackViewModel extends BasePagedDialogViewModel {
    public static final int MODE_FEEDBACK = 0;
    public static final int MODE_DESCRIBE = 1;
    public static final int MODE_SUCCESS  = 2;

    MutableLiveData<String> email = new MutableLiveData<>();
    MutableLiveData<List<String>> topics = new MutableLiveData<>();
    MutableLiveData<String> comment = new MutableLiveData<>();

    /**
     * True only when the email matches the platform email pattern and at least one topic is
     * chosen; checkFeedbackContinue recomputes it on every change to either source.
     */
    MediatorLiveData<Boolean> allowFeedbackContinue = new MediatorLiveData<>();
    MediatorLiveData<Boolean> allowSubmit = new MediatorLiveData<>();

    MutableLiveData<Boolean> showCancel = new MutableLiveData<>();

    FeedbackNonceResponse nonceResponse;

    RestClient client;

    @Inject
    public FeedbackViewModel(RestClient client) {
        this.client = client;

        allowFeedbackContinue.addSource(email, value -> checkFeedbackContinue());
        allowFeedbackContinue.addSource(topics, value -> checkFeedbackContinue());
        // Submitting needs only a non-empty comment: an empty or null comment gives false, "Great
        // app" gives true.
        allowSubmit.addSource(comment, value -> {
            final String comment = this.comment.getValue();
            allowSubmit.setValue(comment != null && !comment.isEmpty());
        });
    }

    @Override
    public void resetDataInternal() {
        email.setValue("");
        topics.setValue(new ArrayList<>());
        comment.setValue("");

        // Set directly because the mediators only react to their sources while they have an active
        // observer, so without this the flags could keep stale values.
        allowFeedbackContinue.setValue(false);
        allowSubmit.setValue(false);
    }

    private void checkFeedbackContinue() {
        final String email = this.email.getValue();
        boolean validEmail = email != null && !email.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches();
        final List<String> topics = this.topics.getValue();
        boolean hasTopics = topics != null && !topics.isEmpty();

        allowFeedbackContinue.setValue(validEmail && hasTopics);
    }

    public void requestNonce() {
        client.getService().getFeedbackNonce().enqueue(new Callback<FeedbackNonceResponse>() {
            @Override
            public void onResponse(Call<FeedbackNonceResponse> call, Response<FeedbackNonceResponse> response) {
                // Retrofit returns a null body for unsuccessful responses, so this can be
                // overwritten with null, in which case sendFeedback leaves the nonce unset.
                nonceResponse = response.body();
            }

            @Override
            public void onFailure(Call<FeedbackNonceResponse> call, Throwable t) {
            }
        });
    }

    public void sendFeedback() {
        FeedbackRequest request = new FeedbackRequest();
        request.email = email.getValue();
        if (nonceResponse != null) request.nonce = nonceResponse.nonce;
        request.feedbackTopics = topics.getValue();
        request.comment = comment.getValue();
        request.app_version = "1.3.6-1";
        request.os_version = "Android " + Build.VERSION.RELEASE;
        request.device_model = Build.MANUFACTURER + " " + Build.MODEL;

        client.getService().postFeedback(request).enqueue(new Callback<FeedbackResponse>() {
            @Override
            public void onResponse(Call<FeedbackResponse> call, Response<FeedbackResponse> response) {
            }

            @Override
            public void onFailure(Call<FeedbackResponse> call, Throwable t) {
            }
        });
    }
}
