/*
 * First page of the feedback flow, where the user picks any number of topics from eight buttons
 * and enters an email address. Selections and email go into the activity-scoped FeedbackViewModel,
 * and its allowFeedbackContinue value enables or disables Next. Tapping Next, or the keyboard's
 * done action while Next is enabled, posts MODE_DESCRIBE to move on to the description page. Each
 * start also sets the title and asks the view model for a nonce.
 */
package com.sysatra.android.ui.more.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.TextField;
import com.sysatra.android.utilities.ViewUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FeedbackFragment extends Fragment {

    List<Button> topicButtons;
    TextField textFieldEmail;
    Button buttonNext;

    Button buttonAuctions;
    Button buttonBidding;
    Button buttonNotifications;
    Button buttonManaging;
    Button buttonAccount;
    Button buttonAccessibility;
    Button buttonSuggestions;
    Button buttonOther;

    FeedbackViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(FeedbackViewModel.class);
        // The fragment owns this observer, so updates arrive only after it has started, by which
        // time onCreateView has assigned buttonNext.
        viewModel.allowFeedbackContinue.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                buttonNext.setEnabled(b);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.view_feedback, container, false);
        buttonAuctions = layout.findViewById(R.id.buttonAuctions);
        buttonBidding = layout.findViewById(R.id.buttonBidding);
        buttonNotifications = layout.findViewById(R.id.buttonNotifications);
        buttonManaging = layout.findViewById(R.id.buttonManaging);
        buttonAccount = layout.findViewById(R.id.buttonAccount);
        buttonAccessibility = layout.findViewById(R.id.buttonAccessibility);
        buttonSuggestions = layout.findViewById(R.id.buttonSuggestions);
        buttonOther = layout.findViewById(R.id.buttonOther);
        // The order of this list sets the order of topics in the stored selection.
        topicButtons = Arrays.asList(
                buttonAuctions,
                buttonBidding,
                buttonNotifications,
                buttonManaging,
                buttonAccount,
                buttonAccessibility,
                buttonSuggestions,
                buttonOther
        );
        // Each tap rebuilds the whole selection by reading all eight buttons rather than toggling
        // one entry. Example: with buttonBidding and buttonOther checked, topics becomes the texts
        // of those two buttons, Bidding first.
        View.OnClickListener onClickListener = v -> {
            List<String> selectedTopics = new ArrayList<>();
            for(Button button : topicButtons) {
                // state 1: topic is checked
                if (button.getLeftIcon().getState() == 1) {
                    selectedTopics.add(button.getText());
                }
            }
            viewModel.topics.setValue(selectedTopics);
        };
        for(Button button : topicButtons) {
            button.setOnClickListener(onClickListener);
        }
        textFieldEmail = layout.findViewById(R.id.textFieldEmail);
        textFieldEmail.setListener(new TextField.Listener() {
            @Override
            public void onTextChanged(String string) {
                // Each edit posts the full field text as the email.
                viewModel.email.postValue(string);
            }
            @Override
            public void onDone() {
                // Pressing done on the keyboard behaves like tapping Next while the button is
                // enabled.
                if (buttonNext.isEnabled()) {
                    buttonNext.performClick();
                }
            }
        });
        // buttonNext is assigned only here, after the email listener is set; that listener reads
        // it only when done is pressed, and by then it is assigned.
        buttonNext = layout.findViewById(R.id.buttonNext);
        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtil.closeKeyboard(v);
                // MODE_DESCRIBE is the value that FeedbackPromptDialog.onNext turns into the
                // description page.
                viewModel.next.postValue(FeedbackViewModel.MODE_DESCRIBE);
            }
        });
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        viewModel.title.setValue("Feedback");
        // Requested on every start, so coming back to this page asks for a nonce again.
        viewModel.requestNonce();
    }
}
