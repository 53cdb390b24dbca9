/*
 * Declares the Retrofit service for the app's server, whose routes all sit under /wp-json: a few
 * core wp/v2 routes for the current user and categories, and many m/v1 routes for auctions,
 * listings, comments, keywords, stories, account, payment and app data. Retrofit builds the
 * implementation from these annotations: placeholders in each path are filled from @Path
 * arguments, @Query and @QueryMap arguments become URL parameters, and @Body objects go through
 * the configured converter. Each method only returns an unexecuted Call, which the caller runs
 * with execute or enqueue. Several write routes have a GET beside them that returns a nonce for
 * the same listing, comment, story or feedback form.
 */
package com.sysatra.android.network;

import com.sysatra.android.network.models.AppMinimumVersion;
import com.sysatra.android.network.models.AppSettings;
import com.sysatra.android.network.models.announcement.Announcements;
import com.sysatra.android.network.models.auction.AccountListing;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.AuctionListingComments;
import com.sysatra.android.network.models.auction.AuctionPartiesContactInfo;
import com.sysatra.android.network.models.auction.AuctionWatchedListings;
import com.sysatra.android.network.models.auction.Auctions;
import com.sysatra.android.network.models.auction.CheckoutURL;
import com.sysatra.android.network.models.auction.NonceResponse;
import com.sysatra.android.network.models.auction.SuccessResponse;
import com.sysatra.android.network.models.auction.bid.BidRequest;
import com.sysatra.android.network.models.auction.bid.BidResponse;
import com.sysatra.android.network.models.auction.bid.ConfirmationDisclaimer;
import com.sysatra.android.network.models.auction.comment.CommentRequest;
import com.sysatra.android.network.models.auction.comment.CommentResponse;
import com.sysatra.android.network.models.auction.comment.EditCommentRequest;
import com.sysatra.android.network.models.auction.comment.PhotoDeleteResponse;
import com.sysatra.android.network.models.auction.comment.PhotoUploadResponse;
import com.sysatra.android.network.models.auction.comment.VideoLinkPreview;
import com.sysatra.android.network.models.auction.comment.VideoLinkRequest;
import com.sysatra.android.network.models.auction.comment.VideoUploadResponse;
import com.sysatra.android.network.models.auction.contact.ContactRequest;
import com.sysatra.android.network.models.auction.contact.ContactResponse;
import com.sysatra.android.network.models.auction.filter.AuctionFilterOption;
import com.sysatra.android.network.models.auction.keyword.KeywordContent;
import com.sysatra.android.network.models.auction.keyword.KeywordType;
import com.sysatra.android.network.models.auction.keyword.Keywords;
import com.sysatra.android.network.models.auction.keyword.KeywordsRecommended;
import com.sysatra.android.network.models.auction.keyword.KeywordsWatched;
import com.sysatra.android.network.models.auction.sellertools.LowerReserveResponse;
import com.sysatra.android.network.models.auction.stats.StatsResponse;
import com.sysatra.android.network.models.auction.tax.AuctionTaxRequest;
import com.sysatra.android.network.models.auction.tax.AuctionTaxResponse;
import com.sysatra.android.network.models.bids.Bids;
import com.sysatra.android.network.models.bids.RecentBids;
import com.sysatra.android.network.models.calendar.Calendar;
import com.sysatra.android.network.models.faq.Faq;
import com.sysatra.android.network.models.gravityforms.GForm;
import com.sysatra.android.network.models.gravityforms.GSubmissionResult;
import com.sysatra.android.network.models.iterable.Token;
import com.sysatra.android.network.models.location.Location;
import com.sysatra.android.network.models.more.AccountComments;
import com.sysatra.android.network.models.more.feedback.FeedbackNonceResponse;
import com.sysatra.android.network.models.more.feedback.FeedbackRequest;
import com.sysatra.android.network.models.more.feedback.FeedbackResponse;
import com.sysatra.android.network.models.more.settings.NotificationSettings;
import com.sysatra.android.network.models.more.settings.SmsSettings;
import com.sysatra.android.network.models.pagecontent.PageContent;
import com.sysatra.android.network.models.payment.PublicKey;
import com.sysatra.android.network.models.payment.SetupIntent;
import com.sysatra.android.network.models.post.CategorySlug;
import com.sysatra.android.network.models.post.PaginablePostsResponse;
import com.sysatra.android.network.models.post.Post;
import com.sysatra.android.network.models.post.PostCategory;
import com.sysatra.android.network.models.post.Posts;
import com.sysatra.android.network.models.post.RecentPosts;
import com.sysatra.android.network.models.post.RelatedPosts;
import com.sysatra.android.network.models.profile.UserProfileBid;
import com.sysatra.android.network.models.profile.UserProfileComment;
import com.sysatra.android.network.models.profile.UserProfileListing;
import com.sysatra.android.network.models.profile.UserProfileResponse;
import com.sysatra.android.network.models.profile.UserWins;
import com.sysatra.android.network.models.search.AutocompleteResponse;
import com.sysatra.android.network.models.search.SearchResponse;
import com.sysatra.android.network.models.tos.TermsOfService;
import com.sysatra.android.network.models.users.User;
import com.sysatra.android.network.models.users.UsersWatched;
import com.sysatra.android.network.models.watch.Watch;
import com.sysatra.android.network.models.watch.WatchResponse;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path the base URL carries. Overloaded methods share a route and differ only in
 * argument type, and Java picks one at compile time: getListing(42) and getListing("42") both
 * request /wp-json/m/v1/listing/42. A Call can run only once, so a retry needs clone().
 */
public interface RestAPI {
    //Account
    @GET("/wp-json/wp/v2/users/me")
    Call<User> getProfile();

    /**
     * Each map entry becomes one query parameter. Retrofit throws IllegalArgumentException for a
     * null key or value, so an unset filter must be left out of the map rather than stored as
     * null.
     */
    @GET("/wp-json/m/v1/auctions/stats")
    Call<StatsResponse> getAuctionStats(@QueryMap Map<String, String> queryMap);

    /**
     * Takes the same kind of filter map as getAuctionStats and returns an Auctions page for it.
     */
    @NoCache
    @GET("/wp-json/m/v1/auctions/search")
    Call<Auctions> getAuctions(@QueryMap Map<String, String> queryMap);

    /**
     * Has the same path, parameter and annotations as getAuctions, so both build an identical
     * request.
     */
    @NoCache
    @GET("/wp-json/m/v1/auctions/search")
    Call<Auctions> getAuctionsNoCache(@QueryMap Map<String, String> queryMap);

    @GET("/wp-json/m/v1/auctions/exceptional-results")
    Call<Auctions> getExceptionalResults();

    /**
     * Uses the same map rule: a null entry throws before any request is sent.
     */
    @NoCache
    @GET("/wp-json/m/v1/auctions/newly-listed")
    Call<Auctions> getAuctionNewlyListed(@QueryMap Map<String, String> queryMap);

    @GET("/wp-json/m/v1/auctions/get-watched-listings")
    @NoCache
    Call<AuctionWatchedListings> getAuctionsWatchedListings(@QueryMap Map<String, String> queryMap);

    /**
     * All ids travel as one listing_ids value, which Retrofit URL-encodes. A null string leaves
     * the parameter out.
     */
    @GET("/wp-json/m/v1/auctions/get-auctions")
    @NoCache
    Call<Auctions> getAuctionsByIds(@Query("listing_ids") String ids);

    @GET("/wp-json/m/v1/user/watched")
    Call<UsersWatched> getUsersWatched();

    /**
     * The user is given as text here, while watchUser takes an int for its /user/{id} route.
     */
    @GET("/wp-json/m/v1/user/{idOrUsername}/watching")
    Call<WatchResponse> isWatchingUser(@Path("idOrUsername") String userId);

    /**
     * Same request as getListingNoCache(int), since the path and annotations match.
     */
    @NoCache
    @GET("/wp-json/m/v1/listing/{id}")
    Call<Auction> getListing(@Path("id") int id);

    @NoCache
    @GET("/wp-json/m/v1/listing/{id}")
    Call<Auction> getListingNoCache(@Path("id") int id);

    /**
     * Retrofit percent-encodes path values, so a slash inside the slug becomes %2F and stays
     * within one segment.
     */
    @NoCache
    @GET("/wp-json/m/v1/listing/{slug}")
    Call<Auction> getListingNoCache(@Path("slug") String slug);

    @GET("/wp-json/m/v1/listing/{slug}")
    Call<Auction> getListing(@Path("slug") String slug);

    @GET("/wp-json/m/v1/listing/{slug}/parties")
    Call<AuctionPartiesContactInfo> getListingContactInfo(@Path("slug") String slug);

    /**
     * Sends no extra parameters. The overload below adds a query map to the same route.
     */
    @NoCache
    @GET("/wp-json/m/v1/listing/{slug}/comments")
    Call<AuctionListingComments> getListingComments(@Path("slug") String listingId);

    /**
     * A null path value throws IllegalArgumentException, and so does a null map entry.
     */
    @NoCache
    @GET("/wp-json/m/v1/listing/{idOrSlug}/comments")
    Call<AuctionListingComments> getListingComments(@Path("idOrSlug") String idOrSlug, @QueryMap Map<String, String> queryMap);

    /**
     * Returns a nonce for the listing given as an int, alongside the preview POST that follows.
     */
    @GET("/wp-json/m/v1/listing/{id}/external-video-nonce")
    Call<NonceResponse> getVideoLinkNonce(@Path("id") int listingId);

    /**
     * The VideoLinkRequest is written by the configured converter as the request body.
     */
    @POST("/wp-json/m/v1/listing/{id}/preview-external-video")
    Call<VideoLinkPreview> getVideoLinkPreview(@Path("id") int listingId, @Body VideoLinkRequest previewParams);

    @POST("/wp-json/m/v1/comment/{id}/like")
    @NoCache
    Call<CommentResponse> likeComment(@Path("id") int listingId);

    /**
     * Reads one comment by int id. The nonce and edit routes below take the same comment id as
     * text.
     */
    @NoCache
    @GET("/wp-json/m/v1/comment/{id}")
    Call<CommentResponse> getComment(@Path("id") int commentId);

    @POST("/wp-json/m/v1/comment/{id}/flag")
    Call<CommentResponse> flagComment(@Path("id") int commentId);

    //Upload video
    @POST("/wp-json/m/v1/listing/{id}/videos/store")
    Call<VideoUploadResponse> uploadVideo(@Path("id") int id,
                                          @Body RequestBody body);

    //Remove video
    @DELETE("/wp-json/m/v1/listing/{listingId}/videos/{videoId}/delete")
    Call<ResponseBody> removeVideo(@Path("listingId") int listingId,
                                   @Path("videoId") String videoId);

    /**
     * Posts a bid for the listing given by its slug. getBidNonce returns a nonce for the same
     * slug.
     */
    @POST("/wp-json/m/v1/listing/{slug}/bid")
    Call<BidResponse> postBid(@Path("slug") String auctionId,
                              @Body BidRequest bidRequest);

    /**
     * The amount is a Long, so whole values pass unchanged: 50000 is sent as amount=50000. A null
     * amount leaves the parameter out.
     */
    @GET("/wp-json/m/v1/listing/{slug}/bid/confirmation-disclaimer")
    Call<ConfirmationDisclaimer> getBidConfirmationDisclaimer(@Path("slug") String auctionId,
                                                              @Query("amount") Long amount);

    @GET("/wp-json/m/v1/listing/{slug}/bid-nonce")
    Call<NonceResponse> getBidNonce(@Path("slug") String auctionId);

    @GET("/wp-json/m/v1/listing/{slug}/comment-nonce")
    Call<NonceResponse> getCommentNonce(@Path("slug") String auctionId);

    /**
     * Same /comment/ prefix as getComment, but the id is passed as a String.
     */
    @GET("/wp-json/m/v1/comment/{slug}/nonce")
    Call<NonceResponse> getEditNonce(@Path("slug") String commentId);

    /**
     * The stories counterpart of getCommentNonce. postIndividualStoryComment posts to the matching
     * stories route.
     */
    @GET("/wp-json/m/v1/stories/{slug}/comment-nonce")
    Call<NonceResponse> getStoryCommentNonce(@Path("slug") String auctionId);

    /**
     * Returns a nonce for the tax calculation posted by calculateTax on the same slug.
     */
    @GET("/wp-json/m/v1/listing/{slug}/calculate-tax-nonce")
    Call<NonceResponse> getBidTaxNonce(@Path("slug") String auctionId);

    @GET("/wp-json/m/v1/listing/{slug}/checkout")
    Call<CheckoutURL> getCheckoutURL(@Path("slug") String auctionId);

    /**
     * The CommentRequest body type is shared with postIndividualStoryComment.
     */
    @POST("/wp-json/m/v1/listing/{slug}/comment")
    Call<CommentResponse> postComment(@Path("slug") String auctionId, @Body CommentRequest commentRequest);

    @POST("/wp-json/m/v1/stories/{slug}/comment")
    Call<CommentResponse> postIndividualStoryComment(@Path("slug") String relatedPostsSlug, @Body CommentRequest commentRequest);

    /**
     * Posts to the same URL that getEditNonce reads its nonce from, minus the /nonce suffix.
     */
    @POST("/wp-json/m/v1/comment/{slug}")
    Call<CommentResponse> postEditedComment(@Path("slug") String commentId, @Body EditCommentRequest commentRequest);

    @POST("/wp-json/m/v1/listing/{slug}/contact-seller")
    Call<ContactResponse> contactSeller(@Path("slug") String auctionId, @Body ContactRequest contactRequest);

    /**
     * The AuctionTaxRequest is written by the configured converter.
     */
    @POST("/wp-json/m/v1/listing/{slug}/calculate-tax")
    Call<AuctionTaxResponse> calculateTax(@Path("slug") String auctionId, @Body AuctionTaxRequest auctionTaxRequest);

    /**
     * Retrofit encodes the term, so the input "red car" is sent as term=red%20car. A null term
     * leaves the parameter out.
     */
    @GET("/wp-json/m/v1/autocomplete")
    Call<AutocompleteResponse> getAutocomplete(@Query("term") String term);

    /**
     * Both path values are encoded on their own, so type and slug each stay a single segment.
     */
    @GET("/wp-json/m/v1/keywords/{type}/{slug}")
    Call<KeywordContent> getKeywordContent(@Path("type") String type,
                                              @Path("slug") String slug);


    /**
     * Same type/slug pair as getKeywordContent, plus query parameters that follow the no-null rule
     * for map entries.
     */
    @GET("/wp-json/m/v1/keywords/{type}/{slug}/results")
    Call<KeywordContent> getKeywordResults(@Path("type") String type,
                                           @Path("slug") String slug,
                                           @QueryMap Map<String, String> queryMap);

    /**
     * The second placeholder here is named id, but it is filled in the same way as the slug in the
     * routes above.
     */
    @GET("/wp-json/m/v1/keywords/{type}/{id}/stories")
    Call<KeywordContent> getKeywordStories(@Path("type") String type,
                                           @Path("id") String id,
                                           @QueryMap Map<String, String> queryMap);

    /**
     * Keyword id as text, with optional map parameters appended.
     */
    @GET("/wp-json/m/v1/keywords/listings-by-keyword-id/{keywordId}")
    Call<KeywordContent> getListingsByKeywords(@Path("keywordId") String keywordId,
                                               @QueryMap Map<String, String> queryMap);

    /**
     * A null count leaves number_of_keywords out of the URL. A count of 5 is sent as
     * number_of_keywords=5.
     */
    @GET("/wp-json/m/v1/keywords/recommended")
    Call<KeywordsRecommended> getKeywordsRecommended(@Query("number_of_keywords") Integer numberOfKeywords);
    
    @GET("/wp-json/m/v1/keywords/watched")
    Call<KeywordsWatched> getKeywordsWatched();

    @GET("/wp-json/m/v1/keywords/models/popular")
    Call<Keywords> getPopularModels();

    @FormUrlEncoded
    @POST("/wp-json/m/v1/keywords/models/toggle-watch")
    Call<Object> watchMultipleModels(@FieldMap Map<String, Boolean> fields);

    /**
     * Unlike the form-encoded model toggle above, this sends a Watch object as the body.
     */
    @POST("/wp-json/m/v1/keywords/{type}/{slug}/toggle-watch")
    Call<WatchResponse> watchKeyword(@Path("type") String type,
                                     @Path("slug") String slug,
                                     @Body Watch watch);

    /**
     * Same single comma-free text value approach as getAuctionsByIds: the whole id string is one
     * encoded parameter.
     */
    @GET("/wp-json/m/v1/keywords/get-keywords")
    Call<Keywords> getKeywordsById(@Query("keyword_ids") String ids);

    /**
     * Overload with no query. The next method adds a map to the same route.
     */
    @GET("/wp-json/m/v1/keywords/{type}")
    Call<Keywords> getKeywords(@Path("type") String type);

    @GET("/wp-json/m/v1/keywords/{type}")
    Call<Keywords> getKeywords(@Path("type") String type,
                         @QueryMap Map<String, String> queryMap);

    /**
     * Looks up a slug's KeywordType through a query parameter, not a path segment.
     */
    @GET("/wp-json/m/v1/post-discovery")
    Call<KeywordType> getKeywordType(@Query("slug") String slug);

    /**
     * The read side of watchKeyword, on the same type/slug pair.
     */
    @GET("/wp-json/m/v1/keywords/{type}/{slug}/watching")
    Call<WatchResponse> isWatchingKeyword(@Path("type") String type,
                          @Path("slug") String slug);

    /**
     * The path value fills the segment between /auctions/ and /watching.
     */
    @GET("/wp-json/m/v1/auctions/{plp}/watching")
    Call<WatchResponse> isWatchingPlp(@Path("plp") String plp);

    @POST("/wp-json/m/v1/auctions/{plp}/toggle-watch")
    Call<WatchResponse> watchPlp(@Path("plp") String plp, @Body Watch watch);

    /**
     * The user id is an int here, while isWatchingUser takes text.
     */
    @POST("/wp-json/m/v1/user/{id}/toggle-watch")
    Call<WatchResponse> watchUser(@Path("id") int id, @Body Watch watch);

    /**
     * Overload chosen by slug type. The int version below builds the same URL pattern from a
     * number.
     */
    @POST("/wp-json/m/v1/listing/{slug}/toggle-watch")
    Call<WatchResponse> watchListing(@Path("slug") String auctionId, @Body Watch watch);

    @POST("/wp-json/m/v1/listing/{id}/toggle-watch")
    Call<WatchResponse> watchListing(@Path("id") int auctionId, @Body Watch watch);

    @GET("/wp-json/m/v1/listing/{slug}/watching")
    Call<WatchResponse> isWatchingListing(@Path("slug") String auctionId);

    /**
     * Returns a nonce for the photo routes below on the same slug.
     */
    @GET("/wp-json/m/v1/listing/{slug}/photo-upload-nonce")
    Call<NonceResponse> getPhotoUploadNonce(@Path("slug") String auctionId);

    /**
     * A RequestBody passes through Retrofit without the converter, so the caller sets its content
     * and media type, for example multipart.
     */
    @POST("/wp-json/m/v1/listing/{slug}/upload-photo")
    Call<PhotoUploadResponse> uploadPhoto(@Path("slug") String auctionId, @Body RequestBody photoRequest);

    /**
     * Also a raw RequestBody, sent as built by the caller.
     */
    @POST("/wp-json/m/v1/listing/{slug}/remove-photo")
    Call<PhotoDeleteResponse> removePhoto(@Path("slug") String auctionId, @Body RequestBody photoRequest);

    @GET("/wp-json/m/v1/user/{id}")
    Call<UserProfileResponse> getUserInfo(@Path("id") String id);

    /**
     * A null page leaves the page parameter out. Page 2 is sent as page=2. The same rule holds for
     * every paged user route below.
     */
    @GET("/wp-json/m/v1/user/{id}/wins")
    Call<UserWins> getUserWins(@Path("id") String id,
                               @Query("page") Integer pageNumber);

    @GET("/wp-json/m/v1/user/{id}/active-listings")
    Call<UserProfileListing> getUserActiveListings(@Path("id") String id,
                                                    @Query("page") Integer pageNumber);

    @GET("/wp-json/m/v1/user/{id}/past-listings")
    Call<UserProfileListing> getUserPastListings(@Path("id") String id,
                                                  @Query("page") Integer pageNumber);

    @GET("/wp-json/m/v1/user/{id}/winning-bids")
    Call<UserProfileBid> getUserWinningBids(@Path("id") String id,
                                            @Query("page") Integer pageNumber);

    @GET("/wp-json/m/v1/user/{id}/all-bids")
    Call<UserProfileBid> getUserAllBids(@Path("id") String id,
                                        @Query("page") Integer pageNumber);

    @GET("/wp-json/m/v1/user/{id}/featured-comments")
    Call<UserProfileComment> getUserFeaturedComments(@Path("id") String id,
                                                     @Query("page") Integer pageNumber);

    @GET("/wp-json/m/v1/user/{id}/all-comments")
    Call<UserProfileComment> getUserAllComments(@Path("id") String id,
                                                @Query("page") Integer pageNumber);

    /**
     * Each of the three Integers is sent only when non-null, so passing only page=1 gives ?page=1.
     */
    @GET("/wp-json/m/v1/account/listings")
    Call<AccountListing> getAccountListings(@Query("page") Integer pageNumber,
                                             @Query("per_page") Integer numberperPage,
                                             @Query("offset") Integer offset);

    @GET("/wp-json/m/v1/account/bids")
    Call<Bids> getAccountBids(@Query("page") Integer pageNumber,
                              @Query("per_page") Integer numberperPage);

    @GET("/wp-json/m/v1/account/comments")
    Call<AccountComments> getAccountComments(@Query("page") Integer pageNumber,
                                              @Query("per_page") Integer numberperPage);

    /**
     * includeTax is a Boolean object, so null omits include_tax_info and true sends
     * include_tax_info=true.
     */
    @GET("/wp-json/m/v1/account/wins")
    Call<Bids> getAccountWins(@Query("page") Integer pageNumber,
                              @Query("per_page") Integer numberperPage,
                              @Query("include_tax_info") Boolean includeTax);

    /**
     * The converter parses the response as a JSON list, not a wrapper object.
     */
    @NoCache
    @GET("/wp-json/m/v1/stories/editorial/categories")
    Call<List<PostCategory>> getStoryCategories();

    /**
     * A String category id in the path, with optional paging.
     */
    @GET("/wp-json/m/v1/stories/category/{id}")
    @NoCache
    Call<PaginablePostsResponse> getStoriesByCategory(@Path("id") String id,
                                                      @Query("page") Integer pageNumber,
                                                      @Query("per_page") Integer numberperPage);

    /**
     * Core wp/v2 route. The argument is sent as the slug query even though its name is id.
     */
    @NoCache
    @GET("/wp-json/wp/v2/categories")
    Call<List<CategorySlug>> getCategoryBySlug(@Query("slug") String id);
    
    @POST("/wp-json/m/v1/stories/categories/{category_id}/toggle-watch")
    Call<WatchResponse> watchStoryCategory(@Path("category_id") int category_id, @Body Watch watch);

    @GET("/wp-json/m/v1/recent-posts")
    Call<RecentPosts> getRecentPosts();

    /**
     * Overload by type: an Integer sends id=..., while the String version below sends slug=... on
     * the same path. A null argument sends neither.
     */
    @GET("/wp-json/m/v1/stories")
    Call<Post> getIndividualStory(@Query("id") Integer id);

    @GET("/wp-json/m/v1/stories")
    Call<Post> getIndividualStory(@Query("slug") String slug);

    @GET("/wp-json/m/v1/stories/{idOrSlug}/related-stories")
    Call<RelatedPosts> getRelatedStories(@Path("idOrSlug") String idOrSlug);

    /**
     * Story comments reuse the AuctionListingComments result type with optional paging.
     */
    @GET("/wp-json/m/v1/stories/{idOrSlug}/comments")
    Call<AuctionListingComments> getIndividualStoryComments(@Path("idOrSlug") String idOrSlug,
                                                            @Query("page") Integer pageNumber,
                                                            @Query("per_page") Integer numberperPage);

    @GET("/wp-json/m/v1/stories/popular")
    Call<Posts> getPopularStories();

    /**
     * The primitive boolean is always sent, as enable_sort_by_distance_filter=true or =false.
     */
    @NoCache
    @GET("/wp-json/m/v1/auctions/filters")
    Call<List<AuctionFilterOption>> getAuctionFilters(@Query("enable_sort_by_distance_filter") boolean enableDistanceFilter);

    /**
     * The zip code is text, so a leading zero as in "01234" is kept.
     */
    @GET("/wp-json/m/v1/auctions/location-for-zip-code")
    Call<Location> queryZipcode(@Query("zip_code") String zip);

    @GET("/wp-json/m/v1/search")
    Call<SearchResponse> getSearchResults(@QueryMap Map<String, String> map);

    @GET("/wp-json/m/v1/calendar")
    Call<Calendar> getCalendar();

    /**
     * Carries a Cache annotation with the largest int as maxStale. No other method in this
     * interface uses it.
     */
    @GET("/wp-json/m/v1/faq")
    @Cache(maxStale = Integer.MAX_VALUE)
    Call<Faq> getFAQ();

    /**
     * With Retrofit's default toString conversion, an amount of 1500 is sent as amount=1500.0. A
     * null in any of the three arguments leaves that parameter out.
     */
    @GET("/wp-json/m/v1/currency/convert")
    Call<String> currencyConvert(@Query("amount") Double amount,
                                 @Query("from_currency") String from,
                                 @Query("to_currency") String to);

    /**
     * Pairs with getFeedbackNonce below.
     */
    @POST("/wp-json/m/v1/submit-app-feedback")
    Call<FeedbackResponse> postFeedback(@Body FeedbackRequest feedbackRequest);

    @GET("/wp-json/m/v1/get-app-feedback-nonce")
    Call<FeedbackNonceResponse> getFeedbackNonce();

    /**
     * Takes either a slug or a numeric id, as text.
     */
    @GET("/wp-json/m/v1/pages/{slugOrID}")
    Call<PageContent> getPageContent(@Path("slugOrID") String pageSlugOrID);

    @GET("/wp-json/m/v1/account/sms-settings")
    Call<SmsSettings> getSmsSettings();

    /**
     * Same path as getSmsSettings. The object read there is posted back here.
     */
    @POST("/wp-json/m/v1/account/sms-settings")
    Call<SmsSettings> postSmsSettings(@Body SmsSettings smsSettings);

    @GET("/wp-json/m/v1/account/notification-settings")
    Call<NotificationSettings> getNotificationSettings();

    /**
     * The map is written by the converter as a key-to-boolean body.
     */
    @POST("/wp-json/m/v1/account/notification-settings")
    Call<NotificationSettings> postNotificationSettings(@Body Map<String, Boolean> push);

    /**
     * Raw RequestBody, passed through without the converter.
     */
    @POST("/wp-json/m/v1/account/listings/{id}/lower-reserve")
    Call<LowerReserveResponse> lowerListingReserve(@Path("id") int listingId, @Body RequestBody body);

    /**
     * A null id omits the parameter. The POST on the same path below sends no arguments.
     */
    @GET("/wp-json/m/v1/account/payment/setup-intent")
    Call<SetupIntent> getSetupIntent(@Query("id") String paymentMethodId);

    @GET("/wp-json/m/v1/account/payment/public-key")
    Call<PublicKey> getPublicKey();

    @GET("/wp-json/m/v1/announcements")
    Call<Announcements> getAnnouncements();

    @POST("/wp-json/m/v1/account/payment/setup-intent")
    Call<SetupIntent> postSetupIntent();

    /**
     * Adds a fixed Cache-Control: no-cache request header, which tells HTTP caches to revalidate
     * before using a stored copy.
     */
    @GET("/wp-json/m/v1/account/tos")
    @Headers("Cache-control: no-cache")
    Call<TermsOfService> getTermsOfService();

    /**
     * A null listingId makes Retrofit throw, because path values cannot be null.
     */
    @POST("/wp-json/m/v1/listing/{id}/view")
    Call<SuccessResponse> markAsViewedListing(@Path("id") Integer listingId);

    @NoCache
    @GET("/wp-json/m/v1/account/recent-views")
    Call<Auctions> getAuctionsRecentlyViewed();

    @NoCache
    @GET("/wp-json/m/v1/app-minimum-version")
    Call<AppMinimumVersion> getAppMinimumVersion();

    @NoCache
    @GET("/wp-json/m/v1/app-settings")
    Call<AppSettings> getAppSettings();

    @GET("/wp-json/m/v1/auctions/featured/no-reserve")
    Call<Auctions> getAuctionsFeaturedNoReserve();

    @GET("/wp-json/m/v1/stories/editorial/feature")
    Call<Post> getFeaturedStory();

    @NoCache
    @GET("/wp-json/m/v1/bids")
    Call<RecentBids> getLatestBids();

    /**
     * Both ids are query parameters, and each is omitted when null.
     */
    @GET("/wp-json/m/v1/makes/forms/custom")
    Call<GForm> getSubmissionForm(@Query("form_id") Integer formId, @Query("custom_id") Integer customId);

    /**
     * Overload on the same name that puts the form id in the path.
     */
    @GET("/wp-json/m/v1/makes/forms/{id}")
    Call<GForm> getSubmissionForm(@Path("id") Integer formId);

    /**
     * Always posts to form 1, whatever form the GForm came from.
     */
    @POST("/wp-json/m/v1/makes/forms/1")
    Call<GSubmissionResult> postSubmissionForm(@Body GForm gForm);

    /**
     * Reads a token for the account. No parameters are sent.
     */
    @GET("/wp-json/m/v1/account/iterable/token")
    Call<Token> getIterableToken();
}
