/*
 * Screen that shows an auction party's contact details together with transaction tips, and makes
 * the username, email and phone each tappable. onCreate reads the is_seller flag and the contact
 * info from the fragment arguments, and stores the info in the view model's saved-state live data.
 * onCreateView binds the views, picks the tips text and calls load, which reads that same live
 * data and builds the three link spans. The phone link either calls at once or first asks for
 * CALL_PHONE; in that case the permission callback reads the view model again to place the call.
 * onStart sets up the top bar and logs the screen view.
 */
package com.sysatra.android.ui.more.wins;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.sysatra.android.R;
import com.sysatra.android.network.models.auction.AuctionPartyContactInfo;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.Bundler;
import com.sysatra.android.utilities.Shortcut;

import java.util.Locale;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Hilt fills in analytics, through InformationFragment_MembersInjector, before onCreate runs.
 */
@AndroidEntryPoint
public class InformationFragment extends Hilt_InformationFragment<InformationViewModel> {

  /*
    Injections
   */
  @Inject Analytics analytics;

  /*
    Model Information
   */
  private boolean isSeller = false;

  /*
    Components
   */
  TextView textViewContactInfoName;
  TextView textViewContactInfoUsername;
  TextView textViewContactInfoEmail;
  TextView textViewContactInfoPhone;

  TextView textSuccessfulTransactionTips;

  /*
    Data
   */
  ActivityResultLauncher<String> permissionLauncher;

  /*
    Life Cycle
  */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // getArguments() must not be null here. True means the contact shown is the seller's: the
    // title reads "Seller Information" and the tips speak to the buyer. False flips both.
    this.isSeller = getArguments().getBoolean("is_seller", false);

    // The launcher is registered in onCreate because activity-result launchers must be registered
    // before the fragment is started. If the permission is denied, nothing happens.
    this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), (isGranted) -> {
      if (isGranted) {
        // The contact info is read when the callback runs, not captured earlier, so the number
        // dialed is whatever the view model holds when the result arrives.
        AuctionPartyContactInfo info = this.viewModel.contactInfo.getValue();
        if (info == null) {
          return;
        }
        // ACTION_CALL places the call at once, which is why it needs the CALL_PHONE permission.
        this.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + info.phone)));
      }
    });

    // This runs on every onCreate, so the value unbundled from the arguments replaces any value
    // the saved state held.
    this.viewModel.contactInfo.setValue(Bundler.unbundle(getArguments(), AuctionPartyContactInfo.class));
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_seller_information, container, false);

    textViewContactInfoName = view.findViewById(R.id.textViewContactInfoName);
    textViewContactInfoUsername = view.findViewById(R.id.textViewContactInfoUsername);
    textViewContactInfoEmail = view.findViewById(R.id.textViewContactInfoEmail);
    textViewContactInfoPhone = view.findViewById(R.id.textViewContactInfoPhone);

    textSuccessfulTransactionTips = view.findViewById(R.id.textSuccessfulTransactionTips);
    // Flag 0 selects legacy HTML mode. Each item starts with &nbsp;, so its text begins one
    // non-breaking space after the bullet.
    textSuccessfulTransactionTips.setText(Html.fromHtml(isSeller ?
      "<ul><li>&nbsp;Contact the seller as soon as possible.\u00A0</li>" +
      "<li>&nbsp;Always remain calm, friendly, and polite. As long as you are both on the same page, the transaction should go smoothly.</li>" +
      "<li>&nbsp;Prior to making payment, request photos showing both sides of the title along with a bill of sale.</li>" +
      "<li>&nbsp;After the above documents are received, payment should be made within three business days.</li>" +
      "<li>&nbsp;We suggest wire transfers for direct payments. We recommend that you call the intended recipient " +
      "to confirm their wire instructions in advance of scheduling payment.</li></ul>"
      :
      "<ul>\n" +
      "<li>&nbsp;Follow up with the buyer as soon as you can if they contact you to initiate a direct transaction.\u00A0</li>\n" +
      "<li>&nbsp;Always remain calm, friendly, and polite. As long as you are both on the same page, the transaction should go smoothly.</li>\n" +
      "<li>&nbsp;Provide a factual Bill of Sale when taking payment.</li>\n" +
      "<li>&nbsp;Provide a photocopy of the title if requested to justify payment.</li>\n" +
      "<li>&nbsp;Do not release the car or the actual title until you have full payment in hand.</li>\n" +
      "<li>&nbsp;We suggest wire transfers for direct payments. " +
      "We recommend that the buyer call you to confirm your wire instructions in advance of scheduling payment, so be prepared for this.</li>\n" +
      "</ul>",
      0
    ));

    // This must come after the findViewById calls, because load writes into those text views.
    load();
    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Example: isSeller true gives the title "Seller Information". The back action pops this
    // screen off the navigation stack that owns the fragment's view.
    topNavBar.expand(false);
    topNavBar.setConfig(new TopNavBar.Config()
      .setTitle(String.format(Locale.US, "%s Information", isSeller ? "Seller" : "Buyer"))
      .setCollapsible(0)
      .enableBack(v -> {
        NavController navController = Navigation.findNavController(getView());
        navController.popBackStack();
      })
    );
    // The screen is logged under the class's simple name, "InformationFragment".
    analytics.trackScreen(getClass().getSimpleName());
  }

  /*
    Business Logic
   */
  public void load() {
    // When there is no contact info, the method returns early and the three text views keep
    // whatever the layout set.
    AuctionPartyContactInfo info = this.viewModel.contactInfo.getValue();
    if (info == null) {
      return;
    }

    // A present name is shown with a leading space; a null name is shown as empty text.
    textViewContactInfoName.setText(info.name != null ? " " + info.name : "");

    // The link span runs from index 10 to the end, so the first ten characters of the formatted
    // resource text stay plain and the rest can be tapped. setSpan throws if the formatted text is
    // shorter than ten characters. A null username is formatted as an empty string.
    String usernameLink = getString(R.string.caramel_checkout_username, info.username != null ? info.username : "");
    Spannable usernameSpannable = new SpannableStringBuilder(usernameLink);
    usernameSpannable.setSpan(new ClickableSpan() {
      @Override
      public void onClick(@NonNull View view) {
        // This uses the info captured when load ran, so a tap opens that username.
        Shortcut.toUser(info.username);
      }

      @Override
      public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // Removes the default underline and colors the link with text_error.
        ds.setUnderlineText(false);
        ds.setColor(ContextCompat.getColor(requireActivity(), R.color.text_error));
      }
    }, 10, usernameLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    textViewContactInfoUsername.setText(usernameSpannable);
    textViewContactInfoUsername.setMovementMethod(LinkMovementMethod.getInstance());

    // Same pattern as the username link, except that the span starts at index 15.
    String emailLink = getString(R.string.caramel_checkout_email, info.email != null ? info.email : "");
    Spannable emailSpannable = new SpannableStringBuilder(emailLink);
    emailSpannable.setSpan(new ClickableSpan() {
      @Override
      public void onClick(@NonNull View view) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // A mailto URI with ACTION_SENDTO limits the matching apps to those that handle email.
        intent.setData(Uri.parse("mailto:" + info.email));
        try {
          startActivity(intent);
        } catch (ActivityNotFoundException e) {
          // No email app is installed; the address stays visible in the text.
        }
      }

      @Override
      public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // Keeps the underline set by the base class and changes only the color, to text_link_alt.
        ds.setColor(ContextCompat.getColor(requireActivity(), R.color.text_link_alt));
      }
    }, 15, emailLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    textViewContactInfoEmail.setText(emailSpannable);
    textViewContactInfoEmail.setMovementMethod(LinkMovementMethod.getInstance());

    // The number shown is formatted with US rules, but the call uses the raw info.phone. A null or
    // empty number is shown as an empty string, and the span starts at index 14.
    String phoneLink = getString(R.string.caramel_checkout_phone, info.phone != null && !info.phone.isEmpty() ? PhoneNumberUtils.formatNumber(info.phone, Locale.US.getCountry()) : "");
    Spannable phoneSpannable = new SpannableStringBuilder(phoneLink);
    phoneSpannable.setSpan(new ClickableSpan() {
      @Override
      public void onClick(@NonNull View view) {
        // Without the permission, the tap asks for it and returns. If the user grants it, the
        // launcher callback registered in onCreate places the call, so the tap still leads to a
        // call.
        if (!hasPhonePermission()) {
          permissionLauncher.launch(Manifest.permission.CALL_PHONE);
          return;
        }

        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + info.phone));
        startActivity(intent);

      }

      @Override
      public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setColor(ContextCompat.getColor(requireActivity(), R.color.text_error));
      }
    }, 14, phoneLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    textViewContactInfoPhone.setText(phoneSpannable);
    textViewContactInfoPhone.setMovementMethod(LinkMovementMethod.getInstance());
  }

  /*
    Business Logic
   */
  private boolean hasPhonePermission() {
    // The permission is checked on every tap, because the user can grant or revoke it while this
    // screen is open.
    int permission = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CALL_PHONE);
    return permission == PackageManager.PERMISSION_GRANTED;
  }
}
