/*
 * Shows a bottom-sheet dialog with an email address from the caller, a close button and a copy
 * button that puts the address on the clipboard. The sheet sizes itself to its content and can be
 * dragged or swiped away, as well as closed by the back key or a tap outside.
 */
package com.sysatra.android.ui.components;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sysatra.android.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ContactBaTDialog extends BottomSheetDialog {

    View root;

    IconButton buttonClose;
    TextView textViewEmail;
    Button buttonCopy;

    public ContactBaTDialog(Context context, String email) {
        super(context);
        setContentView(root = View.inflate(getContext(), R.layout.dialog_contact_bat, null));

        //Start views
        buttonClose = root.findViewById(R.id.buttonClose);
        textViewEmail = root.findViewById(R.id.textViewEmail);
        buttonCopy = root.findViewById(R.id.buttonCopy);

        //Listeners
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        textViewEmail.setText(email);
        buttonCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The address serves as both the clip label and the clip text. The button then
                // reads "Copied" for as long as the dialog stays open.
                ClipData clip = ClipData.newPlainText(email, email);
                clipboard.setPrimaryClip(clip);
                buttonCopy.setText("Copied");
            }
        });

        //Apply modal behavior
        configureBottomSheetBehavior();
    }

    /**
     * With hideable and draggable on, a swipe can close the sheet; fitToContents sizes it to the
     * layout instead of a fixed height.
     */
    private void configureBottomSheetBehavior() {
        final View parent = (View) root.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        behavior.setHideable(true);
        behavior.setFitToContents(true);
        behavior.setDraggable(true);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    /**
     * Back always closes this dialog; there is no busy state to check.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }

}
