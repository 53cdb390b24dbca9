/*
 * Shows an auction's headline bid or status, its time remaining and two action buttons, with
 * labels and click handlers that depend on the auction's state and the viewing user's account.
 * update() stores the user, comment repo and auction. It then lays out the content area for a live
 * or finished auction, and finally runs the user-state branches that configure buttonLeft and
 * buttonRight. A live auction registers a per-auction countdown with the AuctionTimer. Each tick
 * refreshes the time text and progress bar, and when the countdown finishes update() runs again.
 * Most dialogs opened from the bar re-run update() when dismissed, so account, comment or draft
 * changes show up immediately. setConnectionIssue() flips a flag that overrides both the time
 * display and the buttons.
 */
package com.sysatra.android.ui.auction.listing;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.sysatra.android.R;
import com.sysatra.android.core.Application;
import com.sysatra.android.core.MainActivity;
import com.sysatra.android.data.auction.CommentRepo;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.AuctionComment;
import com.sysatra.android.ui.auction.listing.bidding.BiddingDialog;
import com.sysatra.android.ui.auction.listing.commenting.CommentDialog;
import com.sysatra.android.ui.auction.listing.commenting.CommentFrom;
import com.sysatra.android.ui.auction.listing.commenting.CommentType;
import com.sysatra.android.ui.auction.listing.details.DetailsDialog;
import com.sysatra.android.ui.auction.listing.sellertools.SellerToolsDialog;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.CountdownBar;
import com.sysatra.android.ui.components.PopupDialog;
import com.sysatra.android.ui.core.CircleDrawable;
import com.sysatra.android.ui.core.RoundedLinearLayout;
import com.sysatra.android.ui.onboarding.promptdialog.OnboardingPromptDialog;
import com.sysatra.android.ui.onboarding.promptdialog.page.LoginPage;
import com.sysatra.android.ui.onboarding.promptdialog.page.RegisterPage;
import com.sysatra.android.ui.onboarding.promptdialog.page.VerifyEmailPage;
import com.sysatra.android.utilities.AuctionTimer;
import com.sysatra.android.utilities.Bundler;
import com.sysatra.android.utilities.ViewUtil;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Views are looked up once in init() and changed in place by each setup method (visibility, text,
 * theme, listener). Each setup method must therefore reset anything that a previous state turned
 * on.
 */
public class BidBar extends RoundedLinearLayout {

  /**
   * Primary action button: Bid, Details, Checkout or Tools, depending on the branch update()
   * picks; it is hidden in several states.
   */
  Button buttonLeft;
  /**
   * Secondary action button: Sign Up when signed out, otherwise Comment; its right icon carries
   * the draft dot or an alert.
   */
  Button buttonRight;
  TextView textViewTime;
  /**
   * Headline slot. Each change slides the old text up and out and the new text in from below.
   */
  TextSwitcher textViewContent;
  /**
   * Caption under the headline; setupHighBid sets it to "by you!" and other branches clear it.
   */
  TextSwitcher textViewByYou;
  TextView textViewNotSignedIn;
  TextView textViewSold;
  LinearLayout layoutContent;
  LinearLayout layoutConnectionIssue;
  RoundedLinearLayout layout;
  CountdownBar progressBar;
  CommentDialog.Listener commentListener;
  BiddingDialog.Listener biddingListener;

  /**
   * Pixel sizes computed once from dp values and reused for padding and icon bounds.
   */
  int dp4 = ViewUtil.dpToPx(4);
  int dp6 = ViewUtil.dpToPx(6);
  int dp8 = ViewUtil.dpToPx(8);
  int dp10 = ViewUtil.dpToPx(10);
  int dp12 = ViewUtil.dpToPx(12);
  int dp16 = ViewUtil.dpToPx(16);
  /**
   * Set by update(); tick(), setupComment() and the dismiss callbacks read these, so update() must
   * run before any of them.
   */
  Auction auction;
  UserManager user;
  CommentRepo repo;

  int colorPaleYellow;
  int colorTextWhite;
  int colorTextSecondary;

  Drawable trophy;
  CircleDrawable dot;
  /**
   * Kept so a second tap can detect an onboarding prompt that is still visible and avoid stacking
   * another.
   */
  OnboardingPromptDialog onboardingPromptDialog;
  SellerToolsDialog sellerToolsDialog;
  /**
   * Shared countdown driver; setupLive() registers the auction under its id, and attach/detach
   * start and stop it.
   */
  AuctionTimer timer = new AuctionTimer("bid_bar");

  /**
   * Starts true; setConnectionIssue(false) makes update() show the connection banner and makes
   * tick() show "Soon".
   */
  boolean connectionStable = true;

  public BidBar(Context context) {
    super(context);
    init(context, null);
  }

  public BidBar(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    init(context, attributeSet);
  }

  public BidBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    init(context, attributeSet);
  }

  private void init(Context context, AttributeSet attributeSet) {
    // Colors are resolved here once and cached, so the switcher factory and color animators below
    // can reuse them.
    LayoutInflater inflater = LayoutInflater.from(ViewUtil.getDayContext(context));
    View view = inflater.inflate(R.layout.view_bid_bar, this);

    colorPaleYellow = ViewUtil.getNightColor(getContext(), R.color.yellow);
    colorTextWhite = ViewUtil.getNightColor(getContext(), R.color.text_white);
    colorTextSecondary = ViewUtil.getNightColor(getContext(), R.color.text_secondary);

    layout = view.findViewById(R.id.layout);
    layoutContent = view.findViewById(R.id.layoutContent);

    layoutConnectionIssue = view.findViewById(R.id.layoutConnectionIssue);
    // Tapping the offline banner explains the problem and offers a page refresh.
    layoutConnectionIssue.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        final PopupDialog dialog = new PopupDialog(
            "Connection Issue",
            "Auction information may not be up-to-date because you are offline. Missed updates "
                + "will be sent once your connection has been reestablished.\n\nTry refreshing this "
                + "page, checking your cellular or wi-fi signal, or restarting the app.",
            "Dismiss");
        dialog.addSecondaryButton("Refresh Page", new OnClickListener() {
          @Override
          public void onClick(View v) {
            // Refresh the current fragment.
            Activity activity = Application.getInstance().getActivity();
            // The dialog stays open when no activity is available; only a MainActivity can refresh
            // its current fragment.
            if (activity == null) {
              return;
            }

            if (activity instanceof MainActivity) {
              ((MainActivity) activity).refreshCurrentFragment();
            }

            dialog.dismiss();
          }
        });
        dialog.show();
      }
    });

    textViewContent = view.findViewById(R.id.textViewContent);
    // A TextSwitcher needs a factory that builds its two alternating children. Both start as
    // single-line Title3 in pale yellow, and setupLive/setupOver restyle the incoming one.
    textViewContent.setFactory(new ViewSwitcher.ViewFactory() {
      @Override
      public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setTextAppearance(R.style.Title3);
        textView.setTextColor(colorPaleYellow);
        textView.setSingleLine(true);
        return textView;
      }
    });
    // In and out animations both slide upward, so new text appears to push the old text off the
    // top.
    textViewContent.setInAnimation(getContext(), R.anim.slide_in_up);
    textViewContent.setOutAnimation(getContext(), R.anim.slide_out_up);

    textViewByYou = view.findViewById(R.id.textViewByYou);
    textViewByYou.setFactory(new ViewSwitcher.ViewFactory() {
      @Override
      public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setTextAppearance(R.style.Caption1);
        textView.setTextColor(ViewUtil.getNightColor(getContext(), R.color.text_secondary));
        textView.setSingleLine(true);
        return textView;
      }
    });
    textViewByYou.setInAnimation(getContext(), R.anim.slide_in_up);
    textViewByYou.setOutAnimation(getContext(), R.anim.slide_out_up);

    textViewNotSignedIn = view.findViewById(R.id.textViewNotSignedIn);
    textViewNotSignedIn.setTextColor(ViewUtil.getNightColor(getContext(), R.color.text_secondary));

    textViewSold = view.findViewById(R.id.textViewSold);
    textViewSold.setTextColor(ViewUtil.getNightColor(getContext(), R.color.text_secondary));

    textViewTime = view.findViewById(R.id.textViewTime);

    buttonLeft = view.findViewById(R.id.buttonLeft);
    // Registers the alert icon on the left button. It appears in the not-registered and
    // unverified-email branches, where the Bid button makes its right icon visible.
    buttonLeft.getRightIcon().addState(0, R.drawable.alert, R.color.text_white);

    buttonRight = view.findViewById(R.id.buttonRight);
    // The right button's icon is padded and shrunk to 4dp so it reads as a small badge; the red
    // dot itself is attached at the end of init().
    buttonRight.getRightIcon().setPadding(0, 0, 0, dp8);
    buttonRight.getRightIcon().setSize(dp4);

    progressBar = view.findViewById(R.id.progressBar);
    progressBar.forceNight();

    // mutate() gives this instance its own drawable state, so tinting it does not recolor other
    // uses of the same resource.
    trophy = ViewUtil.getDrawable(getContext(), R.drawable.trophy_alt);
    trophy = trophy.mutate();
    trophy.setTint(ViewUtil.getNightColor(getContext(), R.color.countdown_yellow));
    // Explicit bounds are required because setupOver uses setCompoundDrawables, which draws with
    // the drawable's existing bounds (here a 16dp square).
    trophy.setBounds(0, 0, dp16, dp16);

    dot = new CircleDrawable();
    dot.setFillColor(ViewUtil.getNightColor(getContext(), R.color.red));

    buttonRight.getRightIcon().setVisibility(View.VISIBLE);
    buttonRight.getRightIcon().addState(0, dot);
  }

  @Override
  public void setEnabled(boolean enabled) {
    // Disabling a ViewGroup does not disable its children, so both buttons are switched
    // explicitly.
    super.setEnabled(enabled);

    buttonLeft.setEnabled(enabled);
    buttonRight.setEnabled(enabled);
  }

  public void update(
      final UserManager user,
      final CommentRepo repo,
      final Auction auction) {
    this.user = user;
    this.repo = repo;
    this.auction = auction;

    // isOver is passed into the branch methods so each one can choose between Details/Checkout and
    // Bid.
    boolean isOver = !auction.isLive();
    if (!auction.isLive()) {
      setupOver();
    } else {
      setupLive();
    }

    // Must follow setupOver/setupLive, which decide whether the progress bar is visible. For
    // example, a live auction on a stable connection gets 10dp vertical padding, while a finished
    // one gets 16dp.
    if (progressBar.getVisibility() == View.VISIBLE) {
      layout.setPadding(dp12, dp10, dp12, dp10);
    } else {
      layout.setPadding(dp12, dp16, dp12, dp16);
    }

    boolean hasPostAuthor = auction.postAuthorUsername != null;
    // Order decides precedence. A connection issue overrides everything, then signed-out, then the
    // listing's own seller, then every other buyer. The seller's checkout flag is only true once
    // the auction is no longer live.
    if (!connectionStable) {
      setupConnectionIssue();
    } else if (!user.isLoggedIn()) {
      setupNotSignedIn(hasPostAuthor);
      checkLeftButtonForLastSecondBids();
    } else if (auction.postAuthorUsername != null
        && auction.postAuthorUsername.equals(user.getUsername())) {
      setupSeller(auction.isCaramelCheckoutAvailable && !auction.isLive());
      checkLeftButtonForLastSecondBids();
    } else {
      // Blacklist buttons are configured first. The branches below skip Bid and Comment setup for
      // blacklisted users, so the passive buttons set here survive.
      if (user.bidBlacklisted()) {
        setupBidBlacklisted();
      }

      if (user.commentBlacklisted()) {
        setupCommentBlacklisted();
      }

      if (!user.isRegisteredToBid()) {
        setupNotRegistered(hasPostAuthor, isOver);
        checkLeftButtonForLastSecondBids();
      } else if (!user.hasVerifiedEmail()) {
        setupEmailNotVerified(hasPostAuthor, isOver);
        checkLeftButtonForLastSecondBids();
      } else if (isCurrentWinner(auction, user) && !user.bidBlacklisted()) {
        setupHighBid(hasPostAuthor, isOver, auction.isCaramelCheckoutAvailable);
        checkLeftButtonForLastSecondBids();
      } else {
        setupRegistered(hasPostAuthor, isOver);
        checkLeftButtonForLastSecondBids();
      }
    }
  }

  /**
   * At zero seconds on a live auction, the left button is hidden whichever branch just configured
   * it. This keeps bids hidden while the result is pending.
   */
  public void checkLeftButtonForLastSecondBids(){
    if (auction.isLive() && auction.getSecondsRemaining() == 0) {
      buttonLeft.setVisibility(GONE);
    }
  }

  /**
   * Before the first update() only the flag changes; afterwards the whole bar is rebuilt with the
   * last user, repo and auction.
   */
  public void setConnectionIssue(boolean stable) {
    connectionStable = stable;
    if (auction != null) {
      update(user, repo, auction);
    }
  }

  public void openCommentDialog(
      final UserManager user,
      final CommentRepo repo,
      final Auction auction) {
    // The seller comments as TYPE_SELLER and everyone else as TYPE_BUYER. The bundle keys match
    // those built in setupComment().
    int type =
        (auction.postAuthorUsername != null && auction.postAuthorUsername.equals(user.getUsername()))
            ? CommentType.TYPE_SELLER
            : CommentType.TYPE_BUYER;

    Bundle bundle = new Bundle();
    bundle.putInt("listingId", auction.id);
    bundle.putInt("type", type);
    bundle.putInt("from", CommentFrom.FROM_LISTING);

    CommentDialog commentDialog = new CommentDialog();
    commentDialog.setListener(commentListener);
    commentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        update(user, repo, auction);
      }
    });
    commentDialog.show(bundle);
  }

  public void setupLive() {
    // The previous timer for this id is removed first, so repeated update() calls never register
    // duplicates. When meta is missing the method returns before touching any view.
    timer.removeTimer(auction.id);
    if (auction.meta == null) {
      return;
    }

    timer.addTimer(auction.id, auction.meta.auctionEndsTimestamp, new AuctionTimer.Listener() {
      @Override
      public void onTick(int id) {
        tick();
      }

      @Override
      public void onFinished(int id) {
        // When the countdown ends, update() runs again so the bar can switch to the finished
        // layout once the auction reports it is no longer live.
        update(user, repo, auction);
      }
    });

    // Clears the trophy that setupOver may have attached when this view was last showing a won
    // auction.
    textViewSold.setCompoundDrawables(null, null, null, null);
    textViewTime.setVisibility(View.VISIBLE);
    textViewSold.setVisibility(View.GONE);
    textViewByYou.setVisibility(View.VISIBLE);

    String text;
    // Picks the headline. At zero seconds it shows a pending message and hides the time, left
    // button and caption. With no bid yet it shows "Bidding Open"; otherwise it shows the
    // formatted current bid.
    if (auction.getSecondsRemaining() == 0) {
      textViewTime.setVisibility(View.INVISIBLE);
      buttonLeft.setVisibility(GONE);
      textViewByYou.setVisibility(View.GONE);
      text = "Checking for last second bids...";
    } else if (auction.currentBid == 0) {
      text = "Bidding Open";
    } else {
      text = auction.getCurrentBidText();
    }

    // The text is swapped only when it differs, so repeated updates do not replay the slide
    // animation.
    if (!((TextView) textViewContent.getCurrentView()).getText().equals(text)) {
      final TextView next = (TextView) textViewContent.getNextView();

      // Status messages use secondary-color Body2 and may wrap. Bid amounts start pale yellow and
      // fade to white after a one-second delay, which highlights a new bid.
      if (auction.currentBid == 0 || auction.getSecondsRemaining() == 0) {
        next.setTextAppearance(R.style.Body2);
        next.setTextColor(colorTextSecondary);
        next.setSingleLine(false);
      } else {
        ValueAnimator colorAnimation = ValueAnimator.ofObject(
            new ArgbEvaluator(),
            colorPaleYellow,
            colorTextWhite);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
          @Override
          public void onAnimationUpdate(ValueAnimator valueAnimator) {
            next.setTextColor((int) valueAnimator.getAnimatedValue());
          }
        });
        colorAnimation.setStartDelay(1000);
        colorAnimation.start();
      }

      textViewContent.setText(text);
    }

    // Paints the time and progress bar immediately instead of waiting for the first timer tick.
    tick();
  }

  /**
   * Called on every timer tick and once from setupLive(). Offline shows "Soon" in the error color
   * and hides the progress bar. Otherwise, less than a day left turns the time red.
   */
  public void tick() {
    if (!connectionStable) {
      textViewTime.setText("Soon");
      textViewTime.setTextColor(ViewUtil.getNightColor(R.color.text_error));
      progressBar.setVisibility(View.GONE);
    } else {
      textViewTime.setText(getTimeRemainingText(auction));

      if (auction.hasLessThanADayLeft()) {
        textViewTime.setTextColor(ViewUtil.getNightColor(R.color.text_error));
      } else {
        textViewTime.setTextColor(ViewUtil.getNightColor(R.color.text_primary));
      }

      progressBar.setVisibility(View.VISIBLE);
      progressBar.setSecondsLeft(auction.getSecondsRemaining());
    }
  }

  /**
   * Hides both buttons and the text rows. The headline, time and sold label stay as the live or
   * over setup left them.
   */
  public void setupConnectionIssue() {
    layoutConnectionIssue.setVisibility(VISIBLE);

    textViewNotSignedIn.setVisibility(GONE);
    textViewByYou.setVisibility(GONE);
    buttonLeft.setVisibility(GONE);
    buttonRight.setVisibility(GONE);
  }

  /**
   * Finished layout: the sold label replaces the time and the progress bar. The headline gets the
   * final bid text using the same yellow-to-white fade as a live bid.
   */
  public void setupOver() {
    textViewSold.setCompoundDrawables(null, null, null, null);
    textViewTime.setVisibility(View.GONE);
    textViewSold.setVisibility(View.VISIBLE);
    progressBar.setVisibility(GONE);
    textViewByYou.setVisibility(View.GONE);

    if (!((TextView) textViewContent.getCurrentView())
        .getText()
        .equals(auction.getCurrentBidText())) {
      final TextView next = (TextView) textViewContent.getNextView();
      ValueAnimator colorAnimation = ValueAnimator.ofObject(
          new ArgbEvaluator(),
          colorPaleYellow,
          colorTextWhite);
      colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
          next.setTextColor((int) valueAnimator.getAnimatedValue());
        }
      });
      colorAnimation.setStartDelay(1000);
      colorAnimation.start();

      textViewContent.setText(auction.getCurrentBidText());
    }

    // The first matching case wins: Withdrawn, then Reserve Not Met, then Sold, then Closed;
    // otherwise the label is emptied. A withdrawn auction therefore never shows its reserve
    // status.
    if (auction.isWithdrawn()) {
      textViewSold.setText("Withdrawn");
    } else if (!auction.isReserveMet()) {
      textViewSold.setText("Reserve Not Met");
    } else if (auction.isSold()) {
      if (isCurrentWinner(auction, user)) {
        // The winner sees the trophy drawable to the left of "You Won!"; other viewers see the
        // winner's name in bold.
        textViewSold.setCompoundDrawables(trophy, null, null, null);
        textViewSold.setText("You Won!");
      } else {
        textViewSold.setText(ViewUtil.format("Sold to <b>@" + getCurrentWinner(auction) + "</b>"));
      }
    } else if (auction.isClosed()) {
      textViewSold.setText("Auction Closed");
    } else {
      textViewSold.setText("");
    }
  }

  /**
   * The right button becomes a filled Sign Up that opens onboarding at the login page. Dismissing
   * it re-runs update() so a fresh login changes the bar.
   */
  public void setupNotSignedIn(boolean hasPostAuthor) {
    layoutConnectionIssue.setVisibility(GONE);
    textViewNotSignedIn.setVisibility(VISIBLE);
    // The caption is cleared only when the listing has an author; the same rule repeats in the
    // other buyer branches.
    if (hasPostAuthor) {
      textViewByYou.setText("");
    }
    buttonLeft.setVisibility(GONE);

    buttonRight.setVisibility(View.VISIBLE);
    buttonRight.setText("Sign Up");
    buttonRight.getRightIcon().setVisibility(View.GONE);
    buttonRight.setTheme(Button.THEME_FILLED, true);
    buttonRight.setPadding(dp12, dp12, dp12, dp12);
    buttonRight.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Prevents a second prompt while the current one is visible.
        if (onboardingPromptDialog != null && onboardingPromptDialog.isVisible()) {
          return;
        }

        onboardingPromptDialog = new OnboardingPromptDialog(LoginPage.ORDER);
        onboardingPromptDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialog) {
            update(user, repo, auction);
          }
        });
        onboardingPromptDialog.show();
      }
    });
  }

  /**
   * Finished auction: outlined Details opens the details dialog. Live auction: Bid with the alert
   * icon opens onboarding at the registration page.
   */
  public void setupNotRegistered(boolean hasPostAuthor, boolean isOver) {
    layoutConnectionIssue.setVisibility(GONE);
    textViewNotSignedIn.setVisibility(GONE);
    if (hasPostAuthor) {
      textViewByYou.setText("");
    }
    buttonLeft.setVisibility(View.VISIBLE);
    buttonLeft.setTheme(Button.THEME_OUTLINED, true);

    if (isOver) {
      buttonLeft.setText("Details");
      buttonLeft.getRightIcon().setVisibility(View.GONE);

      // Details gets 16dp side padding; Bid uses 14dp below because its right icon takes up extra
      // width.
      int verticalPadding = ViewUtil.dpToPx(12);
      int horizontalPadding = ViewUtil.dpToPx(16);
      buttonLeft.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
      buttonLeft.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          new DetailsDialog().show(Bundler.bundle(auction));
        }
      });
    } else {
      buttonLeft.setText("Bid");
      buttonLeft.getRightIcon().setVisibility(View.VISIBLE);

      int verticalPadding = ViewUtil.dpToPx(12);
      int horizontalPadding = ViewUtil.dpToPx(14);
      buttonLeft.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
      buttonLeft.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          if (onboardingPromptDialog != null && onboardingPromptDialog.isVisible()) {
            return;
          }

          onboardingPromptDialog = new OnboardingPromptDialog(RegisterPage.ORDER);
          onboardingPromptDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
              update(user, repo, auction);
            }
          });

          onboardingPromptDialog.show();
        }
      });
    }

    // A comment-blacklisted user keeps the passive Comment button from setupCommentBlacklisted.
    if (!user.commentBlacklisted()) {
      setupComment(CommentType.TYPE_BUYER);
    }
  }

  /**
   * Mirrors setupNotRegistered, except that live Bid opens the email-verification page with the
   * from_bid_bar flag.
   */
  public void setupEmailNotVerified(boolean hasPostAuthor, boolean isOver) {
    layoutConnectionIssue.setVisibility(GONE);
    textViewNotSignedIn.setVisibility(GONE);
    if (hasPostAuthor) {
      textViewByYou.setText("");
    }
    buttonLeft.setVisibility(View.VISIBLE);
    buttonLeft.setTheme(Button.THEME_OUTLINED, true);

    if (isOver) {
      buttonLeft.setText("Details");
      buttonLeft.getRightIcon().setVisibility(View.GONE);

      int verticalPadding = ViewUtil.dpToPx(12);
      int horizontalPadding = ViewUtil.dpToPx(16);
      buttonLeft.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
      buttonLeft.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          new DetailsDialog().show(Bundler.bundle(auction));
        }
      });
    } else {
      buttonLeft.setText("Bid");
      buttonLeft.getRightIcon().setVisibility(View.VISIBLE);

      int verticalPadding = ViewUtil.dpToPx(12);
      int horizontalPadding = ViewUtil.dpToPx(14);
      buttonLeft.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
      buttonLeft.setOnClickListener(v -> {
        if (onboardingPromptDialog != null && onboardingPromptDialog.isVisible()) {
          return;
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("from_bid_bar", true);
        onboardingPromptDialog = new OnboardingPromptDialog(VerifyEmailPage.ORDER, bundle);
        onboardingPromptDialog.setOnDismissListener(dialog -> update(user, repo, auction));

        onboardingPromptDialog.show();
      });
    }

    if (!user.commentBlacklisted()) {
      setupComment(CommentType.TYPE_BUYER);
    }
  }

  /**
   * The fully registered buyer. Finished auctions get Details; live ones get a filled Bid that
   * opens the bidding dialog with the stored biddingListener.
   */
  public void setupRegistered(boolean hasPostAuthor, boolean isOver) {
    layoutConnectionIssue.setVisibility(GONE);
    textViewNotSignedIn.setVisibility(GONE);
    buttonLeft.getRightIcon().setVisibility(View.GONE);
    if (hasPostAuthor) {
      textViewByYou.setText("");
    }

    buttonLeft.setVisibility(VISIBLE);
    if (isOver) {
      buttonLeft.setTheme(Button.THEME_OUTLINED, true);
      buttonLeft.setText("Details");

      int verticalPadding = ViewUtil.dpToPx(12);
      int horizontalPadding = ViewUtil.dpToPx(16);
      buttonLeft.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
      buttonLeft.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          new DetailsDialog().show(Bundler.bundle(auction));
        }
      });
    } else {
      // When bid-blacklisted, the text, theme and listener stay as setupBidBlacklisted set them.
      if (!user.bidBlacklisted()) {
        buttonLeft.setText("Bid");
        buttonLeft.setTheme(Button.THEME_FILLED, true);
        buttonLeft.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View v) {
            Bundle bundle = BiddingDialog.getBundle(auction.id);
            BiddingDialog biddingDialog = new BiddingDialog();
            biddingDialog.setListener(biddingListener);
            biddingDialog.show(bundle);
          }
        });
      }
    }

    if (!user.commentBlacklisted()) {
      setupComment(CommentType.TYPE_BUYER);
    }
  }

  /**
   * The current high bidder. While live, the left button is hidden, since there is nothing to bid
   * against. Once over, it shows Checkout or Details, and both open the details dialog.
   */
  public void setupHighBid(boolean hasPostAuthor, boolean isOver, boolean caramelCheckoutAvailable) {
    layoutConnectionIssue.setVisibility(GONE);
    textViewNotSignedIn.setVisibility(GONE);
    buttonLeft.getRightIcon().setVisibility(View.GONE);
    if (hasPostAuthor && !isOver && !((TextView) textViewContent.getCurrentView())
        .getText()
        .equals("by you!")) {
      textViewByYou.setText("by you!");
    }

    if (isOver) {
      // R.string.checkout when checkout is available, otherwise R.string.details.
      int textResId = caramelCheckoutAvailable
          ? R.string.checkout
          : R.string.details;
      String action = getResources().getString(textResId);

      buttonLeft.setVisibility(View.VISIBLE);
      buttonLeft.setText(action);
      buttonLeft.setTheme(Button.THEME_OUTLINED, true);

      int verticalPadding = ViewUtil.dpToPx(12);
      int horizontalPadding = ViewUtil.dpToPx(16);
      buttonLeft.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
      buttonLeft.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          new DetailsDialog().show(Bundler.bundle(auction));
        }
      });
    } else {
      buttonLeft.setVisibility(View.GONE);
    }

    if (!user.commentBlacklisted()) {
      setupComment(CommentType.TYPE_BUYER);
    }
  }

  /**
   * The listing's author. The label is Checkout when update() passed the flag (only possible after
   * the auction ends), otherwise Tools.
   */
  public void setupSeller(boolean caramelCheckoutAvailable) {
    int textResId = caramelCheckoutAvailable
        ? R.string.checkout
        : R.string.tools;
    String action = getResources().getString(textResId);

    layoutConnectionIssue.setVisibility(GONE);
    textViewNotSignedIn.setVisibility(GONE);
    // setCurrentText clears the caption without running the slide animation.
    textViewByYou.setCurrentText("");
    buttonLeft.setVisibility(View.VISIBLE);
    buttonLeft.getRightIcon().setVisibility(View.GONE);
    buttonLeft.setTheme(Button.THEME_OUTLINED, true);
    buttonLeft.setText(action);
    buttonLeft.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Live listings open seller tools through the comment listener's fragment manager, so
        // setCommentListener must be called before this tap. Finished listings open the details
        // dialog.
        if (auction.isLive()) {
          sellerToolsDialog = new SellerToolsDialog();
          Bundle bundle = Bundler.bundle(auction);
          sellerToolsDialog.setArguments(bundle);
          sellerToolsDialog.show(commentListener.getFragmentManager(), "dark_dialog_" + getId());
        } else {
          new DetailsDialog().show(Bundler.bundle(auction));
        }
      }
    });

    if (!user.commentBlacklisted()) {
      setupComment(CommentType.TYPE_SELLER);
    }
  }

  /**
   * Shows a passive Bid button that only explains the restriction.
   */
  public void setupBidBlacklisted() {
    layoutConnectionIssue.setVisibility(GONE);
    textViewNotSignedIn.setVisibility(GONE);
    buttonLeft.getRightIcon().setVisibility(View.GONE);
    textViewByYou.setText("");
    buttonLeft.setVisibility(View.VISIBLE);
    buttonLeft.setTheme(Button.THEME_PASSIVE, true);
    buttonLeft.setText("Bid");
    buttonLeft.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        new PopupDialog(
            "Bidding Restricted",
            "Your account is currently restricted from bidding.",
            "I Understand").show();
      }
    });
  }

  /**
   * The right icon shows the red dot when the repo holds a draft or media for this listing; right
   * padding shrinks from 12dp to 6dp to fit it.
   */
  public void setupComment(int type) {
    buttonRight.setVisibility(View.VISIBLE);
    buttonRight.setText("Comment");
    buttonRight.setTheme(Button.THEME_FILLED, true);
    if (repo.hasCommentDraft(auction.id) || repo.hasCommentMedia(auction.id)) {
      buttonRight.setPadding(dp12, dp12, dp6, dp12);
      buttonRight.getRightIcon().setVisibility(View.VISIBLE);
    } else {
      buttonRight.setPadding(dp12, dp12, dp12, dp12);
      buttonRight.getRightIcon().setVisibility(View.GONE);
    }

    // Read when the button is configured, not on tap; dismissing the verification prompt runs
    // update(), which rebuilds the button with the new value.
    final boolean emailVerified = user.isEmailVerified();
    if (!emailVerified) {
      // Registers the alert drawable under state 0 of the right icon, the state init() used for
      // the dot, and forces the icon visible.
      buttonRight.getRightIcon().addState(0, R.drawable.alert);
      buttonRight.getRightIcon().setPadding(dp8, 0, 0, 0);
      buttonRight.getRightIcon().setSize(18);
      buttonRight.getRightIcon().setVisibility(View.VISIBLE);
    }

    buttonRight.setOnClickListener(v -> {
      // Unverified users are sent to email verification instead of the comment dialog.
      if (!emailVerified) {
        if (onboardingPromptDialog != null && onboardingPromptDialog.isVisible()) {
          return;
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("from_bid_bar", true);
        onboardingPromptDialog = new OnboardingPromptDialog(VerifyEmailPage.ORDER, bundle);
        onboardingPromptDialog.setOnDismissListener(dialog -> update(user, repo, auction));
        onboardingPromptDialog.show();

        return;
      }

      Bundle bundle = new Bundle();
      bundle.putInt("listingId", auction.id);
      bundle.putInt("type", type);
      bundle.putInt("from", CommentFrom.FROM_LISTING);

      CommentDialog commentDialog = new CommentDialog();
      commentDialog.setListener(commentListener);
      commentDialog.setOnDismissListener(dialog -> update(user, repo, auction));
      commentDialog.show(bundle);
    });
  }

  /**
   * Passive Comment button that only shows the restriction popup.
   */
  public void setupCommentBlacklisted() {
    buttonRight.setVisibility(View.VISIBLE);
    buttonRight.setText("Comment");
    buttonRight.setPadding(dp12, dp12, dp12, dp12);
    buttonRight.getRightIcon().setVisibility(View.GONE);
    buttonRight.setTheme(Button.THEME_PASSIVE, true);
    buttonRight.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        new PopupDialog(
            "Comments Restricted",
            "Your account is currently restricted "
                + "from commenting.",
            "I Understand").show();
      }
    });
  }

  /**
   * Opens the comment dialog in edit mode with the existing comment id and text. The dismiss
   * callback re-runs update() with the fields from the last update.
   */
  public void callCommentEditingDialog(int listingId, int commentId, String oldComment) {
    Bundle bundle = new Bundle();
    bundle.putInt("listingId", listingId);
    bundle.putInt("commentId", commentId);
    bundle.putInt("type", CommentType.TYPE_EDIT);
    bundle.putInt("from", CommentFrom.FROM_LISTING);
    bundle.putString("oldComment", oldComment);

    CommentDialog commentDialog = new CommentDialog();
    commentDialog.setListener(commentListener);
    commentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        update(user, repo, auction);
      }
    });
    commentDialog.show(bundle);
  }

  public String getTimeRemainingText(Auction auction) {
    // "00:00" once no time is left. Otherwise the end timestamp, in seconds, becomes milliseconds;
    // for example 3600 becomes 3,600,000, and the 1000L keeps the product in long.
    if (!auction.hasTimeLeft()) {
      return "00:00";
    } else {
      DateTime now = DateTime.now(DateTimeZone.UTC);
      return ViewUtil.getTimeRemainingText(
          now,
          new DateTime(auction.meta.auctionEndsTimestamp * 1000L));
    }
  }

  /**
   * Prefers the explicit winner. Otherwise it scans comments for the largest bidAmount, and the
   * strict comparison keeps the earliest of tied bids. For example, bids of 50, 80, 80 by a, b, c
   * give b. With no positive bid the result is "".
   */
  String getCurrentWinner(Auction auction) {
    if (auction.currentWinner != null) {
      return auction.currentWinner.username;
    } else if (auction.comments != null) {
      int highestBid = 0;
      String winner = "";

      for (AuctionComment comment : auction.comments) {
        if (comment.bidAmount > highestBid) {
          highestBid = comment.bidAmount;
          winner = comment.username;
        }
      }

      return winner;
    } else {
      return "";
    }
  }

  /**
   * Signed-out users never match. A missing winner is compared as id 0.
   */
  boolean isCurrentWinner(Auction auction, UserManager user) {
    if (user.getUser() == null) {
      return false;
    }

    int currentWinnerId = auction.currentWinner != null ? auction.currentWinner.id : 0;
    return currentWinnerId == user.getUserId();
  }

  /**
   * Returns 0 for a null auction, a missing method or amount, or an amount that is not a whole
   * decimal number. For example, "250" gives 250 and "12.5" throws and gives 0.
   */
  public long getBridgedAmount(Auction auction) {
    if (auction == null) {
      return 0L;
    }
    if (auction.meta.madeWholeMethod == null) {
      return 0L;
    }
    if (auction.meta.madeWholeAmount == null) {
      return 0L;
    }
    try {
      return Long.valueOf(auction.meta.madeWholeAmount);
    } catch (NumberFormatException e) {
      return 0L;
    }
  }

  /**
   * True only for a parsed amount above zero; zero, negative or unparsable amounts give false.
   */
  public boolean wasBridged(Auction auction) {
    return getBridgedAmount(auction) > 0;
  }

  @Override
  protected void onAttachedToWindow() {
    // The timer runs only while the view is attached; stop() in onDetachedFromWindow is the paired
    // call.
    super.onAttachedToWindow();
    timer.start();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    timer.stop();
  }

  /**
   * Passed to every comment dialog, and also supplies the fragment manager for seller tools, so
   * set it before the bar becomes interactive.
   */
  public void setCommentListener(CommentDialog.Listener commentListener) {
    this.commentListener = commentListener;
  }

  /**
   * Handed to the bidding dialog opened from the registered buyer's Bid button.
   */
  public void setBiddingListener(BiddingDialog.Listener biddingListener) {
    this.biddingListener = biddingListener;
  }
}
