/*
 * Builds the scrolling list of a user's won auctions: a header with the total win count, one card
 * per Bid, and a footer that shows either a view-more control or a loading spinner. Every bid row
 * is offset by one for the header, so bid i sits at position i + 1 and the footer sits at
 * bids.size() + 1. The host supplies bids and the total through setBids, a RestClient through
 * setRestClient, and a Listener that receives card taps and view-more taps. Each auction card
 * formats its prices and fees from its Bid. When the listing offers verified checkout, the card
 * fetches a checkout URL on a background thread and opens it in a browser tab.
 */
package com.sysatra.android.ui.more.wins;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.core.Application;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.AuctionComment;
import com.sysatra.android.network.models.auction.AuctionPartyContactInfo;
import com.sysatra.android.network.models.auction.CheckoutURL;
import com.sysatra.android.network.models.bids.Bid;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.CaramelValidationError;
import com.sysatra.android.ui.components.PopupDialog;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedLinearLayout;
import com.sysatra.android.ui.core.RoundedTransformation;
import com.sysatra.android.utilities.Bundler;
import com.sysatra.android.utilities.IntentBrowserUtil;
import com.sysatra.android.utilities.ViewUtil;
import com.squareup.picasso.Picasso;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import retrofit2.Response;

public class MyWinsAdapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder.
     */
    public static final int VIEWTYPE_AUCTION = 0;
    public static final int VIEWTYPE_HEADER = 1;
    public static final int VIEWTYPE_FOOTER = 2;

    /**
     * Won bids shown as cards; setBids replaces this reference wholesale rather than merging into
     * it.
     */
    List<Bid> bids = new ArrayList<>();
    /**
     * Total shown in the header, supplied by the caller separately from bids.size().
     */
    int totalWins;
    Listener listener;
    RestClient client;
    /**
     * Footer state: loading swaps the view-more control for a spinner, and hideFooter hides both.
     */
    private boolean loading = false;
    private boolean hideFooter = false;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onDialogShown();
        void onTapViewMore();
        void onViewProfile(String username);
        void onCardClick(Auction listing);
    }

    /**
     * Rebinds only the footer row, whose position is bids.size() + 1 because the header takes
     * position 0; with 3 bids the footer is position 4.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyItemChanged(bids.size() + 1);
    }
    /**
     * Unlike setLoading, this rebinds the whole list rather than just the footer row.
     */
    public void setHideFooter(boolean hide) {
        hideFooter = hide;
        notifyDataSetChanged();
    }

    public void setRestClient(RestClient client) {this.client = client;}

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Auction holders capture the client held at creation time, so a later setRestClient call
        // reaches only holders created after it.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEWTYPE_AUCTION:  {
                View view = inflater.inflate(R.layout.view_my_wins_auction, parent, false);
                return new AuctionViewHolder(view, client);
            }
            case VIEWTYPE_HEADER: {
                View view = inflater.inflate(R.layout.view_my_wins_header, parent, false);
                return new HeaderViewHolder(view);
            }
            case VIEWTYPE_FOOTER: {
                View view = inflater.inflate(R.layout.view_my_wins_footer, parent, false);
                return new FooterViewHolder(view);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Auction rows map back to bids with position - 1 to skip the header; position 1 binds
        // bids.get(0).
        int viewtype = getItemViewType(position);
        switch (viewtype){
            case VIEWTYPE_AUCTION: {
                AuctionViewHolder auctionViewHolder = (AuctionViewHolder)holder;
                Bid bid = bids.get(position - 1);
                auctionViewHolder.bind(bid);
                break;
            }
            case VIEWTYPE_HEADER: {
                HeaderViewHolder headerViewHolder = (HeaderViewHolder)holder;
                headerViewHolder.bind(totalWins);
                break;
            }
            case VIEWTYPE_FOOTER: {
                FooterViewHolder footerViewHolder = (FooterViewHolder)holder;
                footerViewHolder.bind(loading, hideFooter);
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The header is always position 0 and the footer is the slot just past the last bid;
        // everything between is an auction card.
        if (position == 0) {
            return VIEWTYPE_HEADER;
        } else if (position == bids.size() +1) {
            return VIEWTYPE_FOOTER;
        } else {
            return VIEWTYPE_AUCTION;
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields no rows at all, so neither the header nor the footer
        // appears; otherwise two extra rows frame the bids, so 3 bids give 5 items.
        if (bids == null || bids.size() == 0) return 0;
        return bids.size() + 2;
    }

    /**
     * Takes the caller's list reference and total, then rebinds every row, header included.
     */
    public void setBids(List<Bid> bids, int totalWin) {
        this.bids = bids;
        this.totalWins = totalWin;
        notifyDataSetChanged();
    }

    /**
     * Header row showing the win count and a shipping link that opens a URL from string resources
     * in a browser.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        LinearLayoutCompat layoutBaTShipping;
        TextView textViewHeaderCount;
        String countTemplate;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            layoutBaTShipping = itemView.findViewById(R.id.layoutBaTShipping);
            textViewHeaderCount = itemView.findViewById(R.id.textViewHeaderCount);
            // The template is read once per holder; bind substitutes its {count} placeholder on
            // each bind.
            countTemplate = itemView.getContext().getString(R.string.my_wins_count);

            layoutBaTShipping.setOnClickListener(view -> {
                Context context = itemView.getContext();
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(context.getString(R.string.bat_shipping_url)));
                IntentBrowserUtil.openInBrowser(context, intent);
            });
        }
        public void bind(int totalWin) {
            // Only the literal {count} token is replaced, so a totalWin of 7 puts 7 where that
            // token stood and leaves the rest of the text as is.
            String value = countTemplate.replace("{count}", "" + totalWin);
            textViewHeaderCount.setText(value);
        }
    }

    /**
     * Footer row holding the view-more control, a spinner, and a mail text with tappable links.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        LinearLayoutCompat layoutViewMore;
        TextView textViewMailBaT;
        ProgressBar progressBarLoading;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutViewMore = itemView.findViewById(R.id.layoutViewMore);
            textViewMailBaT = itemView.findViewById(R.id.textViewMailBaT);
            progressBarLoading = itemView.findViewById(R.id.progressBarLoading);

            // Without LinkMovementMethod, links inside this text would not respond to taps.
            textViewMailBaT.setMovementMethod(LinkMovementMethod.getInstance());
            // View-more only notifies the listener; the resulting loading state comes back through
            // setLoading.
            layoutViewMore.setOnClickListener(view -> {
                if (listener != null) listener.onTapViewMore();
            });

        }

        public void bind(boolean loading , boolean hideFooter) {
            // hideFooter takes precedence over loading and hides both controls; otherwise exactly
            // one of view-more and spinner is visible.
            if (hideFooter) {
                layoutViewMore.setVisibility(View.GONE);
                progressBarLoading.setVisibility(View.GONE);

            } else {
                layoutViewMore.setVisibility(loading ? View.GONE : View.VISIBLE);
                progressBarLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
            }

        }
    }

    /**
     * Card for one won bid showing title, image, winning bid, service-fee lines, end date, seller
     * info and an optional verified-checkout section.
     */
    public class AuctionViewHolder extends RecyclerView.ViewHolder {
        private RestClient client;
        private String winningBidTemplate;
        private String serviceFeeTemplate;
        private String serviceFeeTaxTemplate;
        private String serviceFeeWithTaxTemplate;
        ImageView imageViewPreview;
        TextView textViewTitle;
        TextView textViewWinningBid;
        TextView textViewBATFee;
        TextView textViewVATServiceFee, textViewBATFeeWithTax;
        TextView textViewEndDate;
        TextView textViewCaramelTitle;
        TextView textViewCaramelDescription;
        LinearLayoutCompat layoutCaramel;
        Button buttonCheckout;
        LinearLayoutCompat buttonLearnMoreVerifiedCheckout;
        RoundedLinearLayout buttonSellerInformation;
        CaramelValidationError caramelValidationError;
        /**
         * Kept so the click and checkout lambdas can reach the card's Context.
         */
        View itemView;

        public AuctionViewHolder(@NonNull View itemView, RestClient client) {
            super(itemView);
            this.client = client;
            imageViewPreview = itemView.findViewById(R.id.imageViewPreview);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            textViewWinningBid = itemView.findViewById(R.id.textViewWinningBid);
            textViewBATFee = itemView.findViewById(R.id.textViewBATFee);
            textViewVATServiceFee = itemView.findViewById(R.id.textViewVATServiceFee);
            textViewBATFeeWithTax = itemView.findViewById(R.id.textViewBATFeeWithTax);
            textViewEndDate = itemView.findViewById(R.id.textViewEndDate);
            textViewCaramelTitle = itemView.findViewById(R.id.textViewCaramelTitle);
            textViewCaramelDescription = itemView.findViewById(R.id.textViewCaramelDescription);
            layoutCaramel = itemView.findViewById(R.id.layoutCaramel);
            buttonCheckout = itemView.findViewById(R.id.buttonCheckout);
            buttonLearnMoreVerifiedCheckout = itemView.findViewById(R.id.buttonLearnMoreVerifiedCheckout);
            buttonSellerInformation = itemView.findViewById(R.id.buttonSellerInformation);
            caramelValidationError = itemView.findViewById(R.id.caramelValidationError);

            // The four amount templates are resolved once per holder; bind replaces their {amount}
            // placeholder with a formatted currency value.
            winningBidTemplate = itemView.getContext().getString(R.string.my_wins_winning_bid);
            serviceFeeTemplate = itemView.getContext().getString(R.string.my_wins_service_fee);
            serviceFeeTaxTemplate = itemView.getContext().getString(R.string.my_wins_service_fee_tax);
            serviceFeeWithTaxTemplate = itemView.getContext().getString(R.string.my_wins_service_fee_with_tax);

            this.itemView = itemView;

        }

        /**
         * A bid without a listing returns before any view is touched, so the card keeps whatever
         * it showed from its previous bind.
         */
        public void bind(Bid bid) {
            com.sysatra.android.network.models.auction.Auction listing = bid.listing;
            if (listing == null) return;

            textViewTitle.setText(listing.getCleanPostTitle());
            final String imageUrl = listing.featuredImage;
            // The image loads only for a non-empty URL, cropped to fill the preview with rounded
            // corners.
            if (!imageUrl.isEmpty())
                Picasso.get().load(imageUrl).fit().centerCrop()
                        .transform(new RoundedTransformation(8, 8, 8, 8))
                        .into(imageViewPreview);

            AuctionComment highBid = bid.highBid;
            // Every price, date and checkout binding below happens only when a high bid exists;
            // otherwise those views are cleared.
            if (highBid != null) {
                // Every amount on the card uses the listing's currency code from
                // getSafeCurrencyCode.
                String curr = listing.getSafeCurrencyCode();
                String amount = ViewUtil.formatCurrency(highBid.bidAmount, curr);
                textViewWinningBid.setText(winningBidTemplate.replace("{amount}", amount));

                // Service Fee
                float sFee = bid.serviceFee.floatValue();
                String formattedsFee = ViewUtil.formatCurrency(sFee, curr, true, true);
                String sFeeString = serviceFeeTemplate.replace("{amount}", formattedsFee);
                // The base fee line gets the paid mark only when the fee is paid and both the tax
                // and with-tax totals are present and exactly zero; when the with-tax total is
                // positive, the paid mark goes on that line instead.
                if (bid.isFeePaid && bid.serviceFeeTax != null && bid.serviceFeeTax == 0
                        && bid.serviceFeeWithTax != null && bid.serviceFeeWithTax == 0)
                    sFeeString = sFeeString + " (paid)";
                textViewBATFee.setText(sFeeString);

                // A null tax counts as 0, and the tax line is shown only for a positive amount, so
                // a zero or null tax hides it.
                double sFeeTax = bid.serviceFeeTax != null ? bid.serviceFeeTax : 0;
                if (sFeeTax > 0) {
                    // Service Fee Tax
                    String formattedsTaxField = ViewUtil.formatCurrency(sFeeTax, curr, true, true);
                    String sFeeTaxString = serviceFeeTaxTemplate.replace("{amount}", formattedsTaxField);
                    textViewVATServiceFee.setVisibility(View.VISIBLE);
                    textViewVATServiceFee.setText(sFeeTaxString);
                } else
                    textViewVATServiceFee.setVisibility(View.GONE);

                // The with-tax total follows the same rule: null or non-positive hides its line.
                double sFeeWithTax = bid.serviceFeeWithTax != null ? bid.serviceFeeWithTax : 0;
                if (sFeeWithTax > 0) {
                    // Service Fee With Tax
                    String formattedsFeeWithTax = ViewUtil.formatCurrency(sFeeWithTax, curr, true, true);
                    String sFeeWithTaxString = serviceFeeWithTaxTemplate.replace("{amount}", formattedsFeeWithTax);
                    if (bid.isFeePaid)
                        sFeeWithTaxString = sFeeWithTaxString + " (paid)";
                    textViewBATFeeWithTax.setVisibility(View.VISIBLE);
                    textViewBATFeeWithTax.setText(sFeeWithTaxString);
                } else
                    textViewBATFeeWithTax.setVisibility(View.GONE);

                @SuppressLint("SimpleDateFormat")
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                // The timestamp is multiplied by 1000 because SimpleDateFormat.format takes
                // milliseconds, so a stored 60 becomes 60000; the date is rendered month/day/year
                // with US locale.
                String endDate = sdf.format(bid.listing.meta.auctionEndsTimestamp * 1000L);
                textViewEndDate.setText(endDate);

                // The seller's details are copied into AuctionPartyContactInfo and sent as the
                // navigation bundle, flagged with is_seller set to true.
                buttonSellerInformation.setOnClickListener(view -> {
                    AuctionPartyContactInfo partyContactInfo = new AuctionPartyContactInfo();
                    partyContactInfo.name = bid.seller.name;
                    partyContactInfo.phone = bid.seller.phone;
                    partyContactInfo.email = bid.seller.email;
                    partyContactInfo.username = bid.seller.username;

                    Bundle bundle = Bundler.bundle(partyContactInfo);
                    bundle.putBoolean("is_seller", true);

                    NavController navHostController = Navigation.findNavController(view);
                    navHostController.navigate(R.id.action_my_wins_to_sellerInfomrationFragment2, bundle);
                });


                // The verified-checkout section shows only when the listing offers it; otherwise
                // it is hidden and the seller button stays visible.
                if (listing.isCaramelCheckoutAvailable) {
                    layoutCaramel.setVisibility(View.VISIBLE);

                    Context context = itemView.getContext();
                    // Checkout is enabled when the data is complete or checkout has already
                    // finished; otherwise the validation error shows and the button is disabled.
                    if (listing.isCaramelDataComplete || listing.isCaramelCheckoutComplete) {
                        caramelValidationError.setVisibility(View.GONE);
                        buttonCheckout.setEnabled(true);
                    } else {
                        caramelValidationError.setVisibility(View.VISIBLE);
                        buttonCheckout.setEnabled(false);
                    }

                    // A finished checkout shows the title, hides seller info and relabels the
                    // button for the dashboard, but the button still calls loadCheckoutURL.
                    if (listing.isCaramelCheckoutComplete) {
                        textViewCaramelTitle.setVisibility(View.VISIBLE);

                        buttonSellerInformation.setVisibility(View.GONE);

                        buttonCheckout.setText(context.getString(R.string.go_to_dashboard));

                        textViewCaramelDescription.setText(context.getString(R.string.verified_checkout_complete_summary_winner));
                    } else {
                        textViewCaramelTitle.setVisibility(View.GONE);

                        buttonSellerInformation.setVisibility(View.VISIBLE);

                        buttonCheckout.setText(context.getString(R.string.checkout));

                        textViewCaramelDescription.setText(context.getString(R.string.my_wins_caramel_checkout_description));
                    }

                    buttonLearnMoreVerifiedCheckout.setOnClickListener(view -> {
                        Uri uri = Uri.parse("https://auction-house.example/verified-checkout");
                        IntentBrowserUtil.openInBrowserTab(itemView.getContext(), uri);
                    });

                    // Each tap fetches a fresh URL instead of reusing an earlier one.
                    buttonCheckout.setOnClickListener(view -> {
                        loadCheckoutURL(listing);
                    });
                    // Adds the link-out icon, tinted black in night mode and white otherwise.
                    buttonCheckout.getRightIcon()
                            .addState(0, R.drawable.link_out, ViewUtil.isNightMode() ? R.color.black : R.color.white);
                } else {
                    layoutCaramel.setVisibility(View.GONE);
                    buttonSellerInformation.setVisibility(View.VISIBLE);
                }

            } else {
                // Without a high bid, every price and date view is cleared and the seller tap is
                // removed, so a recycled card shows no values from an earlier bid.
                textViewWinningBid.setText("");
                textViewBATFee.setText("");
                textViewVATServiceFee.setVisibility(View.GONE);
                textViewBATFeeWithTax.setVisibility(View.GONE);
                textViewEndDate.setText("");
                buttonSellerInformation.setOnClickListener(null);
                layoutCaramel.setVisibility(View.GONE);
            }

            // The title and the image both report a card tap with the bid's listing.
            textViewTitle.setOnClickListener(view -> {
                if (listener != null) listener.onCardClick(bid.listing);
            });
            imageViewPreview.setOnClickListener(view -> {
                if (listener != null) listener.onCardClick(bid.listing);
            });
        }

        /**
         * Retrofit's execute() blocks, so the request runs on a new single-thread executor. A
         * failed response or empty body shows a dialog on the UI thread, and its Try again button
         * calls this method again. The finally block resets the button's loading state on the UI
         * thread, including after that early return.
         */
        private void loadCheckoutURL(Auction listing) {
            if (listing == null || !listing.isCaramelCheckoutAvailable) return;
            buttonCheckout.setLoading(true);
            Executor appLoaderExecutor = Executors.newSingleThreadExecutor();
            appLoaderExecutor.execute(() -> {
                try {
                    // The numeric listing id is converted to a String for the request.
                    Response<CheckoutURL> checkoutURLResponse = client.getService().getCheckoutURL(listing.id + "").execute();
                    if (!checkoutURLResponse.isSuccessful() || checkoutURLResponse.body() == null) {
                        Application.getInstance().getActivity().runOnUiThread(() -> {
                            PopupDialog dialog = new PopupDialog("Checkout is temporarily unavailable",
                                    "", "Dismiss");
                            dialog.addSecondaryButton("Try again", (v) -> {
                                loadCheckoutURL(listing);
                                dialog.dismiss();
                            });
                            dialog.show();
                        });
                        return;
                    }
                    String checkoutURL = checkoutURLResponse.body().checkoutUrl;
                    // The browser tab is opened from the background thread using the card's
                    // Context.
                    IntentBrowserUtil.openInBrowserTab(itemView.getContext(), Uri.parse(checkoutURL));
                } catch (IOException e) {
                    // Network failures are only logged here; the finally block still resets the
                    // button.
                    SentryLogcatAdapter.e("AppSettingsLoader", "" + e);
                } finally {
                    Application.getInstance().getActivity().runOnUiThread(() -> buttonCheckout.setLoading(false));
                }
            });
        }
    }
}
