/*
 * Shows auction stats items as cards in one of two layouts, full or compact, chosen through
 * setViewType. createView inflates the layout for the current viewType, and bindView hands each
 * item to its holder's bind, which fills the image, texts, info panel and an optional country
 * chip. The holders read shared outer state at bind and click time: isLocationReady,
 * watchingEnabled, listener, plotFragment and the single onboardingPromptDialog. Setters on the
 * recycler therefore change how later binds and taps behave. Watch taps go to the listener with a
 * callback that updates both the info view and the item's isWatched flag.
 */
package com.sysatra.android.ui.auction.plot;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blongho.country_data.World;
import com.sysatra.android.R;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.stats.StatsAuction;
import com.sysatra.android.ui.components.AuctionCardView;
import com.sysatra.android.ui.components.AuctionInfoView;
import com.sysatra.android.ui.components.BaseRecycler;
import com.sysatra.android.ui.core.ChipTextView;
import com.sysatra.android.ui.onboarding.promptdialog.OnboardingPromptDialog;
import com.sysatra.android.ui.onboarding.promptdialog.page.LoginPage;
import com.sysatra.android.utilities.Bundler;
import com.sysatra.android.utilities.CountryUtils;
import com.sysatra.android.utilities.ViewUtil;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;

public class PlotRecycler extends BaseRecycler<com.sysatra.android.ui.core.ViewHolder<StatsAuction>, StatsAuction> {

    /**
     * Values for setViewType; the recycler checks only for VIEWTYPE_FULL, so any other value gets
     * the compact layout and spacing.
     */
    public static final int VIEWTYPE_FULL = 0;
    public static final int VIEWTYPE_COMPACT = 1;

    // Whether the country chip is shown on the cards
    private boolean isLocationReady = false;

    /**
     * notifyDataSetChanged rebinds every row, so chips on cards already on screen appear or
     * disappear now rather than on the next scroll.
     */
    public void setLocationReady(boolean locationReady) {
        this.isLocationReady = locationReady;
        notifyDataSetChanged();
    }

    /**
     * Read at bind time: true sends watch taps to the listener, false makes them open the login
     * prompt. setWatchingEnabled does not rebind, so cards already bound keep their old handler
     * until they are bound again.
     */
    boolean watchingEnabled = false;

    /**
     * Receives watch requests; while it is null, watch taps in enabled mode do nothing.
     */
    AuctionCardView.Listener listener;

    /**
     * Built once in init and used only by FullCard to print the item timestamp.
     */
    DateTimeFormatter formatter;

    /**
     * Target for card taps that open a listing; FullCard skips navigation while it is null.
     */
    public PlotFragment plotFragment;

    /**
     * Starts at 0, so rows use the FULL layout until setViewType is called.
     */
    int viewType;

    /**
     * Shared by every card in both layouts, so a tap while the prompt is visible does not stack a
     * second dialog.
     */
    OnboardingPromptDialog onboardingPromptDialog;
    public PlotRecycler(Context context) {
        super(context);
        init(context, null);
    }

    public PlotRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PlotRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Day and month print without zero padding, and only the last two digits of the year are
        // printed, all separated by slashes.
        this.formatter = new DateTimeFormatterBuilder()
                .appendDayOfMonth(1)
                .appendLiteral("/")
                .appendMonthOfYear(1)
                .appendLiteral("/")
                .appendTwoDigitYear(2)
                .toFormatter();
    }

    @Override
    public com.sysatra.android.ui.core.ViewHolder<StatsAuction> createView(ViewGroup parent) {
        // Inflating with attachToRoot false returns the row unattached so the list can add it
        // itself. The holder class follows the layout, so viewType must be set before rows are
        // created.
        if(viewType == VIEWTYPE_FULL) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_plot_card_full, this, false);
            return new FullCard(view);
        }
        else {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_plot_card_compact, this, false);
            return new CompactCard(view);
        }
    }

    @Override
    public void bindView(com.sysatra.android.ui.core.ViewHolder<StatsAuction> holder, StatsAuction item) {
        holder.bind(item);
    }

    /**
     * Stores the type before changing the spacing and calling forceRefresh, so any rows built
     * afterwards through createView get the new layout. The full layout uses item spacing on all
     * four sides, and the compact one uses none.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
        if(viewType == VIEWTYPE_FULL) {
            setRecyclerDecoration(0, 24);
            setItemDecoration(12, 24, 12, 24);
        }
        else {
            setRecyclerDecoration(24, 24);
            setItemDecoration(0, 0, 0, 0);
        }
        forceRefresh();
    }

    // Shows the flag and code of the country, or "International" when none is given
    private void setCountryChip(String countryCodeAlpha3, ChipTextView chipCountry) {
        // The match ignores case, so null, an empty string or "international" in any casing all
        // give the International chip. The flag is given explicit 16x12 dp bounds because
        // setCompoundDrawables draws using the drawable's own bounds. If no flag drawable comes
        // back, the code text is still set. VISIBLE is set at the end because a card bound while
        // location was not ready hid the chip.
        boolean international = "international".equalsIgnoreCase(countryCodeAlpha3);
        if (countryCodeAlpha3 != null && !countryCodeAlpha3.isEmpty() && !international) {
            Drawable flag = ContextCompat.getDrawable(getContext(), World.getFlagOf(countryCodeAlpha3));
            if (flag != null) {
                flag.setBounds(0, 0, ViewUtil.dpToPx(16), ViewUtil.dpToPx(12));
                chipCountry.setCompoundDrawables(flag, null, null, null);
            }
            chipCountry.setFixedRadius(false);
            chipCountry.setText(CountryUtils.get3LetterCountryCode(countryCodeAlpha3));
        } else {
            chipCountry.setFixedRadius(true);
            chipCountry.setText("International");
            chipCountry.setCompoundDrawables(null, null, null, null);
        }
        chipCountry.setVisibility(View.VISIBLE);
    }

    /**
     * Larger card that adds a date line and loads a thumbnail URL instead of the raw image URL.
     */
    public class FullCard extends com.sysatra.android.ui.core.ViewHolder<StatsAuction> {

        com.sysatra.android.ui.core.ImageView imageView;
        com.sysatra.android.ui.core.ChipTextView chipCountry;
        TextView textViewHeader;
        TextView textViewStatus;
        TextView textViewDate;
        AuctionInfoView info;

        public FullCard(View itemView) {
            super(itemView);
            imageView = (com.sysatra.android.ui.core.ImageView) itemView.findViewById(R.id.imageView);
            chipCountry = (com.sysatra.android.ui.core.ChipTextView) itemView.findViewById(R.id.chipCountry);
            textViewHeader = (TextView) itemView.findViewById(R.id.textViewHeader);
            textViewStatus = (TextView) itemView.findViewById(R.id.textViewStatus);
            textViewDate = (TextView) itemView.findViewById(R.id.textViewDate);
            info = (AuctionInfoView) itemView.findViewById(R.id.info);
        }

        /**
         * The disabled check runs before the null-item check, so a disabled placeholder row works
         * with a null item. Alpha and info visibility are restored on the enabled path because
         * holders are reused after being dimmed.
         */
        public void bind(StatsAuction item) {
            if(!isEnabled()) {
                itemView.setAlpha(0.5f);
                imageView.remove();
                textViewHeader.setText(null);
                textViewStatus.setText(null);
                textViewDate.setText(null);
                info.setVisibility(View.INVISIBLE);
                return;
            }
            itemView.setAlpha(1.0f);
            info.setVisibility(View.VISIBLE);

            if(item == null) return;

            // format image url for thumbnail
            String image = item.image;
            int ix = image.indexOf("?");
            String thumbnail = ix >= 0 ? image.substring(0, ix) : image;
            imageView.load(thumbnail);

            textViewHeader.setText(item.getCleanTitle());
            textViewStatus.setText(item.sub);
            String date = formatter.print(item.timestamp);
            textViewDate.setText(date);

            info.set(item);

            // GONE rather than INVISIBLE, so a hidden chip takes no space on the card.
            if (isLocationReady) {
                setCountryChip(item.countryCodeAlpha3, chipCountry);
            } else {
                chipCountry.setVisibility(View.GONE);
            }

            if(watchingEnabled) {
                info.setOnWatchClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener == null) return;

                        // Asks for the opposite of the current isWatched. ERROR redraws the
                        // previous state, and LOADING shows the spinner. Any other state stores
                        // the result on the item, so the next tap requests the reverse. item is
                        // the one captured by this bind.
                        listener.onWatchRequested(item.id, !item.isWatched, state -> {
                            if (state == WatchingRepo.STATE.ERROR) {
                                info.setWatched(item.isWatched, true);
                                return;
                            } else if (state == WatchingRepo.STATE.LOADING) {
                                info.setLoadingWatched(true);
                            } else {
                                boolean watched = state == WatchingRepo.STATE.TRUE;
                                info.setWatched(watched, true);
                                item.isWatched = watched;
                            }
                        });
                    }
                });
            }
            else {
                info.setOnWatchClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the toggle first, since without watching enabled the tap only
                        // leads to the login prompt. No new prompt is shown while one is visible.
                        info.setWatched(false);
                        if(onboardingPromptDialog != null && onboardingPromptDialog.isVisible()) {
                            return;
                        }
                        onboardingPromptDialog = new OnboardingPromptDialog(LoginPage.ORDER);
                        onboardingPromptDialog.show();
                    }
                });
            }

            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!isEnabled()) return;

                    // Only the id and post status are carried into the listing bundle; the listing
                    // screen gets nothing else from the stats item.
                    Auction auction = new Auction();
                    auction.id = item.id;
                    auction.postStatus = item.status;
                    Bundle bundle = Bundler.bundle(auction);
                    if(plotFragment != null) {
                        plotFragment.navigateToListing(bundle);
                    }
                }
            });
        }
    }

    /**
     * Same bind flow as FullCard but without a date, and it loads item.image whole, keeping any
     * query string.
     */
    public class CompactCard extends com.sysatra.android.ui.core.ViewHolder<StatsAuction> {

        com.sysatra.android.ui.core.ImageView imageView;
        com.sysatra.android.ui.core.ChipTextView chipCountry;
        TextView textViewHeader;
        TextView textViewStatus;
        AuctionInfoView info;

        public CompactCard(View itemView) {
            super(itemView);
            imageView = (com.sysatra.android.ui.core.ImageView) itemView.findViewById(R.id.imageView);
            chipCountry = (com.sysatra.android.ui.core.ChipTextView) itemView.findViewById(R.id.chipCountry);
            textViewHeader = (TextView) itemView.findViewById(R.id.textViewHeader);
            textViewStatus = (TextView) itemView.findViewById(R.id.textViewStatus);
            info = (AuctionInfoView) itemView.findViewById(R.id.info);
        }

        public void bind(StatsAuction item) {
            if(!isEnabled()) {
                itemView.setAlpha(0.5f);
                imageView.remove();
                textViewHeader.setText(null);
                textViewStatus.setText(null);
                info.setVisibility(View.INVISIBLE);
                return;
            }
            itemView.setAlpha(1.0f);
            info.setVisibility(View.VISIBLE);

            if(item == null) return;

            // The whole URL, query string included, unlike FullCard's thumbnail.
            imageView.load(item.image);

            textViewHeader.setText(item.getCleanTitle());
            textViewStatus.setText(item.sub);

            info.set(item);

            if (isLocationReady) {
                setCountryChip(item.countryCodeAlpha3, chipCountry);
            } else {
                chipCountry.setVisibility(View.GONE);
            }

            if(watchingEnabled) {
                info.setOnWatchClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener == null) return;

                        // Same toggle and rollback flow as FullCard: on ERROR the view shows the
                        // unchanged isWatched, and only a final state updates the item.
                        listener.onWatchRequested(item.id, !item.isWatched, state -> {
                            if (state == WatchingRepo.STATE.ERROR) {
                                info.setWatched(item.isWatched, true);
                                return;
                            } else if (state == WatchingRepo.STATE.LOADING) {
                                info.setLoadingWatched(true);
                            } else {
                                boolean watched = state == WatchingRepo.STATE.TRUE;
                                info.setWatched(watched, true);
                                item.isWatched = watched;
                            }
                        });
                    }
                });

            }
            else {
                info.setOnWatchClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same as FullCard, and it uses the same shared dialog field, so a prompt
                        // opened from either layout blocks another.
                        info.setWatched(false);
                        if(onboardingPromptDialog != null && onboardingPromptDialog.isVisible()) {
                            return;
                        }
                        onboardingPromptDialog = new OnboardingPromptDialog(LoginPage.ORDER);
                        onboardingPromptDialog.show();
                    }
                });
            }

            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!isEnabled()) return;

                    // Builds the same minimal Auction as FullCard, with the id and post status
                    // only.
                    Auction auction = new Auction();
                    auction.id = item.id;
                    auction.postStatus = item.status;
                    Bundle bundle = Bundler.bundle(auction);
                    plotFragment.navigateToListing(bundle);
                }
            });
        }

    }

    public void setWatchingEnabled(boolean watchingEnabled) {
        this.watchingEnabled = watchingEnabled;
    }

    public void setListener(AuctionCardView.Listener listener) {
        this.listener = listener;
    }
}
