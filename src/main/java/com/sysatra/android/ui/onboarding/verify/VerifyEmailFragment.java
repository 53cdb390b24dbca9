/*
 * Shows the email verification screen during onboarding and moves on once the user's email is
 * confirmed. It watches the user from UserManager: an unconfirmed user triggers an automatic
 * resend through VerifyEmailViewModel, skipped when that email was already sent for. A confirmed
 * user locks the buttons and schedules onNavigateNext, which hands control to OnboardingManager
 * after 3000 ms. Buttons resend manually with an "Email sent!" hint, open the edit screen, or go
 * to home, and the help link copies the support address. The back key is swallowed, and
 * ARG_FROM_BID_BAR switches to comment-specific copy.
 */
package com.sysatra.android.ui.onboarding.verify;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.sysatra.android.R;
import com.sysatra.android.network.models.jwt.JwtUser;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.Hint;
import com.sysatra.android.ui.components.LinkTextView;
import com.sysatra.android.utilities.HintProvider;
import com.sysatra.android.utilities.NavbarProvider;
import com.sysatra.android.utilities.ViewUtil;

import javax.inject.Inject;

/*
 * Also See OnboardingManager
 */
public class VerifyEmailFragment extends Hilt_VerifyEmailFragment {

    /**
     * Boolean argument key; when true, updateCopyIfNeeded swaps in the comment-specific title and
     * template.
     */
    public static final String ARG_FROM_BID_BAR = "from_bid_bar";

    /**
     * Body text holding the {%email} placeholder; it is reset in onCreateView and filled in each
     * time a user is shown.
     */
    String emailTemplate;
    TextView textViewTitle;
    TextView textViewEmail;
    public Button buttonSkip;
    Button buttonResend;
    Button buttonEditEmail;
    LinkTextView textViewHelp;
    Hint copiedHint;

    /**
     * Bound to the looper of the thread that constructs the fragment; it posts the delayed
     * navigation for the confirmed state.
     */
    Handler confirmHandler = new Handler();

    @Inject
    NavbarProvider navbarProvider;
    @Inject
    HintProvider hintProvider;

    VerifyEmailViewModel viewModel;

    @Override
    public void onNavigateNext() {
        viewModel.onboardingManager.handleNavigation();
    }

    /**
     * Kept as a single instance so removeCallbacks can cancel exactly the pending navigation.
     */
    Runnable navigationRunnable = new Runnable() {
        @Override
        public void run() {
            onNavigateNext();
        }
    };

    public void onEditEmail(){
        Navigation.findNavController(getView()).navigate(R.id.action_global_verify_email_edit);
    }

    public void onResendEmail(boolean showHint){
        if(showHint) hintProvider.showMessage("Email sent!");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(VerifyEmailViewModel.class);
        // Runs only while the fragment is started, and null users are ignored.
        viewModel.userManager.getUserObservable().observe(this,newUser -> {
            if(newUser == null){
                return;
            }

            textViewEmail.setText(emailTemplate.replace("{%email}",newUser.email));

            if(newUser.emailConfirmed){
                buttonResend.setEnabled(false);
                buttonEditEmail.setEnabled(false);
                buttonSkip.setVisibility(View.GONE);
                // Waits 3000 ms on the confirmed state before moving on; the runnable is
                // removed when the view goes away.
                confirmHandler.removeCallbacks(navigationRunnable);
                confirmHandler.postDelayed(navigationRunnable,3000);
            } else {
                // Automatic resend: passing false makes the ViewModel skip it when this email
                // already got one, and no hint is shown.
                viewModel.resendEmailVerification(false);
            }
        });

        // The default false is delivered when the fragment starts, so no hint appears until a
        // user-initiated resend succeeds.
        viewModel.showEmailResendHint.observe(this,newState -> {
            onResendEmail(newState);
        });

    }

   @Override
   public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding_verify_email,container,false);

        // reset
       emailTemplate = getString(R.string.onb_verify_email_desc_1);

       buttonSkip = view.findViewById(R.id.buttonSkip);
       buttonSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip leaves onboarding by selecting the home tab rather than popping this
                // screen.
                navbarProvider.getBottomNavBar().selectHome();
            }
        });

        textViewTitle = view.findViewById(R.id.textViewTitle);
        textViewEmail = view.findViewById(R.id.textViewEmail);

        buttonResend = view.findViewById(R.id.buttonResend);
        buttonResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.resendEmailVerification(true); // user initiated
            }
        });

        buttonEditEmail = view.findViewById(R.id.buttonEditEmail);
        buttonEditEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onEditEmail();
            }
        });

        String text = "Having trouble? Email us at <a href='any'>" + getString(R.string.onb_email_bat) +"</a> with any questions";

        textViewHelp = view.findViewById(R.id.textViewHelp);

        // A tap copies the support address, shows copiedHint and hides it 3000 ms later.
        // copiedHint is assigned further down, which works because the click can only happen after
        // onCreateView returns.
        textViewHelp.setSpanText(text,new LinkTextView.ClickSpan() {

            @Override
            public void onClick(View view) {
                String textToClipboard = getString(R.string.onb_email_bat);
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The address serves as both the clip label and the clip text.
                ClipData clip = ClipData.newPlainText(textToClipboard, textToClipboard);
                clipboard.setPrimaryClip(clip);

                Runnable tapRunnable = ()->{
                    copiedHint.hide();
                };

                copiedHint.show();

                // Posted on the hint view itself, and repeated taps queue one hide each.
                copiedHint.postDelayed(tapRunnable,3000);
            }
        });
        // LinkMovementMethod makes the span in the TextView respond to taps.
        textViewHelp.setMovementMethod(LinkMovementMethod.getInstance());

        // Converts 6 dp of vertical and 24 dp of horizontal padding to pixels for setPadding.
        int height = ViewUtil.dpToPx(6);
        int padding = ViewUtil.dpToPx(24);

        copiedHint = view.findViewById(R.id.copiedHint);
        copiedHint.setPadding(padding,height,padding,height);

        // Must run after textViewTitle is bound and after the template reset above, since it
        // overwrites both.
        updateCopyIfNeeded();

        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if(isDialogMode()) return;

        // An enabled callback with an empty body consumes back presses while this fragment is
        // started, so back does nothing on this screen.
        OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {

            @Override
            public void handleOnBackPressed() {

            }
        };

        requireActivity().getOnBackPressedDispatcher().addCallback(this,backPressedCallback);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Fills in the email from the cached user at once instead of waiting for the observer's
        // first delivery.
        JwtUser currentUser = viewModel.userManager.getUser();
        if(currentUser != null){
            textViewEmail.setText(emailTemplate.replace("{%email}",currentUser.email));
        }

        // load() asks UserManager for account info, and its listener ignores every outcome.
        viewModel.load();

        if(isDialogMode()) return;

        navbarProvider.hideNavBar();
    }

    @Override
    public void onDestroyView() {
        confirmHandler.removeCallbacks(navigationRunnable);
        super.onDestroyView();
    }

    @Override
    public boolean isDialogMode() {
        // Always false, so onAttach and onStart never take their early return in this class.
        return false;
    }

    /**
     * Replaces the template and title only when ARG_FROM_BID_BAR is true; missing arguments or
     * false keep the standard copy.
     */
    public void updateCopyIfNeeded(){

        // comments bid
        if(getArguments() != null && getArguments().getBoolean(ARG_FROM_BID_BAR, false)){
            emailTemplate = getString(R.string.onb_verify_email_comment_desc1);
            textViewTitle.setText(getString(R.string.onb_verify_email_comment_header));
        }


    }

}
