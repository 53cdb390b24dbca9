/*
 * Bottom sheet that explains why a comment media item failed, showing its preview, file name, and
 * a title and description chosen from the error code. The constructor inflates the layout,
 * configures the sheet, binds the views, fills errors and then calls parseError, which overwrites
 * the raw code and message with the mapped text. media.error must be non-null, because the
 * constructor dereferences it directly.
 */
package com.sysatra.android.ui.auction.listing.commenting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.sysatra.android.R;
import com.sysatra.android.core.Application;
import com.sysatra.android.core.MainActivity;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.core.ImageView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CommentMediaErrorDialog extends BottomSheetDialog {
    BottomSheetBehavior behavior;

    View root;
    TextView textViewTitle;
    TextView textViewDescription;
    ImageView imageView;
    TextView textViewFilename;
    Button buttonAssistance;
    Button buttonDismiss;

    /**
     * Maps error codes, such as those set by CommentMedia, to title and description pairs; it must
     * be filled before parseError runs.
     */
    Map<String, Pair<String, String>> errors = new HashMap<>();

    CommentMedia media;

    public CommentMediaErrorDialog(Context context, CommentMedia media) {
        super(context);

        this.media = media;

        root = View.inflate(getContext(), R.layout.dialog_comment_media_error, null);
        setContentView(root);

        configureBottomSheetBehavior();

        textViewTitle = (TextView) findViewById(R.id.textViewTitle);
        // The raw code and message shown here are replaced by parseError at the end of the
        // constructor.
        if (media.error.code != null) {
            textViewTitle.setText(media.error.code);
        }

        textViewDescription = (TextView) findViewById(R.id.textViewDescription);
        if (media.error.message != null) {
            textViewDescription.setText(media.error.message);
        }

        imageView = (ImageView) findViewById(R.id.imageView);
        imageView.loadLocal(media.uri);

        textViewFilename = (TextView) findViewById(R.id.textViewFilename);
        // Only the last path segment is shown, so /a/b/pic.jpg appears as pic.jpg.
        if (media.uri != null) {
            File file = new File(media.uri);
            textViewFilename.setText(file.getName());
        }

        buttonAssistance = (Button) findViewById(R.id.buttonAssistance);
        buttonAssistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the help page in whatever app handles the view intent, then records the
                // outbound link through analytics, assuming the application's current activity is
                // a MainActivity.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://marketplace.example/photoassistance/"));
                getContext().startActivity(intent);

                ((MainActivity) Application.getInstance().getActivity()).getAnalytics().trackOutBoundLink(intent.getDataString());
            }
        });

        buttonDismiss = (Button) findViewById(R.id.buttonDismiss);
        buttonDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        errors.put("image_small", new Pair<>("This image is too small.",
                "The image must be at least 620 pixels wide by 400 pixels tall."));

        errors.put("image_large", new Pair<>("This image is too large.",
                "The image must not exceed 6144 pixels tall by 8192 pixels wide."));

        errors.put("image_mime", new Pair<>("This file type is not supported.",
                "Supported file types: .jpg, .jpeg, .png."));

        errors.put("duplicate_image", new Pair<>("This image was already uploaded.",
                "You cannot upload the same image more than once."));

        errors.put("error_uploading_image", new Pair<>("There was an error uploading your photos.",
                "Please check your connection and try again."));

        parseError(media.error);
    }

    private void parseError(com.sysatra.android.network.models.Error error) {
        final Pair<String, String> strings;

        // Unknown or null codes fall back to the generic upload text; for example a server code
        // missing from the table shows the connection message.
        if (errors.containsKey(error.code)) {
            strings = errors.get(error.code);
        } else {
            strings = errors.get("error_uploading_image");
        }

        textViewTitle.setText(strings.first);
        textViewDescription.setText(strings.second);
    }

    private void configureBottomSheetBehavior() {
        // The behavior belongs to the sheet container that setContentView placed root into, so
        // this must run after setContentView.
        behavior = BottomSheetBehavior.from((View) root.getParent());

        if (behavior != null) {
            behavior.setHideable(false);
            behavior.setFitToContents(true);
            behavior.setDraggable(true);
        }

        // Outside taps and back both close the sheet, and any close fires the dismiss listener
        // that the carousel sets.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }


    /**
     * Dismisses after the default back handling, which also triggers the dismiss listener.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        dismiss();
    }
}
