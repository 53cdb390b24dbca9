/*
 * Page of the feedback flow where the user types or dictates a free-text comment and submits it.
 * It shares the activity-scoped FeedbackViewModel with the other feedback pages. The text box
 * writes into comment, allowSubmit enables the submit button, and submit sends the feedback and
 * posts MODE_SUCCESS to next. Text dictated through MainActivity is added to the end of whatever
 * the user has already typed.
 */
package com.sysatra.android.ui.more.feedback;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.sysatra.android.R;
import com.sysatra.android.core.Application;
import com.sysatra.android.core.MainActivity;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.IconButton;
import com.sysatra.android.utilities.ViewUtil;

public class DescribeFragment extends Fragment {

    /* View Components */
    AppCompatEditText editTextDescribe;
    Button buttonSubmit;
    IconButton iconButtonDictate;

    /* App Components */
    FeedbackViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to the activity gives every page of the flow the same FeedbackViewModel, so the
        // comment survives when this view is recreated.
        viewModel = new ViewModelProvider(requireActivity()).get(FeedbackViewModel.class);
        // The fragment, not its view, owns this observer, and LiveData delivers only once the
        // fragment has started, which is after onCreateView has assigned buttonSubmit.
        viewModel.allowSubmit.observe(this, b -> {
            buttonSubmit.setEnabled(b);
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.view_feedback_describe, container, false);
        editTextDescribe = layout.findViewById(R.id.editTextDescribe);
        buttonSubmit = layout.findViewById(R.id.buttonSubmit);
        iconButtonDictate = layout.findViewById(R.id.iconButtonDictate);
        iconButtonDictate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity activity = (MainActivity) Application.getInstance().getActivity();
                if (activity == null) return;
                // Each tap starts a new dictation with its own LiveData, so each result is
                // appended once.
                activity.getDictation().observe(getViewLifecycleOwner(), new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        String comment = editTextDescribe.getText().toString();
                        // A space is put in front only when the box already has text that doesn't
                        // end in a space. "Hello" plus "world" gives "Hello world", while "Hello "
                        // or an empty box takes "world" as it is.
                        if (!comment.isEmpty() && !comment.substring(comment.length()-1).equals(" "))
                            s = " "+s;
                        editTextDescribe.getText().append(s);
                    }
                });
            }
        });
        // The saved comment is restored before the watcher is attached, so restoring it does not
        // post it back to the view model.
        editTextDescribe.setText(viewModel.comment.getValue());
        editTextDescribe.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        editTextDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change posts the whole current text, so comment always holds the full
                // contents of the box.
                viewModel.comment.postValue(s.toString());
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        buttonSubmit.setOnClickListener(v -> {
            ViewUtil.closeKeyboard(v);
            // The success page is requested as soon as sendFeedback returns.
            viewModel.sendFeedback();
            viewModel.next.postValue(FeedbackViewModel.MODE_SUCCESS);
        });
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set on every start so the shared title is right when this page comes back into view.
        viewModel.title.setValue("Feedback");
    }
}
