/*
 * Shows an account's comments as cards in a RecyclerView, either as a horizontal strip of at most
 * 12 cards or as a vertical list of all of them. The choice is read once from the orientation XML
 * attribute during construction. init picks the layout manager and passes the same orientation to
 * the inner CommentAdapter, which inflates, sizes and binds the cards; callers supply data through
 * getAdapter().setComments. Each CommentViewHolder fills in the title, listing image, text, date,
 * like count and a four-column grid of image and video tiles that open a gallery dialog. Card taps
 * go to handleClick, which either notifies the registered Listener or opens the post URL in
 * another app.
 */
package com.sysatra.android.ui.more.comments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.core.Application;
import com.sysatra.android.core.MainActivity;
import com.sysatra.android.network.models.auction.AuctionComment;
import com.sysatra.android.network.models.auction.AuctionVideo;
import com.sysatra.android.network.models.more.AccountComment;
import com.sysatra.android.ui.components.CommentLinkMovementMethod;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.components.LinkTextView;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedFrameLayout;
import com.sysatra.android.ui.core.RoundedLinearLayout;
import com.sysatra.android.ui.core.RoundedTransformation;
import com.sysatra.android.ui.misc.gallery.GalleryData;
import com.sysatra.android.ui.misc.gallery.NewGalleryDialog;
import com.sysatra.android.utilities.ViewUtil;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CommentCarousel extends RecyclerView {

  /**
   * These values match the integers the orientation styleable attribute can hold, and 0 is also
   * the default when the attribute is absent.
   */
  public static final int ORIENTATION_HORIZONTAL = 0;
  public static final int ORIENTATION_VERTICAL = 1;
  /**
   * Width in pixels shared by every photo and video tile, set in init to 14.2% of the screen
   * width; for example, a 1080 px wide screen gives 153 px.
   */
  int imageWidth;
  private CommentAdapter adapter;
  /**
   * Margin applied on each side of every grid tile in bind.
   */
  int dp4 = ViewUtil.dpToPx(4);
  int orientation = ORIENTATION_HORIZONTAL;
  private Listener listener;

  public CommentCarousel(Context context) {
    super(context);
    init(context, null);
  }

  public CommentCarousel(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public CommentCarousel(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    // The TypedArray is recycled in finally, so it is released even if reading the attribute
    // throws.
    TypedArray typedAttrs = context.obtainStyledAttributes(attrs, R.styleable.CommentCarousel);

    imageWidth = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.142);

    // This manager is only used in the horizontal case. With column direction and wrapping, each
    // flex line is a column, and the adapter makes every card after the first start a new line.
    FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
    flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
    flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
    try {
      // Any value other than 0 or 1 matches neither case, so this method sets no layout manager.
      orientation = typedAttrs.getInt(R.styleable.CommentCarousel_orientation, ORIENTATION_HORIZONTAL);
      switch (orientation) {
        case ORIENTATION_HORIZONTAL:
          flexboxLayoutManager.setFlexDirection(FlexDirection.COLUMN);
          setLayoutManager(flexboxLayoutManager);
          break;
        case ORIENTATION_VERTICAL:
          setLayoutManager(new LinearLayoutManager(getContext()));
          break;
      }
    } catch (Exception ex) {
      // A failure is only logged. If getInt threw, orientation keeps its horizontal default and
      // the adapter below is still created with it.
      ex.printStackTrace();
    } finally {
      typedAttrs.recycle();
    }
    // The adapter copies orientation when it is constructed, so changing the field later does not
    // change how cards are sized or counted.
    adapter = new CommentAdapter(orientation);
    setAdapter(adapter);
    // Adds 4 dp on each side of every card, so neighbouring cards end up 8 dp apart.
    addItemDecoration(new ItemDecoration());
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  /**
   * Narrows the return type to CommentAdapter so callers can reach setComments without a cast.
   */
  @Override
  public CommentAdapter getAdapter() {
    return adapter;
  }

  /**
   * Called only for cards whose postType is "bat-listing" or "post", compared without regard to
   * case; other types open the post URL instead.
   */
  public interface Listener {
    void onCardClick(int listingId, int commentId, String postType);
  }

  public class ItemDecoration extends RecyclerView.ItemDecoration {

    private final int dp4 = ViewUtil.dpToPx(4);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
      outRect.left = dp4;
      outRect.right = dp4;
      outRect.top = dp4;
      outRect.bottom = dp4;
    }
  }

  public class CommentAdapter extends RecyclerView.Adapter {

    /**
     * setComments replaces this list with the one passed in, without copying it.
     */
    List<AccountComment> comments = new ArrayList<>();
    private final int orientation;

    protected CommentAdapter(int orientation) {
      this.orientation = orientation;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
        int viewType) {
      // Inflating with attachToRoot false still gives the view layout params from the parent,
      // which the lines below resize.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_my_comments_card,
          parent, false);
      if (orientation == ORIENTATION_HORIZONTAL) {
        int width = parent.getContext().getResources().getDisplayMetrics().widthPixels;
        // Horizontal cards are 76% of the screen width; for example, 1080 px gives 820 px.
        view.getLayoutParams().width = (int) (width * .760f);
      }
      // Every card gets a fixed 280 dp height, whatever the orientation.
      view.getLayoutParams().height = ViewUtil.dpToPx(280);
      view.requestLayout();

      return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      if (orientation == ORIENTATION_HORIZONTAL) {
        View itemView = ((CommentViewHolder) holder).getItemView();
        // The cast works because horizontal mode installs FlexboxLayoutManager, whose params the
        // recycler gives its children.
        FlexboxLayoutManager.LayoutParams layoutParams = (FlexboxLayoutManager.LayoutParams) itemView.getLayoutParams();
        // Each card except the first starts a new flex line, which in column direction places it
        // in its own column next to the previous card.
        layoutParams.setWrapBefore(position != 0);
        itemView.setLayoutParams(layoutParams);
      }
      ((CommentViewHolder) holder).bind(comments.get(position));
    }

    @Override
    public int getItemCount() {
      // A null list passed to setComments counts as empty instead of throwing.
      if (comments == null || comments.isEmpty()) {
        return 0;
      }
      // Horizontal mode shows at most the first 12 comments; for example, 30 comments show 12
      // cards horizontally and all 30 vertically.
      return orientation == ORIENTATION_HORIZONTAL ? Math.min(comments.size(), 12) : comments.size();
    }

    public void setComments(List<AccountComment> comments) {
      this.comments = comments;
      // Refreshes the whole list, because no diff is computed between the old and new lists.
      notifyDataSetChanged();
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {

      /**
       * Kept in its own field so onBindViewHolder can reach the card root through getItemView.
       */
      private final View itemView;
      ImageView imageViewPreview;
      RoundedFrameLayout roundedFrameLayoutSeller;
      TextView textViewTitle;
      RoundedFrameLayout roundedFrameLayoutCommentContainer;
      LinkTextView textViewComment;
      RoundedLinearLayout roundedLinearLayoutCommentLike;
      IconView iconViewCommentLike;
      TextView textViewCommentCount;
      TextView textViewCommentTime;
      GridLayout gridLayout;

      public CommentViewHolder(@NonNull View itemView) {
        super(itemView);
        imageViewPreview = itemView.findViewById(R.id.imageViewPreview);
        roundedFrameLayoutSeller = itemView.findViewById(R.id.roundedFrameLayoutSeller);
        textViewTitle = itemView.findViewById(R.id.textViewTitle);
        roundedFrameLayoutCommentContainer = itemView.findViewById(R.id.roundedFrameLayoutCommentContainer);
        textViewComment = itemView.findViewById(R.id.textViewComment);
        roundedLinearLayoutCommentLike = itemView.findViewById(R.id.roundedLinearLayoutCommentLike);
        iconViewCommentLike = itemView.findViewById(R.id.iconViewCommentLike);
        textViewCommentCount = itemView.findViewById(R.id.textViewCommentCount);
        textViewCommentTime = itemView.findViewById(R.id.textViewCommentTime);
        gridLayout = itemView.findViewById(R.id.gridLayout);

        // Tiles added in bind fill rows of four.
        gridLayout.setColumnCount(4);
        this.itemView = itemView;
      }

      public View getItemView() {
        return this.itemView;
      }

      public void bind(AccountComment accountComment) {
        if (accountComment.comment == null) {
          // Cards without a comment are cleared so nothing from the previously bound item remains.
          textViewTitle.setText(null);
          // Cancels any pending image load, so a late response cannot draw an earlier listing's
          // image into this reused card.
          Picasso.get().cancelRequest(imageViewPreview);
          imageViewPreview.setImageDrawable(null);
          gridLayout.removeAllViews();
          textViewComment.setMovementMethod(null);
          textViewComment.setText(null);
          textViewCommentTime.setText(null);
          textViewCommentCount.setText(null);
          itemView.setOnClickListener(null);
          return;
        }
        AuctionComment comment = accountComment.comment;

        // Text colours, the like border and the icon state change only in dark theme; in light
        // theme only the fill colours switch.
        boolean isDarkTheme = ViewUtil.isNightMode(getContext());
        if (comment.highlyRated) {
          // Highly rated comments get a yellow fill. In dark theme their text turns black and the
          // like icon moves to state 1 with a border.
          roundedFrameLayoutCommentContainer.setFillColor(R.color.yellow);
          roundedLinearLayoutCommentLike.setFillColor(R.color.yellow);
          if (isDarkTheme) {
            textViewComment.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.black));
            textViewCommentCount.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            roundedLinearLayoutCommentLike.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.dark_like_border));
            iconViewCommentLike.setState(1, false);
          }
        } else {
          roundedFrameLayoutCommentContainer.setFillColor(R.color.transparent);
          roundedLinearLayoutCommentLike.setFillColor(R.color.transparent);
          if (isDarkTheme) {
            textViewComment.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
            textViewCommentCount.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            roundedLinearLayoutCommentLike.setBackground(null);
            iconViewCommentLike.setState(0, false);
          }
        }

        // When the seller badge is visible, the title loses one line.
        if (comment.isSeller) {
          roundedFrameLayoutSeller.setVisibility(VISIBLE);
          textViewTitle.setMaxLines(2);
        } else {
          roundedFrameLayoutSeller.setVisibility(GONE);
          textViewTitle.setMaxLines(3);
        }

        textViewTitle.setText(accountComment.listingTitle);
        // Load listing image
        if (!accountComment.listingImage.isEmpty()) {
          // The image is centre-cropped to 90x60 px with 8 px rounded corners, and an empty URL
          // skips the load entirely.
          Picasso.get().load(accountComment.listingImage).centerCrop().resize(90, 60).transform(new RoundedTransformation(8, 8, 8, 8)).into(imageViewPreview);
        }

        // The pattern gives the abbreviated month, the day, an apostrophe with a two-digit year,
        // an @ sign, then 12-hour time with AM/PM. The doubled quote is how SimpleDateFormat
        // writes a literal apostrophe, and Locale.US keeps month names and AM/PM in English.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM d, ''yy @ h:mm a", Locale.US);
        // comment.date holds epoch seconds. Multiplying by 1000L converts it to milliseconds in
        // long arithmetic, so the product does not overflow int.
        String date = sdf.format(comment.date * 1000L);
        textViewCommentTime.setText(date);

        // The link-aware movement method lets links in the comment text be tapped, and its
        // callback goes to the same handleClick as a tap on the card.
        textViewComment.setMovementMethod(CommentLinkMovementMethod.newInstance(v -> handleClick(accountComment)));

        itemView.setOnClickListener(v -> {
          handleClick(accountComment);
        });

        textViewComment.setSpanText(comment.content);
        // Clearing first keeps tiles from a previously bound comment from piling up in a reused
        // card.
        gridLayout.removeAllViews();

        // One combined list of images and videos backs every tile's dialog, so the dialog holds
        // all media of this comment and is positioned at the tapped URL.
        List<GalleryData> allVideosAndImages = GalleryData.from(comment.images, comment.videos);
        for (String url : comment.images) {
          View imageView = createPhoto(url);
          imageView.setOnClickListener(v -> {
            NewGalleryDialog newGalleryDialog = new NewGalleryDialog(getContext());
            newGalleryDialog.setGalleryData(allVideosAndImages);
            newGalleryDialog.setCurrentGalleryData(url);

            if (!newGalleryDialog.isShowing()) {
              newGalleryDialog.show();
            }
          });
          // The cast relies on createPhoto having set FrameLayout params, and the margins add 4 dp
          // around each tile.
          FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
          imageParams.leftMargin = dp4;
          imageParams.topMargin = dp4;
          imageParams.rightMargin = dp4;
          imageParams.bottomMargin = dp4;
          imageView.setLayoutParams(imageParams);
          gridLayout.addView(imageView);
        }

        for (AuctionVideo video : comment.videos) {
          // Videos are added after all images, so in the grid they always come after the photos.
          View videoRoot = createVideo(video, comment.highlyRated);
          videoRoot.setOnClickListener(v -> {
            NewGalleryDialog newGalleryDialog = new NewGalleryDialog(getContext());
            newGalleryDialog.setGalleryData(allVideosAndImages);
            newGalleryDialog.setCurrentGalleryData(video.url);

            if (!newGalleryDialog.isShowing()) {
              newGalleryDialog.show();
            }
          });

          FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) videoRoot.getLayoutParams();
          imageParams.leftMargin = dp4;
          imageParams.topMargin = dp4;
          imageParams.rightMargin = dp4;
          imageParams.bottomMargin = dp4;
          videoRoot.setLayoutParams(imageParams);
          gridLayout.addView(videoRoot);
        }
        // The like count is shown in parentheses; for example, 5 likes shows (5).
        String likeCount = "(" + comment.likes + ")";
        textViewCommentCount.setText(likeCount);
      }

      @NonNull
      private View createPhoto(String url) {
        com.sysatra.android.ui.core.ImageView imageView = new ImageView(getContext());
        imageView.setAspectRatio(1.333f);
        imageView.setRadius(4);
        imageView.load(url);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(imageWidth, FrameLayout.LayoutParams.WRAP_CONTENT));
        return imageView;
      }

      @NonNull
      private View createVideo(AuctionVideo video, boolean highlyRated) {
        LinearLayout videoRoot = new LinearLayout(getContext());
        videoRoot.setOrientation(LinearLayout.VERTICAL);

        videoRoot.addView(createPhoto(video.getThumbnailUrl()));
        TextView videoTitle = new TextView(getContext());
        videoTitle.setTextAppearance(R.style.Caption1);
        videoTitle.setPadding(0, ViewUtil.dpToPx(2), 0, 0);
        videoTitle.setText(video.title);
        if (highlyRated) {
          videoTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        }
        videoTitle.setMaxLines(2);
        videoTitle.setLineSpacing(0, 0.8f);
        videoTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        videoTitle.setEllipsize(TextUtils.TruncateAt.END);
        videoRoot.addView(videoTitle);

        videoRoot.setLayoutParams(new FrameLayout.LayoutParams(imageWidth, FrameLayout.LayoutParams.WRAP_CONTENT));
        return videoRoot;
      }

      /**
       * Returns early when no listener is set, even for posts that would open an external link.
       * "bat-listing" and "post" go to the listener, and any other type opens postUrl with
       * ACTION_VIEW.
       */
      private void handleClick(AccountComment accountComment) {
        if (listener == null) {
          return;
        }
        if ("bat-listing".equalsIgnoreCase(accountComment.postType)
            || "post".equalsIgnoreCase(accountComment.postType)) {
          listener.onCardClick(accountComment.listingId, accountComment.comment.id, accountComment.postType);
        } else {
          String url = accountComment.postUrl;
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
          // Prefer an external handler over this app for the link
          List<ResolveInfo> resolveInfo = getContext().getPackageManager().queryIntentActivities(intent, 0);
          // Pins the intent to the first resolved activity whose package is neither this app nor
          // either of the two listed app packages. If every match is excluded, the intent stays
          // unpinned and the system chooses the handler.
          for (ResolveInfo info : resolveInfo) {
            String packageName = info.activityInfo.packageName;
            String packageName2 = getContext().getPackageName();
            if (packageName.equals("com.sysatra.android")
                || packageName.equals("com.sysatra.android.qa")
                || packageName.equals(packageName2)) {
              continue;
            }
            intent.setPackage(packageName);
            break;
          }
          try {
            getContext().startActivity(intent);
            // Outbound-link tracking runs only if startActivity returned without throwing, and the
            // cast assumes the current activity is MainActivity.
            MainActivity mainActivity = (MainActivity) Application.getInstance().getActivity();
            mainActivity.getAnalytics().trackOutBoundLink(intent.getDataString());
          } catch (ActivityNotFoundException e) {
            // Reached when nothing can handle the URL; the user sees a short toast instead of a
            // crash.
            Toast.makeText(getContext(), "Unable to find a web browser to open the link.", Toast.LENGTH_SHORT).show();
          }
        }
      }
    }
  }
}
