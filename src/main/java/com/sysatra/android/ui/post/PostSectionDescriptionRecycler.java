/*
 * Turns a post's HTML body into an ordered list of PostDescription items and shows them through a
 * PostDescriptionAdapter in a RecyclerView. update() runs the parse only while the list is still
 * empty, so a second call on the same instance adds nothing. parseHtmlDescription finds embed
 * blocks with regexes, treats the gaps between them as text blocks, sorts all blocks by their
 * offset in the source, and hands each block to a parser that appends items with a numeric type
 * code. Gallery divs are parsed afterwards from the whole HTML and reported through Listener
 * rather than added to the list. setClient and setListener must be called before update for the
 * adapter and gallery callback to receive them.
 */
package com.sysatra.android.ui.post;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.models.auction.AuctionImage;
import com.sysatra.android.network.models.auction.AuctionVideo;
import com.sysatra.android.network.models.post.Post;
import com.sysatra.android.ui.components.HeaderTextView;
import com.sysatra.android.ui.misc.gallery.GalleryData;
import com.sysatra.android.ui.misc.gallery.NewGalleryDialog;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class PostSectionDescriptionRecycler extends LinearLayoutCompat {
    HeaderTextView headerTextViewTitle;
    RecyclerView recyclerView;

    /**
     * Each match splits a text block in parseDescriptionWithImages; the h3 alternative captures
     * the heading body.
     */
    Pattern imgPattern = Pattern.compile("<img[^>]*>|\\\\[bat_carfax]|<h3>(.*?)</h3>");
    Pattern iframePattern = Pattern.compile("<iframe\\b[^>]*>[\\s\\S]*?</iframe>");
    /**
     * Lazy, so a gallery div ends at the first closing div after its opening tag.
     */
    Pattern divGalleryPattern = Pattern.compile("<div\\s[^>]*\\bdata-gallery-items\\b[^>]*>[\\s\\S]*?</div>");

    PostDescriptionAdapter adapter;
    /**
     * Shared with the adapter and appended to by every parser; it is never cleared, and its
     * emptiness is what update and isUpdated test.
     */
    List<PostDescription> descriptions = new ArrayList<>();

    private RestClient client;
    Listener listener;

    public PostSectionDescriptionRecycler(Context context) {
        super(context);
        init(context, null);
    }

    public PostSectionDescriptionRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PostSectionDescriptionRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setClient(RestClient client) {
        this.client = client;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_post_section_description, this);

        headerTextViewTitle = view.findViewById(R.id.headerTextViewTitle);
        recyclerView = view.findViewById(R.id.recyclerView);

        // The client field is still null here because setClient cannot run before construction;
        // update hands the client to the adapter again.
        adapter = new PostDescriptionAdapter(this);
        adapter.setClient(client);

        recyclerView.setAdapter(adapter);
    }

    public boolean isUpdated() {
        return descriptions.size() > 0;
    }

    public void update(Post post) {
        headerTextViewTitle.setVisibility(GONE);

        // The emptiness check keeps repeated updates from appending a second copy of every item.
        if (post.postContentHTML != null && !post.postContentHTML.isEmpty() && descriptions.isEmpty()) {
            parseHtmlDescription(post.postContentHTML);

            adapter.setDescriptions(descriptions);

            // Set the click listener
            adapter.setListener(thumbnailUrl -> {

                // The dialog gets a one-item list built from the first description whose url
                // equals the clicked thumbnail; no match means no dialog.
                GalleryData galleryData = fromThumbnail(descriptions, thumbnailUrl);

                List<GalleryData> datas = new ArrayList<>();

                if (galleryData != null) {
                    datas.add(galleryData);
                }

                if (galleryData != null) {
                    NewGalleryDialog dialog = new NewGalleryDialog(getContext());
                    dialog.setGalleryData(datas);
                    dialog.setCurrentGalleryData(galleryData.shareUrl);
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                }
            });

            adapter.setClient(client);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
    }

    public void parseHtmlDescription(String htmlDescription) {
        List<ContentBlock> blocks = extractContentBlocks(htmlDescription);

        // Blocks are found type by type, so sorting by source offset restores the order they had
        // in the HTML.
        blocks.sort(Comparator.comparingInt(block -> block.start));

        // Types outside the switch add nothing; "text" blocks can hold images and headings and may
        // add several items.
        for (ContentBlock block : blocks) {
            switch (block.type) {
                case "text":
                    parseDescriptionWithImages(block.content);
                    break;
                case "comment":
                    parseFeaturedComment(block.content);
                    break;
                case "iframe":
                    parseIframes(block.content);
                    break;
                case "pdf":
                    parsePDFEmbeds(block.content);
                    break;
                case "instagram":
                    parseInstagramEmbeds(block.content);
                    break;
                case "tiktok":
                    parseTikTokEmbeds(block.content);
                    break;
            }
        }

        // Runs on the full HTML after all blocks, so gallery callbacks fire once the description
        // list is built.
        parseDivGallery(htmlDescription);
    }

    /**
     * Extraction order of the embed types does not matter, but text extraction must come last
     * because it fills only the gaps between the blocks already found.
     */
    private List<ContentBlock> extractContentBlocks(String html) {
        List<ContentBlock> blocks = new ArrayList<>();

        // Extraer instagram-media
        extractBlocks(blocks, html, "<blockquote class=\"instagram-media\"[^>]*>.*?</blockquote>", "instagram");

        // Extraer tiktok-embed
        extractBlocks(blocks, html, "<blockquote class=\"tiktok-embed\"[^>]*>.*?</blockquote>", "tiktok");

        // Extraer pdf
        extractBlocks(blocks, html, "<div class=\"[^\"]*bat_pdf_thumbnail[^\"]*\"[^>]*data-attachment-url=\"([^\"]+)\"[^>]*></div>", "pdf");

        // Extraer comment (comentario)
        extractBlocks(blocks, html, "<div class=\"featured-comment\">.*?<div class=\"featured-comment-inner\">.*?<div class=\"featured-comment-thumbnail-container\">.*?<a class=\"featured-comment-thumbnail-link\" href=\".*?\"><img.*? /></a>.*?</div>.*?<div class=\"featured-comment-content\">.*?<div class=\"featured-comment-text\"><p>.*?</p>.*?</div>.*?<div class=\"featured-comment-meta\">.*?<div class=\"featured-comment-meta-inner\">.*?<span class=\"featured-comment-likes\">.*?<span class=\"comment-actions-approve\">.*?</span>.*?</span>.*?<span class=\"featured-comment-links\">.*?<a class=\"featured-comment-links-user\" href=\".*?\">.*?</a>.*?<a class=\"featured-comment-links-post\" href=\".*?\">.*?</a>.*?</span>.*?</div>.*?</div>.*?</div>.*?</div>.*?</div>", "comment");

        // Extraer iframe
        extractBlocks(blocks, html, "<iframe[^>]*src=\"([^\"]+)\"[^>]*>.*?</iframe>", "iframe");

        // Extraer texto restante
        extractTextBlocks(blocks, html);

        return blocks;
    }

    private void extractBlocks(List<ContentBlock> blocks, String html, String regex, String type) {
        // DOTALL lets the lazy .*? in each regex run across line breaks inside an embed.
        Pattern pattern = Pattern.compile(regex, Pattern.DOTALL);
        Matcher matcher = pattern.matcher(html);
        while (matcher.find()) {
            blocks.add(new ContentBlock(matcher.start(), matcher.group(), type));
        }
    }

    /**
     * Example: for "A<iframe src=\"x\"></iframe>B" the iframe block starts at 1, giving text "A"
     * at 0 and "B" just past the iframe's end; gaps that trim to empty are dropped.
     */
    private void extractTextBlocks(List<ContentBlock> blocks, String html) {
        List<ContentBlock> textBlocks = new ArrayList<>();
        // The gap walk depends on blocks being in offset order.
        blocks.sort(Comparator.comparingInt(block -> block.start));

        int currentPos = 0;
        for (ContentBlock block : blocks) {
            if (currentPos < block.start) {
                String remainingText = html.substring(currentPos, block.start).trim();
                if (!remainingText.isEmpty()) {
                    textBlocks.add(new ContentBlock(currentPos, remainingText, "text"));
                }
            }
            // Block end is start plus matched length, which holds because content is the exact
            // matched text.
            currentPos = block.start + block.content.length();
        }

        if (currentPos < html.length()) {
            String remainingText = html.substring(currentPos).trim();
            if (!remainingText.isEmpty()) {
                textBlocks.add(new ContentBlock(currentPos, remainingText, "text"));
            }
        }

        // Text blocks are collected separately so the list being walked is not changed during the
        // loop.
        blocks.addAll(textBlocks);
    }

    private void parseInstagramEmbeds(String html) {
        Pattern instgramPattern = Pattern.compile("<blockquote class=\"instagram-media\"[^>]*>.*?<a href=\"(https://www.instagram.com/(?:p|reel)/[^/?]+)[^\"]*\"[^>]*>.*?</blockquote>", Pattern.DOTALL);

        Matcher instgramMatcher = instgramPattern.matcher(html);
        while (instgramMatcher.find()) {
            // Only the first link to an Instagram post or reel in the blockquote is kept, as a
            // type 2 item.
            String urlImgGram = instgramMatcher.group(1).split("\\?")[0];
            PostDescription urlImg = new PostDescription("", urlImgGram, null, null, false, 2);
            descriptions.add(urlImg);
        }
    }

    private void parseTikTokEmbeds(String html) {
        Pattern tiktokPattern = Pattern.compile("<blockquote[^>]* cite=\"https://www.tiktok.com/@[^/]+/video/([0-9]+)[^\"]*\"[^>]*>", Pattern.DOTALL);

        Matcher tiktokMatcher = tiktokPattern.matcher(html);
        while (tiktokMatcher.find()) {
            String videoId = tiktokMatcher.group(1);
            String tiktokUrl = "https://www.tiktok.com/embed/v2/" + videoId + "?lang=en-US&amp;";
            PostDescription tiktokEmbed = new PostDescription("", tiktokUrl, null, null, false, 3);
            descriptions.add(tiktokEmbed);
        }
    }

    private void parseFeaturedComment(String html) {
        Document doc = Jsoup.parse(html);  // Parsear el HTML

        Elements comments = doc.select(".featured-comment");  // Selector para los comentarios destacados

        for (Element comment : comments) {
            // Extraer enlace al perfil y la imagen de perfil dentro del atributo href
            String profileLink = comment.select(".featured-comment-thumbnail-link").attr("href");
            String profileImgUrl = comment.select(".featured-comment-thumbnail-link img").attr("src");

            // Extraer el texto del comentario
            String commentText = comment.select(".featured-comment-text p").text();

            // Convertir los "likes" a int
            Element likesElement = comment.select(".comment-actions-approve").first();
            // Non-digits are stripped, so "12 likes" gives 12 and a missing element gives 0; a
            // digit run beyond int range makes parseInt throw.
            String likesStr = likesElement != null ? likesElement.text().replaceAll("[^0-9]", "") : "";
            int likes = likesStr.isEmpty() ? 0 : Integer.parseInt(likesStr);

            // Extraer enlaces y textos del autor y del artículo
            String authorLink = comment.select(".featured-comment-links-user").attr("href");
            String authorName = comment.select(".featured-comment-links-user").text();
            String postLink = comment.select(".featured-comment-links-post").attr("href");
            String postTitle = comment.select(".featured-comment-links-post").text();

            // Eight fields joined by "|" in this fixed order form one type 7 item; a "|" inside
            // any field's text cannot be told apart from a separator.
            String description = profileLink + "|" + profileImgUrl + "|" + commentText + "|" + likes + "|" + authorLink + "|" + authorName + "|" + postLink + "|" + postTitle;
            PostDescription postDescription = new PostDescription("", description, null, null, false, 7);

            descriptions.add(postDescription);
        }
    }

    private void parsePDFEmbeds(String html) {
        Pattern pdfPattern = Pattern.compile("<div class=\"[^\"]*bat_pdf_thumbnail[^\"]*\"[^>]*data-attachment-url=\"([^\"]+)\"[^>]*></div>", Pattern.DOTALL);
        Matcher pdfMatcher = pdfPattern.matcher(html);

        while (pdfMatcher.find()) {
            // The data-attachment-url value becomes a type 8 item.
            String url = pdfMatcher.group(1);

            PostDescription postDescription = new PostDescription("", url, null, null, false, 8);
            descriptions.add(postDescription);
        }
    }

    private void parseIframes(String html) {
        Pattern iframePattern = Pattern.compile("<iframe[^>]*src=\"([^\"]+)\"[^>]*>(.*?)</iframe>", Pattern.DOTALL);
        Matcher matcher = iframePattern.matcher(html);

        // Iterar sobre todos los iframes encontrados
        while (matcher.find()) {
            String fullIframe = matcher.group(0); // Obtener el iframe completo como String
            String url = matcher.group(1);
            // Video hosts keep only the src URL as a type 1 item flagged as video; every other
            // iframe keeps its whole markup as a type 6 item.
            boolean isVideo = url.contains("youtube.com") || url.contains("youtu.be") || url.contains("vimeo.com") || url.contains("shorts");
            boolean isSpotify = url.startsWith("https://open.spotify.com/embed/episode/");
            boolean isApple = url.startsWith("https://embed.podcasts.apple.com/");

            int type = isVideo ? 1 : 6;
            PostDescription descriptionIframe = new PostDescription(null, isVideo ? url : fullIframe, null, null, isVideo, type);

            Pattern titlePattern = Pattern.compile("title=\"([^\"]+)\"");
            Matcher titleMatcher = titlePattern.matcher(fullIframe);
            // The title is searched in the whole iframe text and entity-decoded, so "A &amp; B"
            // becomes "A & B"; without one the text stays null.
            if (titleMatcher.find()) {
                String title = titleMatcher.group(1);
                descriptionIframe.text = Html.fromHtml(title).toString();
            }

            descriptions.add(descriptionIframe);
        }
    }

    private void parseDescriptionWithImages(String html) {
        // Lists, line breaks and unsupported embeds are normalised before matching, so match
        // offsets refer to the modified string.
        String htmlModified = processHtmlText(html);
        Matcher matcher = imgPattern.matcher(htmlModified);
        int lastIndex = 0;

        while (matcher.find()) {
            String textBefore = htmlModified.substring(lastIndex, matcher.start());
            String imgTag = htmlModified.substring(matcher.start(), matcher.end());

            Integer width = null, height = null;
            String url = null;
            Float imageWidthHeightRatio = null;

            // Attributes are read by splitting on double quotes, so the value follows its "name="
            // piece. Single-quoted or unquoted attributes are missed. A quoted src value containing
            // "http" becomes the URL, with the last one winning.
            List<String> items = Arrays.asList(imgTag.split("\""));
            for (int i = 0; i < items.size(); i++) {
                String value = items.get(i).trim();
                if (!value.isEmpty() && value.contains("http") && i > 0 && items.get(i - 1).trim().endsWith("src=")) {
                    url = value;
                } else if (value.equals("width=") && i + 1 < items.size()) {
                    width = Integer.parseInt(items.get(i + 1).trim());
                } else if (value.equals("height=") && i + 1 < items.size()) {
                    height = Integer.parseInt(items.get(i + 1).trim());
                }
            }

            // Example: width 800 and height 600 give ratio 1.333 and turn ".../photo-800x600.jpg"
            // into ".../photo.jpg"; the ratio stays null if either is missing or height is 0.
            if (width != null && height != null && height != 0) {
                imageWidthHeightRatio = width / (float) height;
                if (url != null) {
                    url = url.replace("-" + width + "x" + height, "");
                }
            }

            lastIndex = matcher.end();

            // Un <h3> tras un párrafo o div cerrado, o al principio, se agrega como texto propio;
            // en cualquier otro caso se usa el texto anterior
            String text;
            if (imgTag.contains("<h3>") && imgTag.contains("</h3>")
                    && (textBefore.contains("</p>") || textBefore.contains("</div>") || textBefore.isEmpty())) {
                if (!textBefore.isEmpty()) {
                    descriptions.add(new PostDescription(textBefore, null, null, null, false, 0));
                }
                // The heading markup itself becomes the text, with the url read from the tag,
                // usually null.
                text = imgTag;
            } else {
                // Text before an image travels with that image in one item; a heading that fails
                // the test above is skipped along with its markup.
                text = textBefore;
            }

            PostDescription descriptionText = new PostDescription(text, url, imageWidthHeightRatio, null, false, 0);
            descriptions.add(descriptionText);
        }

        // Added for any non-empty input, so an input ending with an image still yields an item
        // with empty text.
        if (!htmlModified.isEmpty()) {
            // Agregar texto adicional después del último manejo de imagen
            String remainingText = htmlModified.substring(lastIndex);

            PostDescription descriptionText = new PostDescription(remainingText, null, null, null, false, 0);
            descriptions.add(descriptionText);
        }
    }

    private void parseDivGallery(String htmlContent) {
        String processedHtml = processHtmlText(htmlContent);

        Matcher divMatcher = divGalleryPattern.matcher(processedHtml);
        while (divMatcher.find()) {
            String divHtml = processedHtml.substring(divMatcher.start(), divMatcher.end());
            Pattern dataItemsPattern = Pattern.compile("data-gallery-items=\"([^\"]+)\"");
            Matcher dataItemsMatcher = dataItemsPattern.matcher(divHtml);
            if (dataItemsMatcher.find()) {
                String dataItemsJson = dataItemsMatcher.group(1);
                // Entities such as &quot; are decoded so the attribute value becomes parseable
                // JSON.
                dataItemsJson = Html.fromHtml(dataItemsJson).toString();

                // With no listener the gallery JSON is not parsed at all; otherwise the listener
                // is called once per matching div, and malformed JSON makes Gson throw.
                if (listener != null) {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<AuctionImage>>() {
                    }.getType();
                    List<AuctionImage> images = gson.fromJson(dataItemsJson, listType);
                    listener.onParseGallery(images);
                }
            }
        }

    }

    /**
     * List line breaks are removed first so the later CRLF to br pass adds no breaks between list
     * items; only "\r\n" pairs are converted, lone "\n" stays.
     */
    private String processHtmlText(String htmlContent) {
        String modHtmlContent = escapeHtmlLists(htmlContent);
        modHtmlContent = removeUnsupportedEmbeds(modHtmlContent);

        // Sustituir los saltos de línea por <br>
        modHtmlContent = modHtmlContent.replaceAll("\\r\\n", "<br>");
        modHtmlContent = modHtmlContent.replaceAll("<ul>", "");
        modHtmlContent = modHtmlContent.replaceAll("</ul>", "");
        modHtmlContent = modHtmlContent.replaceAll("<blockquote>", "");
        modHtmlContent = modHtmlContent.replaceAll("</blockquote>", "");
        modHtmlContent = modHtmlContent.replaceAll("<ol>", "");
        modHtmlContent = modHtmlContent.replaceAll("</ol>", "");

        // Sustituir los <li> por "• "
        modHtmlContent = modHtmlContent.replaceAll("<li>", "•  ");
        modHtmlContent = modHtmlContent.replaceAll("</li>", "<br>");
        // Runs after the tag removals above.
        modHtmlContent = processBulletPoints(modHtmlContent);
        return modHtmlContent;
    }

    private String removeUnsupportedEmbeds(String htmlContent) {
        // Eliminar los embeds de TikTok, PDF, Instagram y comentarios destacados
        htmlContent = htmlContent.replaceAll("<p[^>]*>(.*?)(https?://(?:www\\.)?tiktok\\.com/.*?)</p>", "");
        htmlContent = htmlContent.replaceAll("<div\\b[^>]*class=\"bat_pdf_thumbnail.*?\"[^>]*>[\\s\\S]*?</div>", "");
        htmlContent = htmlContent.replaceAll("<blockquote\\b[^>]*class=\"instagram-media\"[^>]*>[\\s\\S]*?</blockquote>", "");
        // Removes from the featured-comment opening through its content div and five further
        // closing divs.
        htmlContent = htmlContent.replaceAll("<div class=\"featured-comment\">[\\s\\S]*?<div class=\"featured-comment-content\">[\\s\\S]*?</div>([\\s\\S]*?</div>){5}", "");

        // Eliminar las siguientes galerías
        Pattern photoGalleryPattern = Pattern.compile("<([^>]+)>([\\s\\S]*?)</\\1>");
        Matcher matcher = photoGalleryPattern.matcher(htmlContent);

        // The backreference needs the closing tag to repeat the whole opening-tag text, attributes
        // included; when that text contains "photo gallery" in any case, every literal occurrence
        // of it is deleted. The matcher keeps scanning the string as it was before deletions.
        while (matcher.find()) {
            String photoGalleryTag = matcher.group(1);
            if (photoGalleryTag != null && photoGalleryTag.toLowerCase().contains("photo gallery")) {
                htmlContent = htmlContent.replaceAll(Pattern.quote(photoGalleryTag), "");
            }
        }

        return htmlContent;
    }

    private String escapeHtmlLists(String htmlContent) {
        // The backreference pairs ul with /ul and ol with /ol; the lazy match stops at the first
        // matching close.
        Pattern listPattern = Pattern.compile("(<(ul|ol)>.+?</\\2>)", Pattern.DOTALL);
        Matcher listMatcher = listPattern.matcher(htmlContent);
        StringBuffer htmlBuffer = new StringBuffer();

        while (listMatcher.find()) {
            String list = listMatcher.group(1);
            list = list.replaceAll("\\r\\n", "");
            // quoteReplacement keeps "$" or "\" in list text from being read as group references.
            listMatcher.appendReplacement(htmlBuffer, Matcher.quoteReplacement(list));
        }
        listMatcher.appendTail(htmlBuffer);

        return htmlBuffer.toString();
    }

    private String processBulletPoints(String htmlContent) {
        // Rewrites each li opening inside an ol as a running number and prefixes a br, e.g.
        // "<ol><li>a</li><li>b</li></ol>" becomes "<br>1. a</li>2. b</li>".
        Pattern olPattern = Pattern.compile("<ol>(.+?)</ol>", Pattern.DOTALL);
        Matcher olMatcher = olPattern.matcher(htmlContent);
        StringBuffer resultBuffer = new StringBuffer();

        while (olMatcher.find()) {
            String olContent = olMatcher.group(1);

            Pattern liPattern = Pattern.compile("<li>");
            Matcher liMatcher = liPattern.matcher(olContent);
            StringBuffer liBuffer = new StringBuffer();
            int counter = 1;

            while (liMatcher.find()) {
                liMatcher.appendReplacement(liBuffer, counter + ". ");
                counter++;
            }
            liMatcher.appendTail(liBuffer);

            olMatcher.appendReplacement(resultBuffer, Matcher.quoteReplacement("<br>" + liBuffer.toString()));
        }
        olMatcher.appendTail(resultBuffer);

        return resultBuffer.toString();
    }

    private static String makeLinksClickable(String htmlContent) {
        // Collects URLs already used as anchor hrefs, so the second pass does not wrap them again.
        Pattern linkPattern = Pattern.compile("<a\\s+(?:[^>]*?\\s+)?href=[\"']?(https?:\\/\\/[\\w\\-\\.]+\\.[a-zA-Z]{2,}(?:[\\w\\-\\.\\/\\?\\=&%]*))[\"']?[^>]*>");
        Matcher linkMatcher = linkPattern.matcher(htmlContent);
        Set<String> existingLinks = new HashSet<>();

        while (linkMatcher.find()) {
            existingLinks.add(linkMatcher.group(1));
        }

        // The lookbehind skips URLs right after src=" or src=', leaving image sources untouched.
        Pattern urlPattern = Pattern.compile("(?<!src=[\"\'])(https?:\\/\\/[\\w\\-\\.]+\\.[a-zA-Z]{2,}(?:[\\w\\-\\.\\/\\?\\=&%]*))");
        Matcher urlMatcher = urlPattern.matcher(htmlContent);
        StringBuffer resultBuffer = new StringBuffer();

        while (urlMatcher.find()) {
            String url = urlMatcher.group();
            if (!existingLinks.contains(url)) {
                String replacement = "<a href=\"" + url + "\">" + url + "</a>";
                urlMatcher.appendReplacement(resultBuffer, Matcher.quoteReplacement(replacement));
            }
        }
        urlMatcher.appendTail(resultBuffer);

        return resultBuffer.toString();
    }

    /**
     * start is the offset in the unmodified HTML, content is the exact matched text, and type is
     * one of the strings tested in parseHtmlDescription.
     */
    private class ContentBlock {
        int start;
        String content;
        String type;

        public ContentBlock(int start, String content, String type) {
            this.start = start;
            this.content = content;
            this.type = type;
        }
    }

    /**
     * Returns null for a null url or when no description's url equals it; otherwise the first
     * match is wrapped as an AuctionVideo titled with that description's text.
     */
    public GalleryData fromThumbnail(List<PostDescription> descriptions, String url) {
        if (url == null) return null;
        for (PostDescription description : descriptions) {
            if (url.equals(description.url)) {
                AuctionVideo auctionVideo = new AuctionVideo();
                auctionVideo.url = description.url;
                auctionVideo.title = description.text;
                return GalleryData.from(auctionVideo);
            }
        }
        return null;
    }

    /**
     * Receives the images of one gallery div per call.
     */
    public interface Listener {
        void onParseGallery(List<AuctionImage> auctionImage);
    }
}
