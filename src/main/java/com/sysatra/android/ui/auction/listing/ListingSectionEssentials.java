/*
 * Builds and refreshes the "essentials" section of an auction listing: seller, lot, contact
 * button, detail bullets, location, dealer status, bid history and the verified-checkout row. The
 * constructors run init once to inflate the layout, look up the child views and style the contact
 * button's icons. After that, update can be called any number of times with an Auction to rebind
 * every part. Host code supplies a Listener and a ContactDialog.Listener; both are read when a
 * click happens, so they may be set after update. Every dialog opened here calls update again when
 * it is dismissed, so the section shows any change made in the dialog.
 */
package com.sysatra.android.ui.auction.listing;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.sysatra.android.R;
import com.sysatra.android.core.Application;
import com.sysatra.android.core.MainActivity;
import com.sysatra.android.data.auction.CommentRepo;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.AuctionEssential;
import com.sysatra.android.network.models.auction.AuctionHistory;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.IconButton;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.core.CircleDrawable;
import com.sysatra.android.ui.core.SimpleDrawable;
import com.sysatra.android.ui.onboarding.promptdialog.OnboardingPromptDialog;
import com.sysatra.android.ui.onboarding.promptdialog.page.LoginPage;
import com.sysatra.android.ui.onboarding.promptdialog.page.RegisterPage;
import com.sysatra.android.ui.onboarding.promptdialog.page.VerifyEmailPage;
import com.sysatra.android.utilities.Shortcut;
import com.sysatra.android.utilities.ViewUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListingSectionEssentials extends LinearLayoutCompat {

	TextView textViewLot;
	TextView textViewCharges;
	Button buttonSeller;
	IconView iconViewWatchSeller;
	Button buttonLocation;
	LinearLayout layoutVerifiedCheckout;
	LinearLayout layoutLocation;
	LinearLayout linearLayout;
	TextView textViewDealer;
	LinearLayout layoutDealer;
	LinearLayout layoutHistoryHeader;
	LinearLayout layoutHistory;
	TextView textViewEntries;
	Button buttonContact;
	Button buttonHistoryViewAll;
	Button buttonHistoryViewLess;
	/**
	 * Host callbacks. The seller-watch and checkout handlers check this for null, but the history
	 * buttons call it directly, and updateHistoryView reads the expanded flag from it.
	 */
	Listener listener;
	ContactDialog.Listener contactListener;
	/**
	 * Small red circle added as the contact button's right icon; update shows it only while the
	 * comment repo holds a contact draft for this auction.
	 */
	CircleDrawable dot;
	/**
	 * One prompt field is shared by the watch icon and every contact branch, so a click is ignored
	 * while any prompt from this section is visible.
	 */
	OnboardingPromptDialog onboardingPromptDialog;

	List<String> list = Arrays.asList("other", "exterior-color", "interior-color", "wheels", "mileage", "transmission", "engine");// keys whose values are shown without a label

	public ListingSectionEssentials(Context context) {
		super(context);
		init(context, null);
	}

	public ListingSectionEssentials(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public ListingSectionEssentials(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		// Inflating with this view as the root attaches the layout's children directly to this
		// view, so each findViewById below searches that inflated tree.
		View view = LayoutInflater.from(context).inflate(R.layout.view_auction_listing_section_essentials, this);

		buttonSeller = view.findViewById(R.id.buttonSeller);
		iconViewWatchSeller = view.findViewById(R.id.iconViewWatchSeller);
		layoutVerifiedCheckout = view.findViewById(R.id.layoutVerifiedCheckout);

		// The listener field is read when the tap happens, not when the handler is attached, so a
		// later setListener call still takes effect.
		layoutVerifiedCheckout.setOnClickListener(v -> {
			if (listener != null) {
				listener.onPressVerifiedCheckout();
			}
		});
		buttonLocation = view.findViewById(R.id.buttonLocation);
		layoutLocation = view.findViewById(R.id.layoutLocation);
		linearLayout = view.findViewById(R.id.linearLayout);

		textViewDealer = view.findViewById(R.id.textViewDealer);
		layoutDealer = view.findViewById(R.id.layoutDealer);
		textViewCharges = view.findViewById(R.id.textViewCharges);
		textViewLot = view.findViewById(R.id.textViewLot);
		buttonContact = view.findViewById(R.id.buttonContact);

		// The contact icon's tint is inverted for night mode: it uses the black text colour at
		// night and the white one by day.
		IconButton iconButton = buttonContact.getLeftIcon();
		if (ViewUtil.isNightMode()) {
			iconButton.addState(0, R.drawable.contact, R.color.text_black);
		} else {
			iconButton.addState(0, R.drawable.contact, R.color.text_white);
		}
		iconButton.setVisibility(View.VISIBLE);

		layoutHistoryHeader = view.findViewById(R.id.layoutHistoryHeader);
		layoutHistory = view.findViewById(R.id.layoutHistory);
		layoutHistory.setBackground(new HistoryDrawable());
		textViewEntries = view.findViewById(R.id.textViewEntries);

		buttonHistoryViewAll = view.findViewById(R.id.buttonHistoryViewAll);
		buttonHistoryViewLess = view.findViewById(R.id.buttonHistoryViewLess);

		dot = new CircleDrawable();
		dot.setFillColor(ViewUtil.getNightColor(getContext(), R.color.red));

		buttonContact.getRightIcon().setVisibility(View.VISIBLE);
		buttonContact.getRightIcon().addState(0, dot);
		// The padding of 2dp on the left and 8dp on the bottom sets the 4dp dot beside the label
		// and lifts it toward the top.
		buttonContact.getRightIcon().setPadding(ViewUtil.dpToPx(2), 0, 0, ViewUtil.dpToPx(8));
		buttonContact.getRightIcon().setSize(ViewUtil.dpToPx(4));
		TextView textLayoutVerifiedCheckout = view.findViewById(R.id.textLayoutVerifiedCheckout);
		if(ViewUtil.isNightMode(getContext())){
			textLayoutVerifiedCheckout.setTextColor(ViewUtil.getColor(getContext(), R.color.black));
		}
	}

	public void update(UserManager user, CommentRepo commentRepo, Auction auction, boolean isWatchingSeller) {
		// Placeholder usernames such as deleted or anonymous accounts have no profile to watch. A
		// null username counts as having seller info.
		boolean noSellerInfo = (auction.postAuthorUsername != null) && (auction.postAuthorUsername.contains("DeletedUser") || auction.postAuthorUsername.contains("AnonUser"));

		buttonSeller.setText(auction.postAuthorUsername);
		buttonSeller.setOnClickListener((v) -> {
			Shortcut.toUser(auction.postAuthorUsername);
		});

		if (!noSellerInfo) {
			iconViewWatchSeller.setVisibility(VISIBLE);
			iconViewWatchSeller.setState(isWatchingSeller ? 1 : 0);

			iconViewWatchSeller.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!user.isLoggedIn()) {
						// An icon tap may already have changed the state, so two toggles leave it
						// where it was while the login prompt is shown.
						iconViewWatchSeller.toggleState();
						iconViewWatchSeller.toggleState();
						if (onboardingPromptDialog != null && onboardingPromptDialog.isVisible())
							return;

						onboardingPromptDialog = new OnboardingPromptDialog(LoginPage.ORDER);
						onboardingPromptDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
							@Override
							public void onDismiss(DialogInterface dialog) {
								// Rebinding with the original isWatchingSeller restores the icon
								// and rebuilds the handlers, which now take the logged-in branch
								// if login succeeded.
								update(user, commentRepo, auction, isWatchingSeller);
							}
						});
						onboardingPromptDialog.show();
					} else {
						// For a logged-in user the icon state is the source of truth: state 1
						// after the toggle means the user is now watching, and that value is
						// passed to the listener.
						iconViewWatchSeller.toggleState();
						boolean watchingSeller = iconViewWatchSeller.getState() == 1;
						if (listener != null) {
							listener.onSellerWatch(watchingSeller);
						}
					}
				}
			});
		} else {
			iconViewWatchSeller.setVisibility(GONE);
			buttonSeller.setHasUnderline(false);
		}

		if (auction.lot != null)
			textViewLot.setText(auction.lot.replace("#", ""));

		String buttonText = "Contact Seller";
		// Sellers cannot contact themselves, and ended auctions take no contact, so any saved
		// draft for this auction is discarded. The draft dot check further down then hides the
		// dot.
		if (user.getUsername().equals(auction.postAuthorUsername) || !auction.isLive()) {
			buttonContact.setEnabled(false);

			if (commentRepo.hasContactDraft(auction.id)) {
				commentRepo.removeContactDraft(auction.id);
			}
		} else {
			// The checks run in order, and each missing step opens the onboarding prompt at the
			// page for that step: login, then bid registration, then email verification. Only a
			// fully set-up user gets the contact dialog.
			if (!user.isLoggedIn()) {
				buttonContact.setEnabled(true);
				buttonContact.setOnClickListener(view -> {
					if (onboardingPromptDialog != null && onboardingPromptDialog.isVisible())
						return;

					onboardingPromptDialog = new OnboardingPromptDialog(LoginPage.ORDER);
					onboardingPromptDialog.setOnDismissListener(dialogInterface -> update(user, commentRepo, auction, isWatchingSeller));
					onboardingPromptDialog.show();
				});

				buttonText = "Contact Seller";
			} else if (!user.isRegisteredToBid()) {
				buttonContact.setEnabled(true);
				buttonContact.setOnClickListener(view -> {
					if (onboardingPromptDialog != null && onboardingPromptDialog.isVisible())
						return;

					onboardingPromptDialog = new OnboardingPromptDialog(RegisterPage.ORDER);
					onboardingPromptDialog.setOnDismissListener(dialogInterface -> update(user, commentRepo, auction, isWatchingSeller));
					onboardingPromptDialog.show();
				});

				buttonText = "Register to Contact Seller";
			} else if (!user.isEmailVerified()) {
				buttonContact.setEnabled(true);
				buttonContact.setOnClickListener(view -> {
					if (onboardingPromptDialog != null && onboardingPromptDialog.isVisible())
						return;

					onboardingPromptDialog = new OnboardingPromptDialog(VerifyEmailPage.ORDER);
					onboardingPromptDialog.setOnDismissListener(dialogInterface -> update(user, commentRepo, auction, isWatchingSeller));
					onboardingPromptDialog.show();
				});

				buttonText = "Verify Email to Contact Seller";
			} else {
				buttonContact.setEnabled(true);
				buttonContact.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						openContactDialog(user, commentRepo, auction, isWatchingSeller);
					}
				});

				buttonText = "Contact Seller";
			}
		}
		buttonContact.setText(buttonText);
		// This runs after the possible draft removal above, so the dot always matches the repo's
		// state at the end of this bind.
		if (commentRepo.hasContactDraft(auction.id)) {
			buttonContact.getRightIcon().setVisibility(View.VISIBLE);
		} else {
			buttonContact.getRightIcon().setVisibility(View.GONE);
		}


		String location = null;
		String dealerStatus = null;
		String dealerCharges = null;
		List<String> detailList =new ArrayList<>();

		// Entries with a null or empty value are skipped. Three keys go to their own views, and if
		// a key repeats the last value wins. All other keys become bullets in their list order,
		// with dealer charges added after them.
		if (auction.essentials != null) {
			for (AuctionEssential essential : auction.essentials) {
				if (essential.value != null && !essential.value.isEmpty()) {
					if (essential.key.equals("location"))
						location = essential.value;
					else if (essential.key.equals("private-party-or-dealer"))
						dealerStatus = essential.value;
					else if (essential.key.equals("additional-charges-from-this-dealer"))
						dealerCharges = essential.value;
					else {
						String detail = formatDetail(essential.key, essential.value);
						detailList.add(detail);
					}
				}
			}
		}

		if (location != null) {
			buttonLocation.setText(location);
			layoutLocation.setVisibility(View.VISIBLE);
		} else
			layoutLocation.setVisibility(View.GONE);

		if (dealerStatus != null) {
			textViewDealer.setText(dealerStatus);
			layoutDealer.setVisibility(View.VISIBLE);
		} else
			layoutDealer.setVisibility(View.GONE);

		if (dealerCharges != null)
			detailList.add("Additional charges from this dealer: " + dealerCharges);

		// Bullets are cleared first so that repeated binds do not pile up duplicate rows.
		linearLayout.removeAllViews();
		for (String detail : detailList) {
			linearLayout.addView(createBullet(detail));
		}

		// The click handler needs an effectively final copy of location. When location is null its
		// row is hidden, so this button cannot be tapped.
		final String finalLocation = location;
		buttonLocation.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens a maps search for the raw location text through an ACTION_VIEW intent,
				// then records the outbound URL with the analytics tracker.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("http://maps.google.com/maps?&q=%s", finalLocation)));
				v.getContext().startActivity(intent);
				((MainActivity) Application.getInstance().getActivity()).getAnalytics().trackOutBoundLink(intent.getDataString());
			}
		});

		int historyCount = auction.history != null ? auction.history.size() : 0;
		boolean showHistory = historyCount > 0;
		if (showHistory) {
			layoutHistoryHeader.setVisibility(View.VISIBLE);
			layoutHistory.setVisibility(View.VISIBLE);
			// The "view all" button is shown only for more than four entries while "view less" is
			// hidden; for long lists updateHistoryView then sets both buttons from the listener's
			// expanded flag.
			buttonHistoryViewAll.setVisibility((historyCount > 4 && (buttonHistoryViewLess.getVisibility() == View.GONE)) ? View.VISIBLE : View.GONE);

			// Gives "1 entry" for a single item and "N entries" otherwise, for example "5
			// entries".
			textViewEntries.setText(historyCount + (historyCount == 1 ? " entry" : " entries"));

			if (historyCount > 4) {
				// The expandable list and its click handlers are set up on every bind with more
				// than four entries, so the rows, label and buttons follow the latest history.
				updateHistoryView(auction.history, auction.currency);

				buttonHistoryViewAll.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						listener.onHistoryViewExpanded(true);
						updateHistoryView(auction.history, auction.currency);
					}
				});

				buttonHistoryViewLess.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						listener.onHistoryViewExpanded(false);
						updateHistoryView(auction.history, auction.currency);
					}
				});
			} else {
				// With four or fewer entries every row is shown, with no expand or collapse.
				layoutHistory.removeAllViews();
				for (AuctionHistory history : auction.history) {
					layoutHistory.addView(new HistoryView(getContext(), history, auction.currency));
				}
			}
		} else {
			layoutHistoryHeader.setVisibility(View.GONE);
			layoutHistory.setVisibility(View.GONE);
			buttonHistoryViewAll.setVisibility(View.GONE);
		}

		// The verified-checkout row is shown only when the auction reports that checkout as
		// available.
		layoutVerifiedCheckout.setVisibility(!auction.isCaramelCheckoutAvailable ? View.GONE : View.VISIBLE);
	}

	/**
	 * Draws either the first four entries or all of them, based on the listener's expanded flag,
	 * which lives outside this view and so lasts across rebinds. The caller makes sure there are
	 * more than four entries, so the loop's get calls stay within the list. For example, 7 entries
	 * collapsed show 4 rows and the label "View 3 More".
	 */
	private void updateHistoryView(final List<AuctionHistory> history, final String currency) {
		final boolean state = listener.getHistoryViewState();
		int count = state ? history.size() : 4;
		buttonHistoryViewAll.setText("View " + Math.max(0, (history.size() - 4)) + " More");
		buttonHistoryViewLess.setText("View Less");

		buttonHistoryViewAll.setVisibility(state ? View.GONE : View.VISIBLE);
		buttonHistoryViewLess.setVisibility(state ? View.VISIBLE : View.GONE);

		layoutHistory.removeAllViews();
		for (int i = 0; i < count; i++) {
			AuctionHistory view = history.get(i);
			layoutHistory.addView(new HistoryView(getContext(), view, currency));
		}
	}

	/**
	 * The dialog gets the listing's id and cleaned title along with the host's contact listener.
	 * Dismissing it rebinds the section so the draft dot and button state follow what the dialog
	 * left in the repo.
	 */
	public void openContactDialog(UserManager user, CommentRepo commentRepo, Auction auction, boolean isWatchingSeller) {
		ContactDialog dialog = new ContactDialog(getContext(), commentRepo, auction.id, auction.getCleanPostTitle());
		dialog.setListener(contactListener);
		dialog.setOnDismissListener(dialog1 -> update(user, commentRepo, auction, isWatchingSeller));
		dialog.show();
	}

	/**
	 * Keys outside the list keep their text but get a capital first letter, so key "vin" with
	 * value "X1" gives "Vin: X1", while "mileage" with "12,000" gives just "12,000".
	 */
	private String formatDetail(String key, String value) {
		if (list.contains(key)) {
			return value;
		} else {
			key = key.substring(0, 1).toUpperCase() + key.substring(1);
			return key + ": " + value;
		}
	}

	/**
	 * Each bullet is a body-styled TextView with a 4dp circle in the primary text colour as its
	 * left compound drawable. The 12dp margin is used for the side padding and for the gap between
	 * dot and text.
	 */
	private TextView createBullet(String title) {
		int bulletSize = ViewUtil.dpToPx(4);
		int bulletMargin = ViewUtil.dpToPx(12);

		TextView textView = new TextView(getContext());
		textView.setText(title);
		textView.setTextAppearance(R.style.Body1);
		textView.setPadding(bulletMargin, bulletSize, bulletMargin, bulletSize);
		CircleDrawable circleDrawable = new CircleDrawable();
		circleDrawable.setFillColor(ViewUtil.getColor(R.color.text_primary));
		circleDrawable.setBounds(0, 0, bulletSize, bulletSize);
		textView.setCompoundDrawables(circleDrawable, null, null, null);
		textView.setCompoundDrawablePadding(bulletMargin);
		return textView;
	}

	/**
	 * Callbacks from this section to its host. getHistoryViewState reports whether the history
	 * list is currently expanded.
	 */
	public interface Listener {
		void onSellerWatch(boolean isWatching);

		void onPressVerifiedCheckout();

		void onHistoryViewExpanded(boolean expanded);

		boolean getHistoryViewState();
	}

	public void setContactListener(ContactDialog.Listener contactListener) {
		this.contactListener = contactListener;
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	/**
	 * Background for the history list: a 2dp-wide red vertical bar. Its left edge is at a fixed
	 * fraction of the drawable's width, and it is inset 24dp from the top and 48dp from the
	 * bottom.
	 */
	public class HistoryDrawable extends SimpleDrawable {
		int dp2 = ViewUtil.dpToPx(2);
		int dp24 = ViewUtil.dpToPx(24);

		public HistoryDrawable() {
			setFillColor(ViewUtil.getColor(ListingSectionEssentials.this.getContext(), R.color.red));
		}

		@Override
		protected void updateOffsets() {
			// For example, with width 560 the left edge is at 100, so right is 102 at density 1.
			// With height 400 at density 1 the bar runs from 24 to 352.
			int left = (int) (0.1786 * width);
			int right = left + dp2;
			int top = dp24;
			int bottom = height - dp24 - dp24;
			rect.set(left, top, right, bottom);
		}

		@Override
		protected Path getPath(Rect rect) {
			// Traces the rectangle clockwise from its top-left corner back to the start and closes
			// it, giving a solid filled bar.
			Path path = new Path();
			path.moveTo(rect.left, rect.top);
			path.lineTo(rect.right, rect.top);
			path.lineTo(rect.right, rect.bottom);
			path.lineTo(rect.left, rect.bottom);
			path.lineTo(rect.left, rect.top);
			path.close();
			return path;
		}
	}

}
