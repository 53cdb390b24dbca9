/*
 * Holds the header view for a FAQ section row and fills it with the section's title.
 */
package com.sysatra.android.ui.more.faq;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.network.models.faq.FaqSection;
import com.sysatra.android.ui.components.HeaderTextView;

public class FaqSectionViewHolder extends RecyclerView.ViewHolder {

    HeaderTextView headerTextView;

    public FaqSectionViewHolder(@NonNull View itemView) {
        super(itemView);
        headerTextView = itemView.findViewById(R.id.headerTextView);
    }

    /**
     * Removes every occurrence of three fixed phrases from the title before showing it. Only the
     * phrases are removed, not the spaces around them.
     */
    public void bind(FaqSection section) {
        headerTextView.setText(section.title
                .replace("Bring A Trailer", "")
                .replace("Bring a Trailer", "")
                .replace("Common", "")
        );
    }

}
