/*
 * Binds one Keyword to a browse card: an image through Picasso, the name, and a favorite icon
 * reflecting isWatched. When watching is enabled, tapping the icon sends a watch request through
 * the adapter's listener and redraws the icon from the returned states. Otherwise the tap opens
 * the onboarding login prompt. Tapping the card opens another browse screen for "makes" keywords
 * and the overview screen for all other types. setWatchingEnabled and setListener must be called
 * before bind, because bind reads them when it attaches the icon's click handler.
 */
package com.sysatra.android.ui.auction.browse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;

import com.sysatra.android.R;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.models.auction.keyword.Keyword;
import com.sysatra.android.ui.components.IconButton;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.ViewHolder;
import com.sysatra.android.ui.onboarding.promptdialog.OnboardingPromptDialog;
import com.sysatra.android.ui.onboarding.promptdialog.page.LoginPage;
import com.squareup.picasso.Picasso;

public class BrowseViewHolder extends ViewHolder<Keyword> {
    ImageView imageView;
    TextView textView;
    IconButton iconViewFavorite;
    IconView iconViewArrow;
    BrowseAdapter.WatchListener watchListener;
    /**
     * Kept so that repeated taps while the prompt is visible don't open a second one.
     */
    OnboardingPromptDialog onboardingPromptDialog;


    boolean watchingEnabled = false;

    public BrowseViewHolder(@NonNull View view) {
        super(view);
        imageView = view.findViewById(R.id.imageView);
        textView = view.findViewById(R.id.textView);
        iconViewFavorite = view.findViewById(R.id.iconViewFavorite);
        iconViewArrow = view.findViewById(R.id.iconViewArrow);
    }

    public void setListener(BrowseAdapter.WatchListener watchListener) {
        this.watchListener = watchListener;
    }

    public void setWatchingEnabled(boolean watchingEnabled) {
        this.watchingEnabled = watchingEnabled;
    }

    @Override
    public void bind(final Keyword keyword) {
        // With an empty image string the recycled view is cleared; a null
        // image would throw.
        if (keyword.image.isEmpty() == false) {
            // fit needs the view's size, and centerCrop then fills it without stretching.
            Picasso.get().load(keyword.image).fit().centerCrop().into(imageView);
        } else {
            // Cancelling stops a pending load from an earlier bind of this recycled view from
            // filling it later.
            Picasso.get().cancelRequest(imageView);
            imageView.setImageDrawable(null);
        }

        textView.setText(keyword.name);
        // State 1 means watched and 0 means not watched. The tap handler also uses 2 while a
        // request is loading.
        iconViewFavorite.setState(keyword.isWatched ? 1 : 0, false);
        iconViewFavorite.setVisibility(View.VISIBLE);

        // The handler is replaced on every bind, so a recycled view never keeps the previous
        // keyword's listener.
        if (watchingEnabled) {
            iconViewFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (watchListener == null) {
                        return;
                    }
                    // "location_country" keywords always send keywordId. Other keywords send
                    // keywordId when the slug is all digits, so slug "123" sends keywordId and
                    // slug "abc" sends "abc".
                    String slug = "location_country".equalsIgnoreCase(keyword.type) ? keyword.keywordId : TextUtils.isDigitsOnly(keyword.slug) ? keyword.keywordId : keyword.slug;
                    // Asks for the opposite of the current watched state, and passes no alias.
                    watchListener.onWatchRequested(keyword.type, slug, null, !keyword.isWatched, (state) -> {
                        // On ERROR, neither the icon nor the keyword is touched.
                        if (state == WatchingRepo.STATE.ERROR) {
                            return;
                        }

                        if (state == WatchingRepo.STATE.LOADING) {
                            iconViewFavorite.setState(2, true);
                            return;
                        }

                        // TRUE maps to 1 and any other final state maps to 0. Updating isWatched
                        // makes the next tap request the opposite, and a rebind shows the same
                        // state.
                        int _state = state == WatchingRepo.STATE.TRUE ? 1 : 0;
                        iconViewFavorite.setState(_state, true);
                        keyword.isWatched = _state != 0;
                    });
                }
            });
        }
        else {
            iconViewFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Also reached for a dialog that was created but is no longer visible, which
                    // is then replaced by a new one.
                    if (onboardingPromptDialog != null && onboardingPromptDialog.isVisible())
                        return;

                    onboardingPromptDialog = new OnboardingPromptDialog(LoginPage.ORDER);
                    onboardingPromptDialog.show();
                }
            });
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Purely numeric slugs are replaced by the keyword id
                String slug = TextUtils.isDigitsOnly(keyword.slug) ? keyword.keywordId : keyword.slug;

                Bundle bundle = new Bundle();
                bundle.putString("name", keyword.name);
                bundle.putString("slug", slug);
                bundle.putString("destination", keyword.keywordId);
                bundle.putString("type", keyword.type);
                bundle.putString("keywordId", keyword.keywordId);

                // "makes" opens a nested browse screen, and every other type goes straight to the
                // overview.
                if(keyword.type.equals("makes")){
                    Navigation.findNavController(itemView).navigate(R.id.browse, bundle);
                }
                else
                    Navigation.findNavController(itemView).navigate(R.id.overview, bundle);
            }
        });

    }
}
