/*
 * Shows a bottom-sheet dialog that collects card details through a Stripe card widget and passes
 * them to a caller-supplied Listener. The Save button is enabled only while the widget reports
 * valid input. Pressing Save locks the dialog through toggleWaitingAPI(true) and then calls
 * onSubmit. Nothing inside the class unlocks it again. The caller must call
 * toggleWaitingAPI(false), with setErrorMessage for a failure, or call showSuccess, which turns
 * Save into a Done button that closes the dialog.
 */
package com.sysatra.android.ui.components;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sysatra.android.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.view.CardMultilineWidget;
import com.stripe.android.view.CardValidCallback;

import java.util.Set;

public class ChangeCardDialog extends BottomSheetDialog {

    Listener listener;

    public interface Listener{
        void onSubmit(PaymentMethodCreateParams.Card card);
    }

    View root;
    int heightExpanded;

    //Start views
    DangerButton buttonCancel;
    TextView textViewTitle;
    TextView textViewDescription;
    CardMultilineWidget cardMultilineWidget;
    TextView textViewPaymentError;
    Button buttonSave;

    boolean isWaitingAPI = false;

    public ChangeCardDialog(Context context, Listener listener) {
        super(context);
        this.listener = listener;
        setContentView(root = View.inflate(getContext(), R.layout.dialog_change_card, null));
        // The sheet takes 93.6% of the screen height; a 2000px-tall screen gives 1872px. The
        // inflated root already has layout params here because setContentView attached it.
        heightExpanded = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.936);
        root.getLayoutParams().height = heightExpanded;

        //Start views
        buttonCancel = root.findViewById(R.id.buttonCancel);
        textViewTitle = root.findViewById(R.id.textViewTitle);
        textViewDescription = root.findViewById(R.id.textViewDescription);
        cardMultilineWidget = root.findViewById(R.id.cardMultilineWidget);
        textViewPaymentError = root.findViewById(R.id.textViewPaymentError);
        buttonSave = root.findViewById(R.id.buttonSave);

        //Listeners
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // With the postal code hidden and not required, the validity callback does not wait on a
        // postal code field.
        cardMultilineWidget.setPostalCodeRequired(false);
        cardMultilineWidget.setShouldShowPostalCode(false);
        cardMultilineWidget.setCardValidCallback(new CardValidCallback() {
            @Override
            public void onInputChanged(boolean isValid, Set<? extends Fields> set) {
                // This is the normal path that enables Save. toggleWaitingAPI also writes the same
                // flag while a request is in flight.
                buttonSave.setEnabled(isValid);
            }
        });
        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is locked before the listener runs, so a second tap, Cancel or a back
                // press cannot act during the request.
                toggleWaitingAPI(true);
                listener.onSubmit(cardMultilineWidget.getPaymentMethodCard());
            }
        });

        //Apply modal behavior
        configureBottomSheetBehavior();
    }

    /**
     * Setting the peek height equal to the expanded height, with fitToContents, drag and hide all
     * off, pins the sheet at full height. Only Cancel, the back key or a tap outside can close it.
     */
    private void configureBottomSheetBehavior() {
        final View parent = (View) root.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        behavior.setPeekHeight(heightExpanded);
        behavior.setHideable(false);
        behavior.setFitToContents(false);
        behavior.setDraggable(false);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored while a request is pending; otherwise the sheet closes.
        if (!isWaitingAPI) {
            super.onBackPressed();
            dismiss();
        }
    }

    /**
     * A single switch for the busy state. It blocks cancelling by touch and by back, and disables
     * both buttons and the card input. Passing false restores all of them.
     */
    public void toggleWaitingAPI(boolean waiting){
        isWaitingAPI = waiting;
        this.setCanceledOnTouchOutside(!waiting);
        this.setCancelable(!waiting);
        buttonSave.setEnabled(!waiting);
        buttonCancel.setEnabled(!waiting);
        cardMultilineWidget.setEnabled(!waiting);
    }

    public void setErrorMessage(String errorMessage){
        textViewPaymentError.setText(errorMessage);
    }

    /**
     * Replaces the form with a confirmation. It hides the card widget, makes the dialog cancelable
     * again and swaps Save's click listener, so a further tap dismisses instead of submitting
     * again.
     */
    public void showSuccess(){
        textViewTitle.setText("Payment Accepted!");
        textViewDescription.setText("Conratulations, you’re now a BaT Seller! A BaT staff member will be in touch with you soon to discuss the details of your listing. Stay tuned.");
        cardMultilineWidget.setVisibility(View.GONE);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        buttonSave.setEnabled(true);
        buttonSave.setText("Done");
        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

}
