/*
 * Builds the More screen and keeps it in step with the user's sign-in state. onCreateView inflates
 * the layout, stores the views in fields and attaches click handlers that navigate, open dialogs
 * or sign out. onCreate registers an observer on the logged-in flag that shows or hides sections
 * and sets the top bar title. onStart asks the user manager to refresh that flag. The observer
 * depends on the view fields already being set, and the onboardingPromptDialog field is shared by
 * three click handlers so that only one prompt is open at a time.
 */
package com.sysatra.android.ui.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.gridlayout.widget.GridLayout;
import androidx.navigation.Navigation;

import com.sysatra.android.R;
import com.sysatra.android.core.MainActivity;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.network.models.jwt.JwtUser;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.SignInCTA;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.ui.core.ButtonLayout;
import com.sysatra.android.ui.core.RippleLinearLayout;
import com.sysatra.android.ui.core.RoundedLinearLayout;
import com.sysatra.android.ui.more.feedback.FeedbackPromptDialog;
import com.sysatra.android.ui.onboarding.OnboardingManager;
import com.sysatra.android.ui.onboarding.promptdialog.OnboardingPromptDialog;
import com.sysatra.android.ui.onboarding.promptdialog.page.RegisterPage;
import com.sysatra.android.ui.onboarding.promptdialog.page.VerifyEmailPage;

import javax.inject.Inject;

public class MoreFragment extends Hilt_MoreFragment<MoreViewModel> {
	// Views
	SignInCTA signInCTA;

	/**
	 * Only the logged-in observer switches the scroll view and grid below between visible and
	 * gone; onCreateView gives the buttons their click handlers.
	 */
	HorizontalScrollView horizontalScrollViewFullLoginOptions;
	GridLayout gridLayoutLoginRegisterToBid;
	RoundedLinearLayout buttonRegisteredMyWins;
	RoundedLinearLayout buttonRegisteredMyListings;
	RoundedLinearLayout buttonRegisteredMyComments;
	Button buttonRegisterToBid;
	RoundedLinearLayout buttonNotRegisterMyComments;

	LinearLayout linearLayoutLoginOptions;

	RippleLinearLayout buttonNotificationSettings;
	RippleLinearLayout buttonSendFeedback;
	RippleLinearLayout buttonAccountInformation;
	RippleLinearLayout buttonWatchSettings;
	RippleLinearLayout buttonLegalPrivacy;
	RippleLinearLayout buttonLogout;

	ButtonLayout buttonLayoutHowItWorks;
	ButtonLayout buttonLayoutBidderFAQ;
	ButtonLayout buttonLayoutSellerFAQ;
	ButtonLayout buttonLayoutAllFAQ;

	// Dialogs
	OnboardingPromptDialog onboardingPromptDialog;
    /**
     * Hilt fills both injected fields when the fragment attaches, which happens before onCreate,
     * so the observer can use userManager straight away.
     */
    @Inject
    UserManager userManager;
    @Inject
	OnboardingManager onboardingManager;

	// Other View Fields
	TextView appVersion;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The fragment itself is the lifecycle owner, and LiveData delivers only while its owner
		// is at least started; onCreateView runs before onStart, so every view field below is set
		// before the first callback.
		userManager.getLoggedInObservable().observe(this, loggedIn -> {
			TopNavBar.Config navBarConfig = new TopNavBar.Config().setCollapsible(0);
			JwtUser currentUser = userManager.getUser();

			// A true flag is not enough on its own: if getUser returns null, the code takes the
			// signed-out branch and the title reads "More".
			if (loggedIn && currentUser != null) {
				navBarConfig = navBarConfig.setTitle("Hi, " + currentUser.displayName)
						.enableNotification();

				signInCTA.setVisibility(View.GONE);


				// The checks run in order, so registration comes before email. A user who is
				// neither registered nor confirmed sees "Register to Bid". Only a user who is both
				// registered and confirmed gets the full scroll row.
				if (!currentUser.registeredToBid) {
					horizontalScrollViewFullLoginOptions.setVisibility(View.GONE);
					gridLayoutLoginRegisterToBid.setVisibility(View.VISIBLE);

					buttonRegisterToBid.setText("Register to Bid");
					buttonRegisterToBid.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// If a prompt is already showing, the tap does nothing, so repeated
							// taps cannot stack dialogs. Otherwise the field is replaced with a
							// new dialog.
							if (onboardingPromptDialog != null && onboardingPromptDialog.isVisible()) {
								return;
							}
							// The dialog opens at the registration page rather than at its default
							// start.
							onboardingPromptDialog = new OnboardingPromptDialog(RegisterPage.ORDER);
							onboardingPromptDialog.show();
						}
					});
				}
				else if (!currentUser.emailConfirmed) {
					horizontalScrollViewFullLoginOptions.setVisibility(View.GONE);
					gridLayoutLoginRegisterToBid.setVisibility(View.VISIBLE);

					buttonRegisterToBid.setText("Verify Email to Bid");
					buttonRegisterToBid.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (onboardingPromptDialog != null && onboardingPromptDialog.isVisible()) {
								return;
							}
							onboardingPromptDialog = new OnboardingPromptDialog(VerifyEmailPage.ORDER);
							onboardingPromptDialog.show();
						}
					});
				}
				else {
					horizontalScrollViewFullLoginOptions.setVisibility(View.VISIBLE);
					gridLayoutLoginRegisterToBid.setVisibility(View.GONE);
				}

				// The signed-out branch hides logout, account information and notification
				// settings, but the app version stays visible in both cases.
				buttonLogout.setVisibility(View.VISIBLE);
				appVersion.setVisibility(View.VISIBLE);
				buttonAccountInformation.setVisibility(View.VISIBLE);
				buttonNotificationSettings.setVisibility(View.VISIBLE);
			}
			else {
				navBarConfig = navBarConfig.setTitle("More");

				signInCTA.setVisibility(View.VISIBLE);

				horizontalScrollViewFullLoginOptions.setVisibility(View.GONE);
				gridLayoutLoginRegisterToBid.setVisibility(View.GONE);

				buttonLogout.setVisibility(View.GONE);
				appVersion.setVisibility(View.VISIBLE);
				buttonAccountInformation.setVisibility(View.GONE);
				buttonNotificationSettings.setVisibility(View.GONE);
			}

			// topNavBar comes from the base class and is expanded before the new title and
			// notification setting are applied.
			topNavBar.expand(false);
			topNavBar.setConfig(navBarConfig);
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.fragment_more, container, false);


        signInCTA = view.findViewById(R.id.signInCTA);

		horizontalScrollViewFullLoginOptions = view.findViewById(R.id.horizontalScrollViewFullLoginOptions);
		gridLayoutLoginRegisterToBid = view.findViewById(R.id.gridLayoutLoginRegisterToBid);
        buttonRegisteredMyWins = view.findViewById(R.id.buttonRegisteredMyWins);
		buttonRegisteredMyListings = view.findViewById(R.id.buttonRegisteredMyListings);
		buttonRegisteredMyComments = view.findViewById(R.id.buttonRegisteredMyComments);
		buttonRegisterToBid = view.findViewById(R.id.buttonRegisterToBid);
		buttonNotRegisterMyComments = view.findViewById(R.id.buttonNotRegisterMyComments);

        buttonLayoutHowItWorks = view.findViewById(R.id.buttonLayoutHowItWorks);
        buttonLayoutBidderFAQ = view.findViewById(R.id.buttonLayoutBidderFAQ);
        buttonLayoutSellerFAQ = view.findViewById(R.id.buttonLayoutSellerFAQ);
        buttonLayoutAllFAQ = view.findViewById(R.id.buttonLayoutAllFAQ);

		linearLayoutLoginOptions = view.findViewById(R.id.linearLayoutLoginOptions);

		buttonNotificationSettings = view.findViewById(R.id.buttonNotificationSettings);
		buttonSendFeedback = view.findViewById(R.id.buttonSendFeedback);
		buttonAccountInformation = view.findViewById(R.id.buttonAccountInformation);
		buttonWatchSettings = view.findViewById(R.id.buttonWatchSettings);
		buttonLegalPrivacy = view.findViewById(R.id.buttonLegalPrivacy);
		buttonLogout = view.findViewById(R.id.buttonLogout);

        appVersion = view.findViewById(R.id.appVersion);
        String appVersionText = getString(R.string.more_app_version);
        // The {version} token in the string resource is replaced with the literal written here;
        // nothing reads the version from the package.
        String appVersionString = appVersionText.replace("{version}", "1.3.6-1");
        appVersion.setText(appVersionString);

		// The sign-in prompt starts at the dialog's default page. It is the only prompt here with
		// a dismiss listener.
		signInCTA.getButton().setOnClickListener(v -> {
			if (onboardingPromptDialog != null && onboardingPromptDialog.isVisible()) {
				return;
			}

			onboardingPromptDialog = new OnboardingPromptDialog();
			onboardingPromptDialog.setOnDismissListener(dialog -> {
				// When the dialog closes, the follow-up popups run only if the user is now logged
				// in; cancelling a sign-in does nothing.
				if (userManager.isLoggedIn()) {
					showWelcomePopupIfNeeded();
					showLockedOutRequiredViewIfNeeded();
				}
			});
			onboardingPromptDialog.show();
		});

		buttonRegisteredMyWins.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// getView() returns this fragment's root view, which exists whenever one of its
				// buttons can be tapped, so the nav controller lookup succeeds.
				Navigation.findNavController(getView()).navigate(R.id.action_more_to_my_wins);
			}
		});

		buttonRegisteredMyListings.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Navigation.findNavController(getView()).navigate(R.id.action_more_to_my_sell);
			}
		});

		buttonRegisteredMyComments.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Navigation.findNavController(getView()).navigate(R.id.action_more_to_my_comments);
			}
		});

		buttonNotRegisterMyComments.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This button goes to the same comments destination as the comments button shown
				// to registered users.
				Navigation.findNavController(getView()).navigate(R.id.action_more_to_my_comments);
			}
		});

		buttonLayoutHowItWorks.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Navigation.findNavController(getView()).navigate(R.id.action_more_to_how_bat_works);
			}
		});
		
		buttonLayoutBidderFAQ.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Navigation.findNavController(getView()).navigate(R.id.action_more_to_bidder_faq);
			}
		});

		buttonLayoutSellerFAQ.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Navigation.findNavController(getView()).navigate(R.id.action_more_to_seller_faq);
			}
		});

		buttonLayoutAllFAQ.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Navigation.findNavController(getView()).navigate(R.id.action_more_to_faq);
			}
		});

		buttonNotificationSettings.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Navigation.findNavController(getView()).navigate(R.id.action_more_to_notification_settings);
			}
		});

		buttonSendFeedback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new feedback dialog is built on each tap, and no field keeps a reference to
				// it.
				new FeedbackPromptDialog().show();
			}
		});

		buttonAccountInformation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Navigation.findNavController(getView()).navigate(R.id.action_more_to_account_info);
			}
		});

		buttonLegalPrivacy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Navigation.findNavController(getView()).navigate(R.id.action_more_to_legal);
			}
		});

		buttonLogout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This handler changes no views; the screen is laid out only by the logged-in
				// observer set up in onCreate.
				userManager.signOut();
			}
		});


		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
        // Each time the screen starts, it expands the inherited bottom bar and refreshes the login
        // state.
        bottomNavBar.expand(false);
        userManager.refreshLoggedIn();
	}

	private void showWelcomePopupIfNeeded() {
		FragmentActivity activity = getActivity();
		// getActivity() returns null once the fragment is detached, and instanceof is false for
		// null, so these helpers do nothing when the host is missing or is another activity.
		if (activity instanceof MainActivity) {
			((MainActivity) activity).showWelcomePopupIfNeeded();
		}
	}

	private void showLockedOutRequiredViewIfNeeded() {
		FragmentActivity activity = getActivity();
		if (activity instanceof MainActivity) {
			((MainActivity) activity).showLockedOutRequiredViewIfNeeded();
		}
	}

}
