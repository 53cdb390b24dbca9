/*
 * A page for the onboarding prompt dialog that reuses the what's-next screen in dialog form and
 * reports to the dialog's shared view model. It takes the view model from the activity, so every
 * page in the dialog sees the same page-back and next events. It widens the screen's spacer to 48
 * dp. Moving forward records that the user has seen this page before the dialog advances past
 * order 600.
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
import com.sysatra.android.ui.onboarding.promptdialog.BasedOnboardingDialogViewModel;
import com.sysatra.android.ui.onboarding.whatsnext.OnboardingWhatsNextFragment;
import com.sysatra.android.utilities.ViewUtil;

public class WhatsNextPage extends OnboardingWhatsNextFragment {
    public static final int ORDER = 600;
    BasedOnboardingDialogViewModel dialogViewModel;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity scope is what lets this page share onPageBack and onNavigateNext with the
        // dialog and its other pages; a fragment-scoped instance would hear no events.
        dialogViewModel = new ViewModelProvider(requireActivity()).get(BasedOnboardingDialogViewModel.class);
        // Observing with the fragment as owner drops this observer with the page; going back from
        // this page, id 600, closes the whole dialog.
        dialogViewModel.onPageBack.observe(this, pId -> {
            if (pId == ORDER) {
                dialogViewModel.dismiss();
            }
        });
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState
    ) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The inherited layout must hold a view with id heightSpacer, or view1 is null and the
        // next line throws.
        View view1 = view.findViewById(R.id.heightSpacer);
        ViewGroup.LayoutParams layoutParams = view1.getLayoutParams();
        // A fixed 48 dp height replaces whatever the inherited layout set, converted to pixels for
        // the current screen density.
        layoutParams.height = ViewUtil.dpToPx(48);
        view1.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    public boolean isDialogMode() {
        return true;
    }

    @Override
    public void onNavigateNext() {
        // The viewed flag is saved before the dialog is told to move on, so it is already stored
        // when the next page or the dismissal runs.
        dialogViewModel.onboardingManager.markUserViewedWhatsNext(true);
        dialogViewModel.onNavigateNext(ORDER);
    }

}
