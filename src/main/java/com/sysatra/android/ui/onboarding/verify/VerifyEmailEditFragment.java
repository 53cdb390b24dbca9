/*
 * Lets the user change their account email during onboarding. Each edit in the text field goes
 * into VerifyEmailEditViewModel, whose derived error text drives the Save button and the field's
 * error, and Save submits the change through the ViewModel. A successful save, Cancel and the back
 * key all set triggerPopBackstack, and one observer pops this screen only when no request is
 * waiting, so every exit passes through that one check. Observers are registered in onCreate with
 * the fragment as owner, which LiveData activates only once the fragment is started, after
 * onCreateView has bound the views they touch.
 */
package com.sysatra.android.ui.onboarding.verify;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.TextField;
import com.sysatra.android.utilities.NavbarProvider;

import javax.inject.Inject;

public class VerifyEmailEditFragment extends Hilt_VerifyEmailEditFragment {

    @Inject
    NavbarProvider navbarProvider;

    VerifyEmailEditViewModel viewModel;

    TextField textFieldEmail;
    Button buttonCancel;
    Button buttonSave;

    @Override
    public void onNavigateNext() {

    }

    /**
     * Pops this destination off the nav back stack. It is called from the triggerPopBackstack
     * observer, which runs only while the fragment is started, so getView() is set.
     */
    public void onChangeSuccess() {
        Navigation.findNavController(getView()).popBackStack();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(VerifyEmailEditViewModel.class);

        viewModel.emailError.observe(this, newError -> {
            // Blank and null both count as no error. For example, input "  " makes the ViewModel
            // post "Email Required", so Save is disabled and that text is shown under the field.
            boolean isEnabled = newError == null || newError.trim().isEmpty();

            buttonSave.setEnabled(isEnabled);
            buttonCancel.setEnabled(true);

            textFieldEmail.setErrorText(newError);

        });

        viewModel.isWaitingAPI.observe(this,newState -> {
            buttonSave.setEnabled(false);
            buttonCancel.setEnabled(false);

            textFieldEmail.setEnabled(!newState);
        });

        viewModel.triggerPopBackstack.observe(this,newState -> {
            // Reads the waiting flag at the moment of the trigger, so a Cancel tap or back press
            // during a pending submit sets the trigger but is ignored here.
            Boolean isWaiting = viewModel.isWaitingAPI.getValue();
            if((isWaiting == null || !isWaiting.booleanValue()) && newState){
                onChangeSuccess();
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding_verify_email_edit,container,false);

        textFieldEmail = view.findViewById(R.id.textFieldEmail);
        textFieldEmail.setListener(new TextField.Listener() {
            @Override
            public void onTextChanged(String text) {
                // postValue queues the update onto the main thread, so the ViewModel's blank check
                // runs after this callback returns.
                viewModel.email.postValue(text);
            }

            @Override
            public void onDone() {

            }
        });
        // Prefills the field with the email UserManager currently holds.
        textFieldEmail.setText(viewModel.userManager.getUserEmail());

        buttonCancel = view.findViewById(R.id.buttonCancel);
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel does not pop directly; it goes through triggerPopBackstack so the waiting
                // check in onCreate applies.
                viewModel.triggerPopBackstack.setValue(true);
            }
        });

        buttonSave = view.findViewById(R.id.buttonSave);
        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.submitEmailChange();
            }
        });



        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if(isDialogMode()) return;

        OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {

            @Override
            public void handleOnBackPressed() {
                viewModel.triggerPopBackstack.setValue(true);
            }
        };

        requireActivity().getOnBackPressedDispatcher().addCallback(this,backPressedCallback);

    }

    @Override
    public void onStart() {
        super.onStart();

        if(isDialogMode()) return;

        navbarProvider.hideNavBar();
    }

    @Override
    public boolean isDialogMode() {
        return false;
    }

}
