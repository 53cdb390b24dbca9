/*
 * A vertical layout view that turns an auction's or post's HTML body into RecyclerView rows: text
 * chunks, inline images with aspect ratios, a Carfax row, and YouTube or Vimeo video rows. Each
 * update first cleans the HTML with processDetailsContent. It then walks the cleaned string with
 * regex matchers, cutting it at each image or shortcode (and, for posts, each iframe) into
 * ListingDescription entries kept in the shared descriptions list. That list is filled once per
 * instance, because both update methods do nothing when it is already non-empty. For posts,
 * gallery divs are decoded from JSON and passed to the Listener, and a thumbnail tap reported by
 * the adapter opens a gallery dialog for the matching row.
 */
package com.sysatra.android.ui.auction.listing;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.AuctionEssential;
import com.sysatra.android.network.models.auction.AuctionImage;
import com.sysatra.android.network.models.auction.AuctionVideo;
import com.sysatra.android.network.models.post.Post;
import com.sysatra.android.ui.components.HeaderTextView;
import com.sysatra.android.ui.misc.gallery.GalleryData;
import com.sysatra.android.ui.misc.gallery.NewGalleryDialog;
import com.sysatra.android.utilities.Preferences;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ListingSectionDetailsRecycler extends LinearLayoutCompat {
  HeaderTextView headerTextViewTitle;
  LinearLayout linearLayout;
  RecyclerView recyclerView;

  /**
   * Matches either a whole img tag or the literal [bat_carfax] shortcode; each match ends one row
   * in update.
   */
  Pattern imgPattern = Pattern.compile("<img[^>]*>|\\[bat_carfax]");
  /**
   * Lazy match from an opening iframe tag to the first following closing iframe tag, across
   * newlines.
   */
  Pattern iframePattern = Pattern.compile("<iframe\\b[^>]*>[\\s\\S]*?</iframe>");
  /**
   * Matches a div that carries a data-gallery-items attribute, up to the first closing div after
   * it.
   */
  Pattern divGalleryPattern = Pattern.compile("<div\\s[^>]*\\bdata-gallery-items\\b[^>]*>[\\s\\S]*?</div>");

  /**
   * Rows in document order. A non-empty list means the body was already parsed, which isUpdated
   * and both update methods rely on.
   */
  List<ListingDescription> descriptions = new ArrayList<>();
  public SectionDetailAdapter adapter = new SectionDetailAdapter();

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  /**
   * Optional; while it is null, gallery divs in a post are not parsed at all.
   */
  Listener listener;
  public interface Listener {
    void onParseGallery(List<AuctionImage> galleryItem);
  }

  public ListingSectionDetailsRecycler(Context context) {
    super(context);
    init(context, null);
  }

  public ListingSectionDetailsRecycler(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public ListingSectionDetailsRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  /**
   * Inflates with this view as parent, so the layout's children are attached directly to this
   * view; attrs is not read.
   */
  private void init(Context context, AttributeSet attrs) {
    View view = LayoutInflater.from(context).inflate(R.layout.view_auction_listing_section_details, this);
    headerTextViewTitle = view.findViewById(R.id.headerTextViewTitle);
    recyclerView = view.findViewById(R.id.recyclerView);
  }

  private CharSequence trim(CharSequence text) {
    int start = 0;
    int end = text.length();
    while (start < end && Character.isWhitespace(text.charAt(start))) start++;
    while (end > start && Character.isWhitespace(text.charAt(end - 1))) end--;
    return text.subSequence(start, end);
  }

  /**
   * Returns null instead of throwing when the attribute is not a plain integer: " 800 " gives 800,
   * while "auto" or "80%" gives null, and a null later leaves the row's ratio unset.
   */
  private Integer parseSize(String value) {
    try {
      return Integer.parseInt(value.trim());
    } catch (NumberFormatException e) {
      return null;
    }
  }

  public boolean isUpdated() {
    return descriptions.size() > 0;
  }

  public void update(Auction auction) {
    // Runs only when there is content, essentials is non-null and no rows exist yet, so repeated
    // calls leave the existing rows alone.
    if (auction.postContent != null && !auction.postContent.isEmpty() && auction.essentials != null && descriptions.size() <= 0) {
      String postContentWithUrls = processDetailsContent(auction.postContent);

      // lastMatch marks where the previous match ended. The text from there to the next match
      // becomes that row's text, so each row is text followed by its image.
      int lastMatch = 0;
      Matcher matcher = imgPattern.matcher(postContentWithUrls);
      while (matcher.find()) {
        String text = postContentWithUrls.substring(lastMatch, matcher.start());
        String imgTag = postContentWithUrls.substring(matcher.start(), matcher.end());
        // Splitting on quotes puts each attribute value right after its name; for example, a tag
        // with src, width="800" and height="600" yields pieces such as " width=", "800", "
        // height=", "600".
        List<String> attributes = Arrays.asList(imgTag.split("\""));

        Float ratio = null;
        Integer width = null;
        Integer height = null;
        String url = null;

        for (int i = 0; i < attributes.size(); i++) {
          String attr = attributes.get(i).trim();
          // The last piece containing http wins. srcset is stripped in processDetailsContent, so
          // its candidate URLs don't compete with src.
          if (attr.contains("http")) {
            url = attr;
          } else if (attr.equals("width=")) {
            if (i + 1 < attributes.size()) {
              width = parseSize(attributes.get(i + 1));
            }
          } else if (attr.equals("height=")) {
            if (i + 1 < attributes.size()) {
              height = parseSize(attributes.get(i + 1));
            }
          }
        }

        // Example: width 800 and height 600 give a ratio of about 1.333, and "-800x600" is removed
        // from the URL, so a name ending photo-800x600.jpg becomes photo.jpg. A zero or missing
        // height skips this step.
        if (width != null && height != null && height != 0) {
          ratio = (float) width / (float) height;
          String replace = "-" + width + "x" + height;
          if (url != null) {
            url = url.replace(replace, "");
          }
        }

        lastMatch = matcher.end();
        // The shortcode has no quotes, so url and ratio stay null here. The row gets the Carfax
        // URL only if some essential has the key chassis and carfaxUrl is non-empty; otherwise it
        // is a text-only row.
        if (imgTag.equals("[bat_carfax]")) {
          boolean carfaxAdded = false;
          if (auction.essentials != null) {
            for (AuctionEssential essential : auction.essentials) {
              if (essential.key.equals("chassis") && auction.carfaxUrl != null && !auction.carfaxUrl.isEmpty()) {
                descriptions.add(new ListingDescription(text, url, ratio, auction.carfaxUrl));
                carfaxAdded = true;
                break;
              }
            }
          }
          if (!carfaxAdded) {
            descriptions.add(new ListingDescription(text, null, null, null));
          }
        } else {
          descriptions.add(new ListingDescription(text, url, ratio, null));
        }
      }

      // Text after the last match becomes a final text-only row, which may be empty when the body
      // ends with an image.
      if (postContentWithUrls.length() > 0) {
        String text = postContentWithUrls.substring(lastMatch, postContentWithUrls.length());
        descriptions.add(new ListingDescription(text, null, null, null));
      }

      adapter.setDescriptions(descriptions);
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
      recyclerView.setLayoutManager(linearLayoutManager);
      recyclerView.setAdapter(adapter);
    }
  }

  /**
   * Post variant: hides the header, treats every image-pattern match as an image, and also handles
   * video iframes and gallery divs.
   */
  public void update(Post post, Preferences preferences) {
    headerTextViewTitle.setVisibility(GONE);

    if (post.postContentHTML != null && !post.postContentHTML.isEmpty() && descriptions.isEmpty()) {
      String postContentWithUrls = processDetailsContent(post.postContentHTML);

      // Detect Images
      int lastMatch = 0;
      Matcher matcher = imgPattern.matcher(postContentWithUrls);
      while (matcher.find()) {
        String text = postContentWithUrls.substring(lastMatch, matcher.start());
        String imgTag = postContentWithUrls.substring(matcher.start(), matcher.end());
        List<String> attributes = Arrays.asList(imgTag.split("\""));
        Float ratio = null;
        Integer width = null;
        Integer height = null;
        String url = null;

        for (int i = 0; i < attributes.size(); i++) {
          String attr = attributes.get(i).trim();
          if (attr.contains("http")) {
            url = attr;
          } else if (attr.equals("width=")) {
            if (i + 1 < attributes.size()) {
              width = parseSize(attributes.get(i + 1));
            }
          } else if (attr.equals("height=")) {
            if (i + 1 < attributes.size()) {
              height = parseSize(attributes.get(i + 1));
            }
          }
        }

        if (width != null && height != null && height != 0) {
          ratio = (float) width / (float) height;
          String replace = "-" + width + "x" + height;
          if (url != null) {
            url = url.replace(replace, "");
          }
        }

        lastMatch = matcher.end();
        descriptions.add(new ListingDescription(text, url, ratio, null));
      }

      // Detect Youtube and Vimeo Videos
      Matcher videoMatcher = iframePattern.matcher(postContentWithUrls);
      // Runs after the image loop, so any iframe that starts before the end of the last image is
      // skipped.
      while (videoMatcher.find()) {
        if (videoMatcher.start() < lastMatch) {
          continue;
        }
        // Of the text between the previous match and this iframe, only the first heading element
        // is added as a row, with its tags kept; other text in that gap is not added.
        String text = postContentWithUrls.substring(lastMatch, videoMatcher.start());
        Matcher textMatcher = Pattern.compile("<h[^>]*>([\\s\\S].*?)</h[^>]*>").matcher(text);
        if (textMatcher.find()) {
          String match = textMatcher.group();
          descriptions.add(new ListingDescription(match, null, null, null));
        }
        String matched = postContentWithUrls.substring(videoMatcher.start(), videoMatcher.end());
        Matcher urlMatcher = Pattern.compile("src=\"([^\"]+)\"").matcher(matched);
        if (urlMatcher.find()) {
          String url = urlMatcher.group(1);
          // Iframes whose src mentions none of these hosts produce no row, yet lastMatch still
          // moves past them below.
          if (url.contains("youtube") || url.contains("youtu.be") || url.contains("shorts") || url.contains("vimeo")) {
            // The video row has no text until the iframe title, HTML-unescaped, is copied in.
            ListingDescription description = new ListingDescription(null, url, null, null, true);
            Matcher titleMather = Pattern.compile("title=\"([^\"]+)\"").matcher(matched);
            if (titleMather.find()) {
              description.text = Html.fromHtml(titleMather.group(1)).toString();
            }
            descriptions.add(description);
          }
        }
        lastMatch = videoMatcher.end();
      }

      // Gallery Listener
      Matcher divMatcher = divGalleryPattern.matcher(postContentWithUrls);
      // Does not move lastMatch or remove the div, so its markup stays in whichever text row
      // covers it.
      while (divMatcher.find()) {
        String divTag = postContentWithUrls.substring(divMatcher.start(), divMatcher.end());
        Matcher valueMatcher = Pattern.compile("data-gallery-items=\"([^\"]+)\"").matcher(divTag);
        if (valueMatcher.find() && listener != null) {
          String jsonItems = valueMatcher.group(1);
          // The attribute value holds entity-encoded JSON, so it is unescaped before Gson parses
          // it into a list of AuctionImage.
          jsonItems = Html.fromHtml(jsonItems).toString();
          List<AuctionImage> galleryItems = new Gson().fromJson(jsonItems, new TypeToken<List<AuctionImage>>(){}.getType());
          listener.onParseGallery(galleryItems);
        }
      }

      // Remaining content after the last match
      if (!postContentWithUrls.isEmpty()) {
        // Everything after the last image or video becomes the final text row.
        String text = postContentWithUrls.substring(lastMatch);
        descriptions.add(new ListingDescription(text, null, null, null));
      }

      adapter.setDescriptions(descriptions);
      // Looks up the tapped URL among the rows; the stored gallery_data list is empty when no row
      // matches, and the dialog is shown only when one does.
      adapter.setListener(thumbnailUrl -> {
        Bundle bundle = new Bundle();
        GalleryData from = fromThumbnail(descriptions,  thumbnailUrl);
        List<GalleryData> mediaList = new ArrayList<>();
        if (from != null) {
          mediaList.add(from);
        }
        preferences.set("gallery_data", mediaList);
        if (from != null) {
          NewGalleryDialog galleryDialog = new NewGalleryDialog(getContext());
          galleryDialog.setGalleryData(mediaList);
          galleryDialog.setCurrentGalleryData(from.shareUrl);
          if (!galleryDialog.isShowing()) {
            galleryDialog.show();
          }
        }
      });
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
      recyclerView.setLayoutManager(linearLayoutManager);
      recyclerView.setAdapter(adapter);
    }
  }

  /**
   * Order matters: line breaks inside lists are dropped before CRLF turns into br, and ordered
   * lists are numbered before the remaining li tags become bullets. Links are wrapped last, after
   * srcset is gone.
   */
  private String processDetailsContent(String content) {
    String postContentWithUrl = escapeHtmlLists(content);
    postContentWithUrl = removeUnsupportedEmbeds(postContentWithUrl);
    postContentWithUrl = processBulletPoints(postContentWithUrl);
    postContentWithUrl = postContentWithUrl
      .replaceAll("\\r\\n", "<br>")
      .replaceAll("<ul>", "")
      .replaceAll("</ul>", "")
      .replaceAll("<blockquote>", "")
      .replaceAll("</blockquote>", "")
      .replaceAll("<ol>", "")
      .replaceAll("</ol>", "")
      .replaceAll("\\s*srcset=[\"'][^\"']*[\"']", "");
    postContentWithUrl = postContentWithUrl.replaceAll("<li>", "•  ");
    postContentWithUrl = postContentWithUrl.replaceAll("</li>", "<br>");
    postContentWithUrl = makeLinksClickable(postContentWithUrl);
    return postContentWithUrl;
  }

  /**
   * Deletes TikTok paragraphs, PDF thumbnail divs, Instagram blockquotes and the featured-comment
   * block, which is cut through the five closing divs that follow its content div.
   */
  private String removeUnsupportedEmbeds(String content) {
    String result = content;
    result = result.replaceAll("<p[^>]*>(.*?)(https?://(?:www\\.)?tiktok\\.com/.*?)</p>", "");
    result = result.replaceAll("<div\\b[^>]*class=\"bat_pdf_thumbnail.*?\"[^>]*>[\\s\\S]*?</div>", "");
    result = result.replaceAll("<blockquote\\b[^>]*class=\"instagram-media\"[^>]*>[\\s\\S]*?</blockquote>", "");
    result = result.replaceAll("<div class=\"featured-comment\">[\\s\\S]*?<div class=\"featured-comment-content\">[\\s\\S]*?</div>([\\s\\S]*?</div>){5}", "");

    // The dot does not cross newlines, so each match runs from a tag to the nearest closing tag on
    // the same line. Every occurrence of a match mentioning photo gallery, in any case, is
    // removed.
    Matcher matcher = Pattern.compile("<[^>]*>([\\s\\S].*?)</[^>]*>").matcher(result);
    while (matcher.find()) {
      String match = matcher.group();
      if (match.toLowerCase().contains("photo gallery")) {
        result = result.replace(match, "");
      }
    }
    return result;
  }

  private String escapeHtmlLists(String content) {
    // The backreference makes a list close with its own tag type, so a ul is not ended by a
    // closing ol.
    Pattern listPattern = Pattern.compile("(<(ul|ol)>.+?</\\2>)", Pattern.DOTALL);
    Matcher matcher = listPattern.matcher(content);
    StringBuffer stringBuilder = new StringBuffer();
    while (matcher.find()) {
      String list = matcher.group(1); // Matched HTML list (e.g., "<ul>...</ul>")
      String escapedList = list.replaceAll("\\r\\n", ""); // Strip line breaks inside the list
      matcher.appendReplacement(stringBuilder, Matcher.quoteReplacement(escapedList));
    }
    matcher.appendTail(stringBuilder);
    return stringBuilder.toString();
  }

  private String processBulletPoints(String content) {
    // Numbering restarts for each list; for example, an ol holding two li items becomes br, then
    // "1. A", then "2. B", with the closing li tags turned into br later.
    Pattern pattern = Pattern.compile("<ol>(.+?)</ol>", Pattern.DOTALL);
    Matcher matcher = pattern.matcher(content);
    StringBuffer stringBuilder = new StringBuffer();
    while (matcher.find()) {
      String list = matcher.group(1);
      Matcher bulletMatcher = Pattern.compile("<li>").matcher(list);
      StringBuffer bulletList = new StringBuffer();
      int count = 1;
      while (bulletMatcher.find()) {
        bulletMatcher.appendReplacement(bulletList, count + ". ");
        count++;
      }
      bulletMatcher.appendTail(bulletList);
      matcher.appendReplacement(stringBuilder, Matcher.quoteReplacement("<br>" + bulletList.toString()));
    }
    matcher.appendTail(stringBuilder);
    return stringBuilder.toString();
  }

  private static String makeLinksClickable(String input) {
    // Collects every URL already used as an href, so the same URL elsewhere is not wrapped a
    // second time.
    Pattern existingLinkPattern = Pattern.compile("<a\\s+(?:[^>]*?\\s+)?href=[\"']?(https?:\\/\\/[\\w\\-\\.]+\\.[a-zA-Z]{2,}(?:[\\w\\-\\.\\/\\?\\=&%]*))[\"']?[^>]*>");
    Matcher existingLinkMatcher = existingLinkPattern.matcher(input);
    Set<String> existingLinks = new HashSet<>();
    while (existingLinkMatcher.find()) {
      existingLinks.add(existingLinkMatcher.group(1));
    }

    // The lookbehind skips a URL that directly follows src=" or src=', so image and iframe sources
    // stay plain. URLs already used as an href are left unwrapped as well, and so are URLs
    // inside any tag.
    Pattern urlPattern = Pattern.compile("(?<!src=[\"'])(https?:\\/\\/[\\w\\-\\.]+\\.[a-zA-Z]{2,}(?:[\\w\\-\\.\\/\\?\\=&%]*))");
    Matcher matcher = urlPattern.matcher(input);
    StringBuffer stringBuffer = new StringBuffer();
    while (matcher.find()) {
      String url = matcher.group();
      // The URL is wrapped only when the nearest '>' before it is at or after the nearest '<',
      // that is, outside any tag; with neither present, both indexes are -1 and the URL is
      // wrapped. URLs that are not wrapped are kept as they are.
      if (!existingLinks.contains(url) && input.lastIndexOf('>', matcher.start()) >= input.lastIndexOf('<', matcher.start())) {
        matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement("<a href=\"" + url + "\">" + url + "</a>"));
      }
    }
    matcher.appendTail(stringBuffer);
    return stringBuffer.toString();
  }

  /**
   * Returns a gallery item for the first row whose URL equals the thumbnail URL, using the row
   * text as its title, or null for a null URL or no match.
   */
  public GalleryData fromThumbnail(List<ListingDescription> descriptions, String thumbnailURl) {
    if (thumbnailURl == null) {
      return null;
    }
    for (ListingDescription dc: descriptions) {
      if (thumbnailURl.equals(dc.url)) {
        AuctionVideo video = new AuctionVideo();
        video.url = dc.url;
        video.title = dc.text;
        return GalleryData.from(video);
      }
    }
    return null;
  }

}
