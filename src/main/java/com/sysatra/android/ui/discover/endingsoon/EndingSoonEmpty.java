/*
 * An empty-state panel that inflates its layout and wires two buttons, each navigating to the
 * R.id.plp destination with a bundled Filter plus a title and a "plp" key. The live button uses
 * ACTIVE status and the results button uses PAST status, and the panel animates to full opacity
 * when attached.
 */
package com.sysatra.android.ui.discover.endingsoon;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.navigation.Navigation;

import com.sysatra.android.R;
import com.sysatra.android.data.filter.Filter;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.utilities.Bundler;

public class EndingSoonEmpty extends LinearLayout {

    public Button buttonViewResults;
    public Button buttonViewLive;

    public EndingSoonEmpty(Context context) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching, so the listeners can be set first; the addView call at the
        // end places the view inside this layout.
        View view = inflater.inflate(R.layout.view_endingsoon_empty, this, false);
        buttonViewLive = view.findViewById(R.id.buttonViewLive);
        buttonViewLive.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Filter filter = new Filter();
                filter.setStatus(Filter.Status.ACTIVE);

                Bundle bundle = Bundler.bundle(filter);
                bundle.putString("title", "Live Auctions");
                bundle.putString("plp", "live");
                // findNavController searches from the tapped button, so navigation needs the panel
                // to sit inside a navigation host.
                Navigation.findNavController(v).navigate(R.id.plp, bundle);
            }
        });

        buttonViewResults = view.findViewById(R.id.buttonViewResults);
        buttonViewResults.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Filter filter = new Filter();
                filter.setStatus(Filter.Status.PAST);

                Bundle bundle = Bundler.bundle(filter);
                bundle.putString("title", "All Results");
                bundle.putString("plp", "results");
                Navigation.findNavController(v).navigate(R.id.plp, bundle);
            }
        });

        addView(view);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Animates alpha to 1 over 250 ms; the fade is visible only if alpha was below 1 before
        // the panel was attached.
        animate().alpha(1).setDuration(250).start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animate().alpha(1).setDuration(250).start();
    }

}
