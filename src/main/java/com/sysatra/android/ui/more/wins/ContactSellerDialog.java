/*
 * Bottom sheet that shows a seller's name, username, email and phone. It offers four actions:
 * close, view the profile through the caller's listener, copy the email to the clipboard, and open
 * the phone dialer. The constructor does all the work in a fixed order: inflate and attach the
 * layout, look up the views, fill them from the seller, wire the clicks, and then configure the
 * sheet behavior.
 */
package com.sysatra.android.ui.more.wins;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.sysatra.android.R;
import com.sysatra.android.network.models.bids.SellerInfo;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.IconButton;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ContactSellerDialog extends BottomSheetDialog {

  /*
    Components
   */
  View root;
  IconButton buttonClose;
  TextView textViewName;
  TextView textViewUsername;
  Button buttonViewProfile;
  TextView textViewEmail;
  Button buttonCopy;
  TextView textViewPhoneNumber;
  Button buttonCall;

  /*
    Life Cycle
   */

  public ContactSellerDialog(Context context, SellerInfo seller, Listener listener) {
    super(context);
    // The view is inflated with no parent; setContentView then attaches it, and the parent it
    // gains there is what configureBottomSheetBehavior reads later.
    this.root = View.inflate(getContext(), R.layout.dialog_contact_seller, null);
    setContentView(root);

    this.buttonClose = root.findViewById(R.id.buttonClose);
    this.textViewName = root.findViewById(R.id.textViewName);
    this.textViewUsername = root.findViewById(R.id.textViewUsername);
    this.buttonViewProfile = root.findViewById(R.id.buttonViewProfile);
    this.textViewEmail = root.findViewById(R.id.textViewEmail);
    this.buttonCopy = root.findViewById(R.id.buttonCopy);
    this.textViewPhoneNumber = root.findViewById(R.id.textViewPhoneNumber);
    this.buttonCall = root.findViewById(R.id.buttonCall);

    this.buttonClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ContactSellerDialog.this.dismiss();
      }
    });

    this.textViewName.setText(seller.name);
    // Example: username "jdoe" is shown as "@jdoe".
    this.textViewUsername.setText("@" + seller.username);
    this.textViewEmail.setText(seller.email);
    this.textViewPhoneNumber.setText(seller.phone);

    this.buttonViewProfile.setOnClickListener(view -> {
      // The listener gets the raw username, without the "@" prefix, and the sheet closes
      // afterwards.
      listener.onViewProfile(seller.username);
      dismiss();
    });

    this.buttonCopy.setOnClickListener(view -> {
      ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
      // The email is used as both the clip label and the clip text.
      ClipData clip = ClipData.newPlainText(seller.email, seller.email);
      clipboard.setPrimaryClip(clip);

      // The label stays "Copied" for the rest of this dialog's life, because nothing sets it back.
      this.buttonCopy.setText("Copied");
    });

    this.buttonCall.setOnClickListener(view -> {
      // ACTION_DIAL only fills in the number in the dialer, so unlike a direct call it needs no
      // phone permission.
      Intent intent = new Intent(Intent.ACTION_DIAL);
      intent.setData(Uri.parse("tel:" + seller.phone));
      context.startActivity(intent);
      dismiss();
    });

    configureBottomSheetBehavior();
  }

  /*
    Interfaces
   */
  public interface Listener {
    void onViewProfile(String username);
  }

  /*
    Business Logic
   */
  private void configureBottomSheetBehavior() {
    // The root view has a parent only after setContentView has run, so this must come after it, as
    // it does at the end of the constructor.
    BottomSheetBehavior<?> behavior = BottomSheetBehavior.from((View) root.getParent());
    behavior.setHideable(true);
    behavior.setFitToContents(true);
    behavior.setDraggable(true);

    setCanceledOnTouchOutside(true);
    setCancelable(true);
  }

  /*
    Android
   */
  @Override
  public void onBackPressed() {
    super.onBackPressed();
    dismiss();
  }
}
