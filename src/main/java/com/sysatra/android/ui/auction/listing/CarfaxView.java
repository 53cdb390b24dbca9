package com.sysatra.android.ui.auction.listing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.sysatra.android.R;
import com.sysatra.android.core.Application;
import com.sysatra.android.core.MainActivity;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.core.RoundedRelativeLayout;
import com.sysatra.android.utilities.IntentBrowserUtil;

public class CarfaxView extends RoundedRelativeLayout {

    Button buttonViewReport;

    public CarfaxView(final Context context, @Nullable String url) {
        super(context);

        //  inflate
        View root = LayoutInflater.from(context).inflate(R.layout.view_carfax, this);

        // find
        buttonViewReport = root.findViewById(R.id.buttonViewReport);

        buttonViewReport.setOnClickListener(view -> {
            // check if url is valid
            if(!isValidHttpUrl(url)) return;

            if(url.endsWith("/carfax")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), "application/pdf");

                Intent chooser = Intent.createChooser(intent, "Open File");
                // The new-task flag lets startActivity work when the given context is not an
                // activity.
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(chooser);
            }
            else {
                IntentBrowserUtil.openInBrowserTab(context, Uri.parse(url));
            }

            // track outbound link click
            ((MainActivity)Application.getInstance().getActivity()).getAnalytics().trackOutBoundLink(url);
        });
    }

    private boolean isValidHttpUrl(String url) {
        return url != null &&
                Patterns.WEB_URL.matcher(url).matches() &&
                (url.startsWith("http://") || url.startsWith("https://"));
    }
}
