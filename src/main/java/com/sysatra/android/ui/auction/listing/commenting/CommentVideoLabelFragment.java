/*
 * Lets the user preview the local video at the view model's temp path and label it before it is
 * queued as comment media. The label field starts as the file name without its extension. Save
 * builds a video CommentMedia from the path and label, hands it to the repository and sends the
 * dialog back to default mode. Remove goes back without saving. The fragment shares the activity's
 * CommentDialogViewModel, which also carries the title and back/delete flags it sets.
 */
package com.sysatra.android.ui.auction.listing.commenting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.sysatra.android.R;
import com.sysatra.android.network.models.auction.AuctionComment;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.TextField;
import com.sysatra.android.ui.core.LocalVideoView;

import java.io.File;

public class CommentVideoLabelFragment extends Fragment {

    CommentDialogViewModel viewModel;

    LocalVideoView videoPlayer;
    TextField textField;
    Button buttonSave;
    Button buttonRemove;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the activity, so this fragment and the dialog use one shared view model.
        viewModel = new ViewModelProvider(requireActivity()).get(CommentDialogViewModel.class);

        viewModel.comment.observe(this, new Observer<AuctionComment>() {
            @Override
            public void onChanged(AuctionComment auctionComment) {
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.dialog_comment_video_label, container, false);

        videoPlayer = view.findViewById(R.id.videoPlayer);
        videoPlayer.setVideoPath(viewModel.tempPath);

        textField = view.findViewById(R.id.textField);

        File file = new File(viewModel.tempPath.toString());
        String fileName = file.getName();
        // Strips only the last extension: "clip.final.mp4" gives "clip.final", and a name with no
        // dot is used whole.
        String textString = (fileName.contains(".")) ? fileName.substring(0, fileName.lastIndexOf('.')) : fileName;
        textField.setText(textString);

        buttonSave = view.findViewById(R.id.buttonSave);
        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled first so that a second tap cannot save the same video again before the
                // mode change.
                buttonSave.setEnabled(false);

                String label = textField.getText().toString();

                CommentMedia media = new CommentMedia(viewModel.tempPath, viewModel.listingId, CommentMedia.TYPE_VIDEO);
                media.description = label;
                viewModel.repo.saveCommentMedia(viewModel.listingId, media);
                viewModel.next.postValue(CommentDialogViewModel.MODE_DEFAULT);
            }
        });
        buttonRemove = view.findViewById(R.id.buttonRemove);
        buttonRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.next.postValue(CommentDialogViewModel.MODE_DEFAULT);
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        viewModel.showBack.setValue(true);
        viewModel.showDelete.setValue(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Unlike onStart, this also sets the title each time the fragment returns to the
        // foreground.
        viewModel.title.setValue("Leave a Comment");
        viewModel.showBack.setValue(true);
        viewModel.showDelete.setValue(false);
    }
}
