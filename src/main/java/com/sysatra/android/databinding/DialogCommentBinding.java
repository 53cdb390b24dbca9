/*
 * Maps the dialog_comment layout onto typed fields: the post button and its shimmer wrapper, the
 * text input, two hints, four icon buttons, the quote area and its two text views, the media
 * carousel and the seller info row. inflate produces the root view, and bind looks up fifteen
 * children in a fixed order. bind returns a holder only when every child is present, and otherwise
 * throws with the resource name of the first missing one. The fields are final and set once, so
 * the holder always refers to the views of a single inflation.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.auction.listing.commenting.CommentMediaCarousel;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.Hint;
import com.sysatra.android.ui.components.IconButton;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class DialogCommentBinding implements ViewBinding {
  /**
   * The FrameLayout passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonPost;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final Hint hintErrorMessage;

  @NonNull
  public final Hint hintUndo;

  /**
   * iconButtonDictate, iconButtonPhoto, iconButtonVideo and iconQuoteRemove all share the
   * IconButton type, so only their IDs tell them apart.
   */
  @NonNull
  public final IconButton iconButtonDictate;

  @NonNull
  public final IconButton iconButtonPhoto;

  @NonNull
  public final IconButton iconButtonVideo;

  @NonNull
  public final IconButton iconQuoteRemove;

  @NonNull
  public final LinearLayout layoutQuote;

  @NonNull
  public final CommentMediaCarousel mediaCarousel;

  @NonNull
  public final LinearLayout sellerInfoTop;

  /**
   * A ShimmerFrameLayout from the Facebook shimmer library. bind finds it by its own ID,
   * separately from buttonPost.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayoutPostButton;

  @NonNull
  public final TextView textViewMedia;

  @NonNull
  public final TextView textViewQuoteContent;

  @NonNull
  public final TextView textViewQuoteUsername;

  /**
   * The sixteen parameters must line up with the argument order in bind. Several share a type
   * (four IconButtons, three TextViews, two Hints, two LinearLayouts), so a swapped pair would
   * still compile and silently bind the wrong view.
   */
  private DialogCommentBinding(@NonNull FrameLayout rootView, @NonNull Button buttonPost,
      @NonNull AppCompatEditText editText, @NonNull Hint hintErrorMessage, @NonNull Hint hintUndo,
      @NonNull IconButton iconButtonDictate, @NonNull IconButton iconButtonPhoto,
      @NonNull IconButton iconButtonVideo, @NonNull IconButton iconQuoteRemove,
      @NonNull LinearLayout layoutQuote, @NonNull CommentMediaCarousel mediaCarousel,
      @NonNull LinearLayout sellerInfoTop,
      @NonNull ShimmerFrameLayout shimmerFrameLayoutPostButton, @NonNull TextView textViewMedia,
      @NonNull TextView textViewQuoteContent, @NonNull TextView textViewQuoteUsername) {
    this.rootView = rootView;
    this.buttonPost = buttonPost;
    this.editText = editText;
    this.hintErrorMessage = hintErrorMessage;
    this.hintUndo = hintUndo;
    this.iconButtonDictate = iconButtonDictate;
    this.iconButtonPhoto = iconButtonPhoto;
    this.iconButtonVideo = iconButtonVideo;
    this.iconQuoteRemove = iconQuoteRemove;
    this.layoutQuote = layoutQuote;
    this.mediaCarousel = mediaCarousel;
    this.sellerInfoTop = sellerInfoTop;
    this.shimmerFrameLayoutPostButton = shimmerFrameLayoutPostButton;
    this.textViewMedia = textViewMedia;
    this.textViewQuoteContent = textViewQuoteContent;
    this.textViewQuoteUsername = textViewQuoteUsername;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with no attaching is the form to use when a dialog takes over the root
    // view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root rather than the parent.
    // Attaching is then done by addView only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // A break from any lookup skips the return and leaves id equal to the ID that was not found.
    missingId: {
      // Lookups run in alphabetical field order, which decides which ID is reported when several
      // are missing. Example: if both hintUndo and mediaCarousel are absent, only hintUndo is
      // named.
      id = R.id.buttonPost;
      Button buttonPost = ViewBindings.findChildViewById(rootView, id);
      if (buttonPost == null) {
        break missingId;
      }

      id = R.id.editText;
      // The result is cast to AppCompatEditText at this assignment, so a plain EditText carrying
      // this ID would fail with ClassCastException rather than a null.
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.hintErrorMessage;
      // Hint here is the project's own component class, and the layout must use that class for the
      // cast to succeed.
      Hint hintErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (hintErrorMessage == null) {
        break missingId;
      }

      id = R.id.hintUndo;
      Hint hintUndo = ViewBindings.findChildViewById(rootView, id);
      if (hintUndo == null) {
        break missingId;
      }

      id = R.id.iconButtonDictate;
      IconButton iconButtonDictate = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonDictate == null) {
        break missingId;
      }

      id = R.id.iconButtonPhoto;
      IconButton iconButtonPhoto = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonPhoto == null) {
        break missingId;
      }

      id = R.id.iconButtonVideo;
      IconButton iconButtonVideo = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonVideo == null) {
        break missingId;
      }

      id = R.id.iconQuoteRemove;
      IconButton iconQuoteRemove = ViewBindings.findChildViewById(rootView, id);
      if (iconQuoteRemove == null) {
        break missingId;
      }

      id = R.id.layoutQuote;
      LinearLayout layoutQuote = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuote == null) {
        break missingId;
      }

      id = R.id.mediaCarousel;
      CommentMediaCarousel mediaCarousel = ViewBindings.findChildViewById(rootView, id);
      if (mediaCarousel == null) {
        break missingId;
      }

      id = R.id.sellerInfoTop;
      LinearLayout sellerInfoTop = ViewBindings.findChildViewById(rootView, id);
      if (sellerInfoTop == null) {
        break missingId;
      }

      // Looked up by its own ID from the root, like every other view here, not through buttonPost.
      id = R.id.shimmerFrameLayoutPostButton;
      ShimmerFrameLayout shimmerFrameLayoutPostButton = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayoutPostButton == null) {
        break missingId;
      }

      id = R.id.textViewMedia;
      TextView textViewMedia = ViewBindings.findChildViewById(rootView, id);
      if (textViewMedia == null) {
        break missingId;
      }

      id = R.id.textViewQuoteContent;
      TextView textViewQuoteContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuoteContent == null) {
        break missingId;
      }

      id = R.id.textViewQuoteUsername;
      TextView textViewQuoteUsername = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuoteUsername == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a FrameLayout.
      return new DialogCommentBinding((FrameLayout) rootView, buttonPost, editText, hintErrorMessage,
          hintUndo, iconButtonDictate, iconButtonPhoto, iconButtonVideo, iconQuoteRemove,
          layoutQuote, mediaCarousel, sellerInfoTop, shimmerFrameLayoutPostButton, textViewMedia,
          textViewQuoteContent, textViewQuoteUsername);
    }
    // Builds the message from the readable resource name, so the failure identifies the view and
    // not just a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
