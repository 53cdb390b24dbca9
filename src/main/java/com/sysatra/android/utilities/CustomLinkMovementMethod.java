/*
 * Turns links in TextViews into in-app navigation. handleUrlSpanRouting replaces each URLSpan with
 * a subclass. For auctionhouse links, the subclass looks up the slug's keyword type on a
 * background thread as soon as the span is built. On click it tries listing, search, member, post
 * and editorial URL patterns in that order and navigates with the Navigation component, then uses
 * the prepared keyword action, then falls back to URLSpan's default. linkifyEmails adds clickable
 * spans for email addresses that open a mail chooser. Both install the shared movement method so
 * the spans receive clicks.
 */
package com.sysatra.android.utilities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;

import com.sysatra.android.R;
import com.sysatra.android.core.Application;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.models.auction.keyword.KeywordType;
import com.sysatra.android.ui.auction.listing.ListingFragment;
import com.sysatra.android.ui.misc.search.SearchViewModel;
import com.sysatra.android.ui.post.PostFragment;
import com.sysatra.android.ui.stories.categories.StoryCategoryFragment;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Response;

public class CustomLinkMovementMethod extends LinkMovementMethod {
    private static CustomLinkMovementMethod instance;

    /**
     * Creates the single shared instance on the first call and returns it afterwards.
     */
    public static CustomLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new CustomLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        return super.onTouchEvent(widget, buffer, event);
    }

    public static void handleUrlSpanRouting(TextView textView, RestClient restClient, String linkColor) {
        // Setting a movement method makes the TextView hold its text as a Spannable, which the
        // cast on the next line relies on.
        textView.setMovementMethod(getInstance());

        // Removes default URLSpan and sets a custom one that routes intent based on URL parsing
        Spannable mySpannable = (Spannable) textView.getText();
        URLSpan[] urls = mySpannable.getSpans(0, mySpannable.length(), URLSpan.class);
        for (URLSpan urlSpan : urls) {
            // Start and end are read before the old span is removed, because they cannot be looked
            // up once it is gone.
            int start = mySpannable.getSpanStart(urlSpan);
            int end = mySpannable.getSpanEnd(urlSpan);
            mySpannable.removeSpan(urlSpan);
            mySpannable.setSpan(new URLSpan(urlSpan.getURL()) {

                // Stays null until the background lookup succeeds; a click before then skips the
                // keyword branch.
                private Runnable validKeywordRunnable;

                {
                    String url = getURL();

                    if (url.contains("auctionhouse") && !url.contains("editorial") && restClient != null) {

                        // Both patterns must match the whole URL, including the trailing slash. A
                        // path /makes/abc/ gives slug "abc" from the first pattern, and /abc/
                        // gives "abc" from the second. A URL with a query or without the final
                        // slash leaves the slug empty.
                        Pattern pattern = Pattern.compile("https?://[^/]+/([^/]+?)/([^/]+?)/");
                        Matcher matcher = pattern.matcher(url);

                        Pattern pattern2 = Pattern.compile("https?://[^/]+/([^/]+?)/");
                        Matcher matcher2 = pattern2.matcher(url);

                        String slug = "";

                        if (matcher.matches()) {
                            slug = matcher.group(2);
                        } else if (matcher2.matches()) {
                            slug = matcher2.group(1);
                        }

                        // Runs the blocking Retrofit execute() off the UI thread, with one new
                        // executor for each such span.
                        ExecutorService executorService = Executors.newSingleThreadExecutor();
                        String finalSlug = slug;
                        executorService.execute(() -> {
                            try {
                                Response<KeywordType> apiResponse = restClient.getService().getKeywordType(finalSlug).execute();
                                if (apiResponse.isSuccessful() && apiResponse.body() != null) {
                                    KeywordType keywordType = apiResponse.body();

                                    // A type that ValidKeywordType does not recognise makes the
                                    // click open the URL in a browser instead of navigating.
                                    if (SearchViewModel.ValidKeywordType.fromString(keywordType.type) == null) {
                                        validKeywordRunnable = () -> {
                                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                            IntentBrowserUtil.openInBrowser(textView.getContext(), browserIntent);
                                        };
                                        return;
                                    }

                                    validKeywordRunnable = () -> {
                                        String name = "";
                                        if (finalSlug != null && !finalSlug.isEmpty()) {
                                            // Capitalises only the first letter for the display
                                            // name, so "abc" becomes "Abc".
                                            name = finalSlug.substring(0, 1).toUpperCase() + finalSlug.substring(1);
                                        }
                                        Bundle bundle = new Bundle();
                                        bundle.putString("slug", finalSlug);
                                        bundle.putString("name", name);
                                        // The "makes" type is left out of the bundle; every other
                                        // type is passed as "type".
                                        if (!keywordType.type.equals("makes")) {
                                            bundle.putString("type", keywordType.type);
                                        }

                                        Navigation.findNavController(textView).navigate(R.id.overview, bundle);
                                    };
                                }
                            } catch (IOException e) {
                                // On a network error the runnable stays null, so a click falls
                                // through to the later checks.
                                Log.e("AppSettingsLoader", "" + e);
                            }
                        });
                    }
                }

                @Override
                public void onClick(View widget) {
                    String url = getURL();

                    Pattern pattern = Pattern.compile("https?://[^/]+/listing/([^/]+)/");
                    Matcher matcher = pattern.matcher(url);

                    if (matcher.matches()) {
                        String slug = matcher.group(1);
                        Bundle bundle = new Bundle();
                        bundle.putString(ListingFragment.LISTING_ID_OR_SLUG, slug);
                        try {
                            // A view outside any navigation host makes findNavController throw;
                            // that is logged and the click is consumed.
                            Navigation.findNavController(widget).navigate(R.id.listing, bundle);
                        } catch (Exception e) {
                            Log.e("didHandleDeepLink", "Invalid navigation controller");
                        }
                        return;
                    }

                    Pattern searchPattern = Pattern.compile("https?://[^/]+/search/");
                    Matcher searchMatcher = searchPattern.matcher(url);

                    // find() matches /search/ anywhere in the URL, but navigation happens only
                    // when an s parameter exists, for example ?s=red gives the query "red".
                    // Otherwise the later patterns are tried.
                    if (searchMatcher.find()) {
                        String searchQueryParam = Uri.parse(url).getQueryParameter("s");
                        if (searchQueryParam != null) {
                            Bundle searchBundle = new Bundle();
                            searchBundle.putString("query", searchQueryParam);
                            searchBundle.putBoolean("showLogo", false);
                            Navigation.findNavController(widget).navigate(R.id.search_results, searchBundle);
                            return;
                        }
                    }

                    Pattern userPattern = Pattern.compile("https?://[^/]+/member/([^/]+)/");
                    Matcher userMatcher = userPattern.matcher(url);

                    if (userMatcher.find()) {
                        String userSlug = userMatcher.group(1);
                        if (userSlug != null) {
                            // Member links are handed to Shortcut instead of being navigated here.
                            Shortcut.toUser(userSlug);
                            return;
                        }
                    }

                    // Accepts either a dated path of four, two and two digits followed by a slug,
                    // or a ?p= query with a numeric id.
                    Pattern postPattern = Pattern.compile("https?://[^/]+/(\\d{4})/(\\d{2})/(\\d{2})/([^/]+)/|https?://[^/]+/\\?p=\\d+");
                    Matcher postMatcher = postPattern.matcher(url);

                    if (postMatcher.find()) {
                        Bundle postBundle = new Bundle();
                        if (url.contains("?p=")) {
                            // Takes the digits after ?p= as the id. For example, ?p=123 gives 123,
                            // and any trailing parameter or fragment is dropped.
                            int id = Integer.parseInt(url.substring(url.indexOf("?p=") + 3).split("\\D", 2)[0]);
                            postBundle.putInt(PostFragment.POST_ID_OR_SLUG, id);
                        } else {
                            boolean hasCommentID = url.contains("#comment-");
                            if (hasCommentID) {
                                // Parses everything after the nine characters of "#comment-", so
                                // "#comment-42" gives 42.
                                int id = Integer.parseInt(url.substring(url.indexOf("#comment-") + 9));
                                postBundle.putInt(PostFragment.JUMP_TO_COMMENT_ID, id);
                            }
                            String[] split = url.split("/");
                            // split drops trailing empty strings, so "/1111/22/33/my-post/" ends
                            // in "my-post", while with "#comment-42" appended that is the last
                            // element and the slug sits one position earlier.
                            String slug = split[split.length - (hasCommentID ? 2 : 1)];
                            postBundle.putString(PostFragment.POST_ID_OR_SLUG, slug);
                        }
                        try {
                            Navigation.findNavController(widget).navigate(R.id.post, postBundle);
                        } catch (Exception e) {
                            Log.e("didHandleDeepLink", "Invalid navigation controller");
                        }
                        return;
                    }

                    Pattern editorialPattern = Pattern.compile("https?://[^/]+/editorial/([^/]+)/");
                    Matcher editorialMatcher = editorialPattern.matcher(url);

                    // Runs after the other checks and needs a whole-URL match on /editorial/slug/.
                    if (editorialMatcher.matches()) {
                        String editorialSlug = editorialMatcher.group(1);
                        Bundle editorialBundle = new Bundle();
                        editorialBundle.putString(StoryCategoryFragment.CATEGORY_SLUG, editorialSlug);
                        try {
                            Navigation.findNavController(widget).navigate(R.id.category, editorialBundle);
                        } catch (Exception e) {
                            Log.e("didHandleDeepLink", "Invalid navigation controller");
                        }
                        return;
                    }

                    if (url.contains("auctionhouse") && !url.contains("editorial") && validKeywordRunnable != null) {
                        // Runs the action prepared by the keyword lookup, either navigating to the
                        // overview or opening the browser.
                        Application.getInstance().getActivity().runOnUiThread(() -> validKeywordRunnable.run());
                        return;
                    }


                    // URLSpan's default opens the URL with an ACTION_VIEW intent.
                    super.onClick(widget);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);

                    // A null linkColor keeps the default underline and link colour; otherwise it
                    // must be a string that Color.parseColor accepts, such as "#RRGGBB".
                    if (linkColor != null){
                        ds.setUnderlineText(false);
                        ds.setColor(Color.parseColor(linkColor));
                    }
                }
            }, start, end, 0);

        }
    }

    public static void linkifyEmails(Context context, TextView view) {
        // Copies the text into a new SpannableString, adds the spans, then sets it back on the
        // view.
        SpannableString text = new SpannableString(view.getText());
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        Matcher matcher = emailPattern.matcher(text);

        // Every EMAIL_ADDRESS match gets its own span, which captures that address.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            String email = matcher.group();

            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    // The rfc822 MIME type limits the chooser to apps that handle mail messages.
                    emailIntent.setType("message/rfc822");
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});

                    context.startActivity(Intent.createChooser(emailIntent, "Send email using:"));
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(Color.parseColor("#007aff"));
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        view.setText(text);
        // Without the movement method the ClickableSpans would not receive taps.
        view.setMovementMethod(CustomLinkMovementMethod.getInstance());
    }
}
