package com.sysatra.android.ui.auction.listing.commenting;

import android.content.Context;
import android.view.View;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet telling the user that a comment takes photos or videos but not both; its button
 * closes it.
 */
public class CommentMediaNotBothDialog extends BottomSheetDialog {
    View root;
    Button button;

    public CommentMediaNotBothDialog(Context context) {
        super(context);

        root = View.inflate(getContext(), R.layout.dialog_comment_media_notboth, null);
        setContentView(root);

        // The sheet's container is the parent of root only after setContentView has run.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) root.getParent());
        // Not hideable, so dragging down cannot hide the sheet. A tap outside, or back, still
        // closes it.
        behavior.setHideable(false);
        behavior.setFitToContents(true);
        behavior.setDraggable(true);

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        // The layout must hold this id, or the listener below fails on null.
        button = (Button) findViewById(R.id.button);
        button.setOnClickListener(v -> dismiss());
    }
}
