/*
 * Shows a bottom-sheet dialog for one AuctionGroup tag: its title, a "view all" entry that
 * navigates to a screen chosen by the group's type, and a follow toggle backed by WatchingRepo.
 * The constructor derives type, slug, destination and display title from the group, builds the
 * view, and sets the initial follow icon and label. A follow tap flips isWatched locally, asks
 * WatchingRepo to watch or unwatch, and reports the group to the listener. The dialog observes the
 * process lifecycle so it holds a LifecycleOwner only between onStart and onStop, and the repo's
 * LiveData results are observed with that owner.
 */
package com.sysatra.android.ui.auction.listing;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.sysatra.android.R;
import com.sysatra.android.core.Application;
import com.sysatra.android.core.MainActivity;
import com.sysatra.android.data.filter.Filter;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.models.auction.AuctionGroup;
import com.sysatra.android.ui.components.IconButton;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.components.MenuItem;
import com.sysatra.android.utilities.Bundler;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Locale;

/**
 * Implementing DefaultLifecycleObserver lets process start and stop events reach onStart and
 * onStop below.
 */
public class TagDialog extends BottomSheetDialog implements DefaultLifecycleObserver {

    String type;
    String slug;
    String destination;
    String title;
    /**
     * Set through setListener; receives overview requests for types not handled here, plus follow
     * changes.
     */
    Listener listener;
    /**
     * Holds the process LifecycleOwner while the app is started and is null after onStop; watch
     * requests need it to observe their results.
     */
    LifecycleOwner owner;
    WatchingRepo watchingRepo;
    AuctionGroup group;
    /**
     * Local follow state, seeded from group.watched, flipped on each tap and overwritten by each
     * settled repo result.
     */
    private boolean isWatched;

    View root;
    TextView textViewTitle;
    IconButton iconButtonClose;
    MenuItem menuItemViewAll;
    MenuItem menuItemFollow;
    IconView iconFollow;

    public TagDialog(@NonNull Context context, WatchingRepo watchingRepo, AuctionGroup group) {
        super(context);
        // Registering makes the lifecycle replay events up to its current state. If the process is
        // already started, onStart runs immediately and owner is set before any tap.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        this.watchingRepo = watchingRepo;
        this.isWatched = group.watched;
        this.group = group;
        this.type = group.getType();
        // getSlug() is used only when the raw slug field is null.
        this.slug = group.slug == null ? group.getSlug() : group.slug;
        // The group id as text, for example 42 becomes "42"; category navigation and category
        // watching parse it back to an int.
        this.destination = group.id + "";
        // Country tags get a prefix unless the title already contains "Located", so "France"
        // becomes "Located in France". Html.fromHtml strips markup from the title in both
        // branches.
        if ("location_country".equals(this.type) && ! group.title.contains("Located")) {
            this.title = String.format(Locale.getDefault(), "Located in %s", Html.fromHtml(group.title).toString());
        } else {
            this.title = Html.fromHtml(group.title).toString();
        }


        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        // The layout is inflated without a parent and set as the sheet's content. root is kept for
        // view lookups and for finding the sheet container below.
        this.setContentView(root = View.inflate(getContext(), R.layout.dialog_tag, null));

        textViewTitle = root.findViewById(R.id.textViewTitle);
        textViewTitle.setText(title);

        iconButtonClose = root.findViewById(R.id.iconButtonClose);
        iconButtonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TagDialog.this.dismiss();
            }
        });

        menuItemViewAll = root.findViewById(R.id.menuItemViewAll);
        // Only story categories (null type) rewrite the label, for example "View all Classics
        // stories"; other types keep the layout's text.
        if (type == null) {
            menuItemViewAll.setText("View all " + title + " stories");
        }

        menuItemViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first, then picks the destination by type. A null type opens a story
                // category by numeric id; partners and location_country open the overview screen
                // with slug and name; the three filter types open the list screen; any other type
                // is passed to the listener.
                TagDialog.this.dismiss();
                if (type == null){
                    Bundle bundle = new Bundle();
                    bundle.putInt("categoryId", Integer.parseInt(destination));
                    ((MainActivity) Application.getInstance().getActivity()).getCurrentController().navigate(R.id.category, bundle);
                } else if (type.equals("partners")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "partners");
                    bundle.putString("slug", slug);
                    bundle.putString("name", title);
                    ((MainActivity) Application.getInstance().getActivity()).getCurrentController().navigate(R.id.overview, bundle);
                } else if (type.equals("location_country")){
                    Bundle bundle = new Bundle();
                    // This local variable shadows the field with the same id-as-string value, used
                    // for both the keywordId and destination keys.
                    String destination = String.valueOf(group.id);
                    bundle.putString("type", type);
                    bundle.putString("slug", slug);
                    bundle.putString("name", title);
                    bundle.putString("keywordId",destination);
                    bundle.putString("destination", destination);
                    ((MainActivity) Application.getInstance().getActivity()).getCurrentController().navigate(R.id.overview, bundle);
                } else if (type.equals("premium")) {
                    // Premium, no-reserve and alumni each build an ACTIVE filter of the matching
                    // type, bundled with a title and a plp key.
                    Filter filter = new Filter();
                    filter.setStatus(Filter.Status.ACTIVE);
                    filter.setType(Filter.Type.PREMIUM);
                    Bundle bundle = Bundler.bundle(filter);
                    bundle.putString("title", "Premium Auctions");
                    bundle.putString("plp", "premium");
                    ((MainActivity) Application.getInstance().getActivity()).getCurrentController().navigate(R.id.plp, bundle);
                } else if (type.equals("no-reserve")) {
                    Filter filter = new Filter();
                    filter.setStatus(Filter.Status.ACTIVE);
                    filter.setType(Filter.Type.NO_RESERVE);
                    Bundle bundle = Bundler.bundle(filter);
                    bundle.putString("title", "No Reserve Auctions");
                    bundle.putString("plp", "no-reserve");
                    ((MainActivity) Application.getInstance().getActivity()).getCurrentController().navigate(R.id.plp, bundle);
                } else if (type.equals("alumni")) {
                    Filter filter = new Filter();
                    filter.setStatus(Filter.Status.ACTIVE);
                    filter.setType(Filter.Type.ALUMNI);
                    Bundle bundle = Bundler.bundle(filter);
                    bundle.putString("title", "Alumni Auctions");
                    bundle.putString("plp", "alumni");
                    ((MainActivity) Application.getInstance().getActivity()).getCurrentController().navigate(R.id.plp, bundle);
                } else {
                    if(listener != null) {
                        listener.onOverviewRequested(title, type, slug, destination);
                    }
                }
            }
        });

        menuItemFollow = root.findViewById(R.id.menuItemFollow);

        iconFollow = menuItemFollow.getArrowIcon();
        iconFollow.addState(0, R.drawable.notifications);
        iconFollow.addState(1, R.drawable.notification_filled);
        iconFollow.setState(isWatched ? 1 : 0, true);
        setText(isWatched ? 1 : 0);

        menuItemFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The state flips and the icon and label update at once, before the repo request.
                // The listener then receives the group with its watched flag already set.
                isWatched = !isWatched;
                iconFollow.setState(isWatched ? 1 : 0, true);
                setText(isWatched ? 1 : 0);

                updateMenuItemFollowState();
                group.watched = isWatched;
                listener.followedStateChanged(group);
            }
        });
        // When watching is disabled at construction, the follow row is hidden but keeps its space,
        // since it is INVISIBLE rather than GONE. Later changes to that LiveData are not observed
        // here.
        boolean isWatchingEnabled = watchingRepo.isWatchingEnabled().getValue();
        if(!isWatchingEnabled){
            menuItemFollow.setVisibility(View.INVISIBLE);
        }

        // Watched groups get the watched look re-applied without animation, while the three filter
        // types always hide the follow row.
        if (type == null) { // story category
            if (group.watched) {
                iconFollow.setState(1, false);
                setText(1);
            }
        } else {
            if (type.equals("no-reserve") || type.equals("premium") || type.equals("alumni")) {
                menuItemFollow.setVisibility(View.INVISIBLE);
            }
            if (type.equals("") && group.watched) {
                iconFollow.setState(1, false);
                setText(1);
            }
            if (group.watched) {
                iconFollow.setState(1, false);
                setText(1);
            }
        }


        // Keep the bottom sheet from being hidden or dragged away.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View)root.getParent());
        // After setContentView, root's parent is the sheet container whose behavior is looked up
        // here.
        if(bottomSheetBehavior!=null){
            bottomSheetBehavior.setHideable(false);
            bottomSheetBehavior.setDraggable(false);

        }
    }


    @Override
    public void onBackPressed(){
        super.onBackPressed();

        dismiss();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Adding on attach and removing on detach limits lifecycle events to the time the sheet is
        // attached. Adding an observer that is already registered has no effect.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public void onDetachedFromWindow() {
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        super.onDetachedFromWindow();
    }

    /**
     * Maps icon state to a label. State 0 gives a notify prompt, worded for stories when type is
     * null and for listings otherwise; state 1 gives "Unfollow"; any other value sets an empty
     * label.
     */
    private void setText(int iconstate){
        String followTitle = "";
        switch (iconstate){
            case 0:
                followTitle = this.type == null ? "Notify me about new stories" : "Notify me about new listings";
                break;
            case 1:
                followTitle = "Unfollow";
        }
        menuItemFollow.setText(followTitle);
    }

    public void setListener(Listener listener){
        this.listener = listener;
    }

    /**
     * Callbacks to the host: onOverviewRequested fires for types this dialog does not navigate to
     * itself, and followedStateChanged fires after each follow tap.
     */
    public interface Listener{
        void onOverviewRequested(String title, String type, String slug, String destination);

        void followedStateChanged(AuctionGroup group);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        // The owner is kept only while the process is started; updateMenuItemFollowState observes
        // repo results with it.
        this.owner = owner;
    }


    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);

        this.owner = null;
    }

    private void updateMenuItemFollowState() {
        // Categories (null type) are watched by title and numeric id. Keyword tags need both an
        // owner and a slug, and are watched by type plus a key.
        if (type == null) { // CASE FOR CATEGORY
            if (destination != null) {
                watchingRepo.watchStoryCategory(this.title, Integer.parseInt(destination), isWatched).observe(owner, new Observer<WatchingRepo.STATE>() {
                    @Override
                    public void onChanged(WatchingRepo.STATE state) {
                        // Only settled results update isWatched: TRUE means watched, and any other
                        // settled state means not watched. ERROR and LOADING keep the value set by
                        // the tap, and the icon and label are not refreshed here.
                        if ((state == WatchingRepo.STATE.ERROR) || (state == WatchingRepo.STATE.LOADING)) {
                            return;
                        }
                        isWatched = state == WatchingRepo.STATE.TRUE;
                    }
                });
            }
        }
        if (owner != null) // CASE FOR KEYWORD
            if (type != null && slug != null) {
                // For location_country the key is destination, for example "42"; for every other
                // type it is the slug.
                watchingRepo.watchKeyword(this.type, "location_country".equals(this.type) ? this.destination : this.slug, null, isWatched).observe(owner, new Observer<WatchingRepo.STATE>() {
                    @Override
                    public void onChanged(WatchingRepo.STATE state) {
                        if (state == WatchingRepo.STATE.ERROR || state == WatchingRepo.STATE.LOADING) {
                            return;
                        }
                        isWatched = state == WatchingRepo.STATE.TRUE;
                    }
                });
            }
    }

}
