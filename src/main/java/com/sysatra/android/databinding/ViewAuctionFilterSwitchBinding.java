/*
 * Binds the view_auction_filter_switch layout, rooted in a LinearLayoutCompat, to its single
 * Switch child. The inflate overloads inflate the layout and call bind, which either wraps the
 * root and the switch or throws a NullPointerException naming the missing id.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;

public final class ViewAuctionFilterSwitchBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final Switch switchSelectAll;

    private ViewAuctionFilterSwitchBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull Switch switchSelectAll) {
        this.rootView = rootView;
        this.switchSelectAll = switchSelectAll;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAuctionFilterSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAuctionFilterSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout's own top view; attaching
        // happens below only on request and requires a non-null parent.
        View root = inflater.inflate(R.layout.view_auction_filter_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAuctionFilterSwitchBinding bind(@NonNull View rootView) {
        // With only one child there is no labeled block: id is set once and reused in the error
        // message.
        int id = R.id.switchSelectAll;
        Switch switchSelectAll = ViewBindings.findChildViewById(rootView, id);
        // The root cast fails with ClassCastException if the view passed in is not a
        // LinearLayoutCompat.
        if (switchSelectAll != null) {
            return new ViewAuctionFilterSwitchBinding((LinearLayoutCompat) rootView, switchSelectAll);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
