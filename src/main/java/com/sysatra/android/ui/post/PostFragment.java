/*
 * Shows one article screen: the post id or slug and an optional comment id come from the
 * arguments, the view model is asked to load the post, and LiveData observers fill the title,
 * date, description, tags, photos, comments and related-posts carousel. Views are bound in
 * onCreateView, while observers are registered in onCreate with the fragment as owner. LiveData
 * only delivers once that owner is started, which comes after onCreateView, so the view fields are
 * set by then. Comment actions go through one shared CommentDialog listener, and reaching the end
 * of the comment list requests the next page. A jump to a given comment waits until layout has
 * settled.
 */
package com.sysatra.android.ui.post;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.network.models.auction.AuctionComment;
import com.sysatra.android.network.models.auction.AuctionCommentInfo;
import com.sysatra.android.network.models.auction.AuctionGroup;
import com.sysatra.android.network.models.post.Category;
import com.sysatra.android.network.models.post.Post;
import com.sysatra.android.ui.auction.listing.CommentRecyclerView;
import com.sysatra.android.ui.auction.listing.ListingSectionComments;
import com.sysatra.android.ui.auction.listing.ListingSectionPhotos;
import com.sysatra.android.ui.auction.listing.ListingTagCarousel;
import com.sysatra.android.ui.auction.listing.TagDialog;
import com.sysatra.android.ui.auction.listing.commenting.CommentDialog;
import com.sysatra.android.ui.auction.listing.commenting.CommentFrom;
import com.sysatra.android.ui.auction.listing.commenting.CommentType;
import com.sysatra.android.ui.components.HeaderTextView;
import com.sysatra.android.ui.components.Hint;
import com.sysatra.android.ui.components.IconButton;
import com.sysatra.android.ui.components.PopupDialog;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.misc.gallery.GalleryData;
import com.sysatra.android.ui.misc.gallery.NewGalleryDialog;
import com.sysatra.android.ui.onboarding.promptdialog.OnboardingPromptDialog;
import com.sysatra.android.ui.onboarding.promptdialog.page.LoginPage;
import com.sysatra.android.utilities.BroadcastReceiver;
import com.sysatra.android.utilities.ModelUtil;
import com.sysatra.android.utilities.ViewUtil;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@AndroidEntryPoint
public class PostFragment extends Hilt_PostFragment<PostViewModel> {
    /**
     * Argument key for the post. The value is read as a plain Object, so an int id, as put by the
     * similar-articles listener below, or another type reaches loadPost unchanged.
     */
    public static String POST_ID_OR_SLUG = "postIdOrSlug";
    /**
     * Argument key for a comment to scroll to. A missing key is read back as -1, which means no
     * jump.
     */
    public static String JUMP_TO_COMMENT_ID = "commentId";
    private ShimmerFrameLayout shimmerImageView;
    ShimmerFrameLayout shimmerFrameLayout;
    TextView textViewCollectionLabel;
    TextView textViewTitle;
    TextView textViewDate;
    TextView textViewComments;
    ListingTagCarousel tagCarousel;
    PostSectionDescriptionRecycler sectionDescription;
    ListingSectionComments sectionComments;
    OnboardingPromptDialog onboardingPromptDialog;
    ListingSectionPhotos sectionPhotos;
    HeaderTextView headerTextViewSimilarArticles;
    PostCarousel carouselSimilarArticles;

    Hint hint;
    NestedScrollView scrollView;
    /**
     * Shared between layoutListener and jumpToComment; it holds the single pending scroll
     * runnable.
     */
    private Handler handler = new Handler();
    private Runnable runnable;
    ImageView imageView;

    /**
     * Debounces layout passes: each pass cancels the pending runnable and reschedules it 300 ms
     * later, so it runs only after layout has been quiet for 300 ms. For example, passes at 0, 100
     * and 250 ms lead to one run at about 550 ms. It is registered only by jumpToComment, which
     * sets runnable first.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 300);
        }
    };
    /**
     * Set when the arguments carry a comment id, and cleared once the jump starts, so later
     * comment emissions do not scroll again.
     */
    boolean jumpToCommentSection = false;

    /**
     * Receives the first visible position reported by the photo carousel's scroll listener.
     */
    int imageFirstVisibleItemPosition = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // getInt with a -1 default tells a missing comment id apart from a present one.
            if(args.getInt(JUMP_TO_COMMENT_ID, -1) != -1){
                viewModel.jumpToCommentId = args.getInt(JUMP_TO_COMMENT_ID);
                jumpToCommentSection = true;
            }else{
                viewModel.jumpToCommentId = -1;
                jumpToCommentSection = false;
            }

            // If no post key is present, onCreate returns here, before any observer below is
            // registered.
            Object postSlug = args.get(POST_ID_OR_SLUG);
            if (postSlug == null) return;

            viewModel.loadPost(postSlug);
        }

        // While loading, the shimmer placeholder shows and the content is hidden at alpha 0, so
        // the later fade-in starts from fully transparent.
        viewModel.loading.observe(this, loading -> {
            if (loading) {
                shimmerFrameLayout.showShimmer(true);
                shimmerFrameLayout.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.INVISIBLE);
                scrollView.setAlpha(0);
            } else {
                // When loading ends, after a 200 ms delay, the shimmer fades out and the content
                // fades in, each over 600 ms.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        shimmerFrameLayout.animate().alpha(0).setDuration(600)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        // The shimmer is set to GONE only in onAnimationEnd, so it
                                        // finishes fading before leaving the layout.
                                        shimmerFrameLayout.setVisibility(View.GONE);
                                        shimmerFrameLayout.hideShimmer();
                                    }
                                });

                        scrollView.setVisibility(View.VISIBLE);
                        scrollView.animate().alpha(1).setDuration(600);
                    }
                };

                new Handler().postDelayed(runnable, 200);
            }
        });

        // Update Info + Description Section
        viewModel.post.observe(this, post -> {
            // Runs on every post emission and refreshes every header field and section from the
            // same post object.
            textViewTitle.setText(post.postTitle);
            // Locale.US keeps the digits ASCII; a count of 3 gives "3 comments".
            textViewComments.setText(String.format(Locale.US, "%d comments", post.commentCount));

            textViewCollectionLabel.setVisibility(post.isFromCollections() ? View.VISIBLE : View.GONE);
            try{
                // A ParseException from the date formatting is only printed, so the date text
                // keeps its previous value.
                textViewDate.setText(post.getPostDateFormatted(null));
            }catch (ParseException e){
                e.printStackTrace();
            }

            sectionDescription.update(post);
            sectionComments.update(post);

            // The hasLoaded check stops the featured image from being fetched again on later
            // emissions. The shimmer over the image stops on both success and error.
            if (post.featuredImage != null && !post.featuredImage.isEmpty() && !imageView.hasLoaded()) {
                Picasso.get().load(viewModel.post.getValue().featuredImage)
                        .fit().centerCrop()
                        .into(imageView, new Callback() {
                            @Override
                            public void onSuccess() {
                                shimmerImageView.hideShimmer();
                            }

                            @Override
                            public void onError(Exception e) {
                                shimmerImageView.hideShimmer();
                            }
                        });
            }
            // Setup tags from the post categories
            if (post.categories != null && !post.categories.isEmpty()) {
                // Each category is converted to an AuctionGroup so the listing tag carousel can
                // show it. With no categories, setTags is not called and any earlier tags stay.
                List<AuctionGroup> groups = new ArrayList<>();
                for (Category category : post.categories) {
                    groups.add(category.toAuctionGroup());
                }
                tagCarousel.setTags(null, false, false, false, groups);
            }

            IconButton shareView = topNavBar.getShareView();
            // The share button is shown only when the post has a permalink.
            if (post.permalink != null) {
                shareView.setOnClickListener(v -> {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, post.postTitle);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, post.permalink);
                    viewModel.prefs.incrementUserEngagementCounter("shared_auctions_count");

                    // The chooser carries an IntentSender for a broadcast to BroadcastReceiver
                    // with the url and content type, which the system fires when the user picks a
                    // share target.
                    Intent intent = new Intent(getContext(), BroadcastReceiver.class);
                    intent.putExtra("url", post.permalink);
                    intent.putExtra("content_type", "listing");
                    int flag = 0;
                    // Android 12 and later require an explicit mutability flag on PendingIntents.
                    // FLAG_MUTABLE lets the system add the chosen component to the broadcast.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
                    } else {
                        flag = PendingIntent.FLAG_UPDATE_CURRENT;
                    }
                    Intent sendIntent = Intent.createChooser(sharingIntent, "Share Listing", PendingIntent.getBroadcast(getContext(), 0, intent, flag).getIntentSender());
                    startActivity(sendIntent);
                });
                shareView.setVisibility(View.VISIBLE);
            } else {
                shareView.setVisibility(View.GONE);
            }
        });

        // Update Comment Section
        viewModel.comments.observe(this, comments -> {
            // The jump waits until comments exist and no comment page is still loading. This way
            // the target has the best chance of being in the adapter.
            sectionComments.update(comments);

            if(comments != null && !comments.isEmpty() && jumpToCommentSection && !viewModel.isLoadingComments()){
                jumpToCommentSection = false;
                jumpToComment(viewModel.jumpToCommentId);
            }
        });
        // The comment count arrives separately from the post, so the section header and the "%d
        // comments" text stay in step after comments are added.
        viewModel.commentCount.observe(this, count -> {
            sectionComments.updateCommentCount(count);
            textViewComments.setText(String.format(Locale.US, "%d comments", count));
        });

        // Handle invalid post request
        viewModel.errorCode.observe(this, code -> {
            // Any code other than 200 removes this screen from the back stack, then opens the
            // error destination with entityError set to "post". Because the pop comes first, going
            // back from the error screen skips this post.
            if (code != 200) {
                Bundle b = new Bundle();
                b.putString("entityError", "post");
                Navigation.findNavController(requireView()).popBackStack();
                Navigation.findNavController(requireView()).navigate(R.id.listing_error, b);
            }
        });

        viewModel.updatedComment.observe(this, comment -> {
            // The index is looked up by id in the view model's list, then bounds-checked against
            // the adapter's own list. The comment is then replaced in place, and only that row is
            // redrawn.
            List<AuctionComment> commentList = viewModel.comments.getValue();
            if(comment != null && commentList != null){
                int idx = ModelUtil.getCommentIndex(commentList, comment.id);
                if(idx >= 0 && idx < sectionComments.recyclerView.adapter.comments.size()){
                    sectionComments.recyclerView.adapter.comments.set(idx, comment);
                    sectionComments.recyclerView.adapter.notifyItemChanged(idx);
                }
            }
        });

        // Similar articles carousel
        viewModel.relatedPosts.observe(this, posts -> {
            // The header and the carousel are shown or hidden together, so an empty list leaves no
            // orphan heading.
            if (posts != null && !posts.isEmpty()) {
                headerTextViewSimilarArticles.setVisibility(View.VISIBLE);
                carouselSimilarArticles.setVisibility(View.VISIBLE);
                carouselSimilarArticles.getAdapter().setPosts(posts);
            } else {
                headerTextViewSimilarArticles.setVisibility(View.GONE);
                carouselSimilarArticles.setVisibility(View.GONE);
            }
        });

        viewModel.images.observe(this, images -> {
            if (images == null || images.isEmpty()) {
                sectionPhotos.hidePhoto();
            } else {
                // The photos are not rebuilt when the count is unchanged. For example, 4 images
                // shown and 4 arriving means no update.
                if (sectionPhotos.imageCarousel.getItemCount() == images.size()) return;
                sectionPhotos.updatePhotos(images, viewModel.prefs);
            }
        });

        viewModel.hideGallerySection.observe(this, hidden ->
                sectionPhotos.setVisibility(hidden ? View.GONE : View.VISIBLE)
        );
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds every view field used by the observers and wires view callbacks to view model
        // actions.
        View root = inflater.inflate(R.layout.fragment_post_individual, container, false);

        scrollView = root.findViewById(R.id.scrollView);

        // Gives the undo hint 24 dp side and 16 dp vertical padding. The text gets weight 1 so it
        // takes the free width beside the Undo button.
        int vmargin = ViewUtil.dpToPx(16);
        int hmargin = ViewUtil.dpToPx(24);
        hint = root.findViewById(R.id.hint);
        hint.setPadding(hmargin, vmargin, hmargin, vmargin);
        hint.setGravity(Gravity.CENTER_VERTICAL);
        hint.getButton().setText("Undo");
        hint.getButton().setVisibility(View.VISIBLE);
        hint.getTextView().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        imageView = root.findViewById(R.id.imageView);
        // Opens the gallery with a one-item list holding only the featured image, which is also
        // the starting item. Nothing opens until a post with an image is loaded.
        imageView.setOnClickListener(button -> {
            Post source = viewModel.post.getValue();
            if (source == null || source.featuredImage == null) return;
            String startingImage = source.featuredImage;

            List<String> images = new ArrayList<>();
            images.add(startingImage);

            List<GalleryData> data = GalleryData.fromImages(images);

            NewGalleryDialog dialog = new NewGalleryDialog(requireContext());
            dialog.setGalleryData(data);
            dialog.setCurrentGalleryData(startingImage);
            if (!dialog.isShowing()) dialog.show();
        });

        textViewCollectionLabel = root.findViewById(R.id.textViewCollectionLabel);
        textViewTitle = root.findViewById(R.id.textViewTitle);
        textViewDate = root.findViewById(R.id.textViewDate);
        textViewComments = root.findViewById(R.id.textViewComments);

        // Tapping the comment count scrolls to the comments section.
        textViewComments.setOnClickListener(button -> jumpToComments());

        tagCarousel = root.findViewById(R.id.tagCarousel);
        tagCarousel.setTheme(ListingTagCarousel.Theme.POST);
        tagCarousel.setRepo(viewModel.watchingRepo);
        tagCarousel.setListener(new TagDialog.Listener() {
            @Override
            public void onOverviewRequested(String name, String type, String slug, String tabKey) {
                Bundle args = new Bundle();
                args.putString("name", name);
                args.putString("type", type);
                args.putString("slug", slug);
                args.putString("destination", tabKey);
                NavController controller = Navigation.findNavController(requireView());
                controller.navigate(R.id.overview, args);
            }

            @Override
            public void followedStateChanged(AuctionGroup group) {
                // The view model records the follow change before the tag's look is refreshed.
                viewModel.updatePostFollowedState(group);
                tagCarousel.updateTagViewUI(group);
            }
        });

        sectionDescription = root.findViewById(R.id.sectionDescription);

        // Setup this callback to update LiveData in the VM
        sectionDescription.getChildAt(0).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.background_primary));
        sectionDescription.setListener(galleryData -> viewModel.updateImages(galleryData));
        // The description section is given the view model's REST client.
        sectionDescription.setClient(viewModel.getRestClient());

        sectionPhotos = root.findViewById(R.id.sectionPhotos);
        // The post page uses only the photo part of this listing section, so its video part is
        // hidden.
        sectionPhotos.hideVideo();
        sectionPhotos.imageCarousel.setScrollListener((firstVisibleItemPosition, lastVisibleItemPosition) -> {
            imageFirstVisibleItemPosition = firstVisibleItemPosition;
        });

        sectionComments = root.findViewById(R.id.sectionComments);
        sectionComments.update(viewModel.userManager);
        sectionComments.setOnPressLeaveCommentClickListener(v -> {
            // A guest gets the login prompt instead of the editor. A prompt that is already
            // visible is not stacked again.
            if (!viewModel.userManager.isLoggedIn()) {
                if (onboardingPromptDialog != null && onboardingPromptDialog.isVisible()) return;
                // Show onboarding
                onboardingPromptDialog = new OnboardingPromptDialog(LoginPage.ORDER);
                onboardingPromptDialog.show();
                return;
            }
            //open comment editor
            openCommentDialog();
        });
        // Like and flag go straight to the view model, and editing opens the edit dialog.
        // Layout-finished and quote events are ignored here.
        sectionComments.setListener(new CommentRecyclerView.Listener() {
            @Override
            public void onLiked(int commentId) {
                viewModel.likeComment(commentId);
            }

            @Override
            public void onFlagged(int commentId) {
                viewModel.flagComment(commentId);
            }

            @Override
            public void onLayoutFinished() {
            }

            @Override
            public void onQuoted(AuctionCommentInfo comment) {
            }

            @Override
            public void onEditingCalled (int position,String oldComment) {
                openCommentEditingDialog(position,oldComment);
            }
        });
        sectionComments.setOnScrollListener(new CommentRecyclerView.ScrollListener() {
            @Override
            public void onScrolled(int dx, int dy, LinearLayoutManager layoutManager) {
            }

            // Pagination works like this. The viewport bottom in scroll content is the scroll view
            // height plus scrollY. The last visible row's bottom is the recycler top plus that
            // row's bottom. For example, a height of 1000 and scrollY of 1500 give 2500. A
            // recycler top of 1800 and a row bottom of 650 give 2450, which is within 2500, so the
            // next page is requested.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //pagination
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) return;
                int lastVisibleItemIdx = layoutManager.findLastVisibleItemPosition();
                int scrollBottom = scrollView.getHeight() + scrollView.getScrollY();

                int commentRecyclerViewTop = recyclerView.getTop();
                View view = layoutManager.findViewByPosition(lastVisibleItemIdx);
                if (view == null) return;

                if (commentRecyclerViewTop + view.getBottom() <= scrollBottom) {
                    //item fully visible
                    Post post = viewModel.post.getValue();
                    if (post == null) return;
                    viewModel.loadNextCommentPage(post.id);
                }
            }
        });

        // Fill the description and comment sections if the post is already loaded
        if (viewModel.post.getValue() != null) {
            // When the view is recreated for an already loaded post, the post observer need not
            // fire again, so the new sections are filled here directly.
            Post post = viewModel.post.getValue();
            sectionDescription.update(post);
            sectionComments.update(post);
        }

        headerTextViewSimilarArticles = root.findViewById(R.id.headerTextSimilarArticles);
        carouselSimilarArticles = root.findViewById(R.id.carouselSimilarArticles);
        // A tapped similar article opens this same destination with its int id under
        // POST_ID_OR_SLUG.
        carouselSimilarArticles.setListener(articleId -> {
            Bundle args = new Bundle();
            args.putInt(POST_ID_OR_SLUG, articleId);
            Navigation.findNavController(requireView()).navigate(R.id.post, args);
        });

        shimmerFrameLayout = root.findViewById(R.id.shimmer_post);
        shimmerImageView = root.findViewById(R.id.shimmerImageView);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The top bar is set up on every start: empty title, collapsible, notifications on, and
        // back popping this screen.
        TopNavBar.Config topConfig = new TopNavBar.Config()
                .setTitle("")
                .setCollapsible(1)
                .enableNotification()
                .enableBack(v -> {
                    Navigation.findNavController(getView()).popBackStack();
                });
        topNavBar.setConfig(topConfig);
        bottomNavBar.setCollapseLocked(false);
    }

    public void onPause() {
        super.onPause();
        // Marks the view model as paused until the next onResume clears it.
        viewModel.wasPaused = true;
    }

    public void onResume() {
        super.onResume();
        // The post is refreshed on every resume, including the first one after creation.
        viewModel.refresh();
        viewModel.wasPaused = false;
    }

    /**
     * One listener is shared by the new-comment and edit dialogs, and it reports results back to
     * this screen.
     */
    CommentDialog.Listener commentListener = new CommentDialog.Listener() {
        @Override
        public void onPostErrorOccurred(String errorMessage) {
            PopupDialog dialog = new PopupDialog("Error", errorMessage, "Dismiss");
            // Hilt's findActivity unwraps the fragment's context to reach the activity whose
            // fragment manager shows the error popup.
            dialog.show(((AppCompatActivity) FragmentComponentManager.findActivity(getContext())).getSupportFragmentManager(), "ps_popup");
        }

        @Override
        public void onDraftPosted(LiveData<AuctionComment> comment) {
            // The observer is bound to the view lifecycle, so it stops when the view is destroyed.
            // Null values are ignored until the saved comment arrives.
            comment.observe(getViewLifecycleOwner(), new Observer<AuctionComment>() {
                @Override
                public void onChanged(@Nullable final AuctionComment dbComment) {
                    if (dbComment == null) return;
                    viewModel.addUserComment(dbComment);
                }
            });
        }

        @Override
        public void onDraftDeleted(AuctionComment note, boolean isDraft, int commentId) {
            // After a draft is deleted, an Undo hint shows for 2 s. Pressing Undo cancels the
            // auto-hide. A commentId of 0 reopens the new-comment dialog and saves the draft
            // again. Any other id reopens the edit dialog with the old text.
            if (isDraft) {
                Runnable runnable = () -> hint.hide();
                hint.getButton().setOnClickListener(v -> {
                    hint.removeCallbacks(runnable);
                    hint.hide();
                    if(commentId == 0){
                        openCommentDialog();

                        viewModel.commentRepo.saveCommentDraft(viewModel.post.getValue().id, note);
                    }else{
                        openCommentEditingDialog(commentId, note.content);
                    }

                });
                hint.show();
                hint.postDelayed(runnable, 2000);
            }
        }

        @Override
        public void onEditErrorOccurred(String errorMessage) {
            // The error text shows for 3 s and then the hint hides. At 4 s, the text becomes
            // "Draft Deleted" and the button is shown again.
            new Handler().postDelayed(() -> {
                hint.setText("Draft Deleted");
                hint.getButton().setVisibility(View.VISIBLE);
            }, 4000);

            Runnable runnable = () -> hint.hide();
            hint.show();
            hint.setText(errorMessage);
            hint.getButton().setVisibility(View.GONE);
            hint.postDelayed(runnable, 3000);
        }

        @Override
        public FragmentManager getFragmentManager() {
            // Dialogs get the child fragment manager, which ties them to this fragment.
            return getChildFragmentManager();
        }
    };

    /**
     * Opens a new-comment dialog for the loaded post, tagged as a buyer comment from a post. It
     * does nothing before the post has loaded.
     */
    private void openCommentDialog() {
        Post post = viewModel.post.getValue();
        if (post == null) return;

        Bundle args = new Bundle();
        args.putInt("listingId", post.id);
        args.putInt("type", CommentType.TYPE_BUYER);
        args.putInt("from", CommentFrom.FROM_POST);

        CommentDialog dialog = new CommentDialog();
        dialog.setListener(commentListener);
        dialog.show(args);
    }
    /**
     * Both "type" puts use the same key, so the later TYPE_EDIT replaces TYPE_BUYER in the bundle.
     * The old text and comment id are passed for editing.
     */
    private void openCommentEditingDialog(int commentId, String oldComment){

        Post post = viewModel.post.getValue();
        if (post == null) return;

        Bundle args = new Bundle();
        args.putInt("listingId", post.id);
        args.putInt("type", CommentType.TYPE_BUYER);
        args.putInt("from", CommentFrom.FROM_POST);
        args.putInt("type", CommentType.TYPE_EDIT);
        args.putString("oldComment", oldComment);
        args.putInt("commentId",commentId);

        CommentDialog dialog = new CommentDialog();
        dialog.setListener(commentListener);
        dialog.show(args);
    }

    private void jumpToComments() {
        // The scroll animates from 0 to the section's Y over 250 ms, so it always starts from the
        // top, not from the current position.
        ObjectAnimator animator = ObjectAnimator.ofInt(scrollView, "scrollY", 0, (int) sectionComments.getY());
        animator.setDuration(250);
        animator.start();
    }

    /**
     * Registers the debounced layout listener. Once layout has been quiet for 300 ms, the runnable
     * removes the listener and finds the comment's adapter position. If that position has a bound
     * row, it smooth-scrolls there. If either lookup fails, nothing scrolls.
     */
    public void jumpToComment(int commentId) {
        ViewTreeObserver viewTreeObserver = getView().getViewTreeObserver();
        runnable = () -> {
            viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);

            int position = sectionComments.recyclerView.adapter.getCommentPosition(commentId);
            if (position != -1) {
                // Get the ViewHolder for the position
                RecyclerView.ViewHolder viewHolder = sectionComments.recyclerView.findViewHolderForAdapterPosition(position);
                if (viewHolder != null) {
                    View commentView = viewHolder.itemView;
                    // The row's top is relative to the recycler, so the section's top is added to
                    // place it within the scroll content.
                    int commentY = sectionComments.getTop() + commentView.getTop();

                    scrollView.smoothScrollTo(0, commentY);
                }
            }
        };
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
    }
}
