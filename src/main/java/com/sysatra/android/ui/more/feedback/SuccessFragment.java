/*
 * Shows the closing feedback page: the close button calls dismiss on the shared view model, and
 * the shared title is reset whenever the page starts.
 */
package com.sysatra.android.ui.more.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;

/**
 * Last page of the feedback dialog, shown once the feedback was sent; its button closes the
 * dialog.
 */
public class SuccessFragment extends Fragment {

    /* View Components */
    Button buttonClose;

    /* App Components */
    FeedbackViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the host activity, so this is the same FeedbackViewModel the other feedback
        // pages use; onCreate runs before onCreateView, so the click listener finds it set.
        viewModel = new ViewModelProvider(requireActivity()).get(FeedbackViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.view_feedback_success, container, false);
        buttonClose = layout.findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(v -> viewModel.dismiss());
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the title is written again whenever this page becomes visible.
        viewModel.title.setValue("Feedback");
    }
}
