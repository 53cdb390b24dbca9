/*
 * Fetches the "how-bat-works" page through the RestClient and parses its HTML with Jsoup. It
 * builds six section models, an intro string, a more-questions block and video ids from that HTML.
 * Each result goes out through a MutableLiveData that onInitState gets from the SavedStateHandle.
 * These fields stay null until onInitState runs, so it has to run before load. load walks the
 * links of the first ordered list and finds the element each link targets. It takes the sibling
 * elements up to the next hr and switches on the target id to build one model. Once a response has
 * arrived, later load calls republish the current values instead of fetching again.
 */
package com.sysatra.android.ui.more.howbatworks;

import androidx.lifecycle.MutableLiveData;

import com.sysatra.android.core.BaseViewModel;
import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.models.pagecontent.PageContent;
import com.sysatra.android.ui.more.howbatworks.models.BATIsDifferent;
import com.sysatra.android.ui.more.howbatworks.models.HowBiddingWorks;
import com.sysatra.android.ui.more.howbatworks.models.HowLiveAuctionsWork;
import com.sysatra.android.ui.more.howbatworks.models.HowOurFeesWork;
import com.sysatra.android.ui.more.howbatworks.models.HowToSubmit;
import com.sysatra.android.ui.more.howbatworks.models.PostAuctionProcess;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HowBatWorksViewModel extends BaseViewModel {
    /**
     * Each section model is one parsed block of the page. A model is only set when the page has a
     * link to its anchor id and that id exists.
     */
    MutableLiveData<BATIsDifferent> batIsDifferentMLD;
    MutableLiveData<HowToSubmit> howToSubmitMLD;
    MutableLiveData<HowLiveAuctionsWork> liveAuctionsMLD;
    MutableLiveData<HowBiddingWorks> howBiddingWorksMLD;
    MutableLiveData<PostAuctionProcess> postAuctionProcessMLD;
    MutableLiveData<HowOurFeesWork> howOurFeesWorkMLD;

    MutableLiveData<String> introString;
    MutableLiveData<String> moreQuestionString;

    /**
     * Video ids taken from the Bidding and how-to-submit sections. An id keeps its earlier value
     * when no watch URL is found.
     */
    MutableLiveData<String> submitYoutubeID;
    MutableLiveData<String> biddingYoutubeID;
    MutableLiveData<Boolean> submitYoutubeActive;
    MutableLiveData<Boolean> biddingYoutubeActive;
    MutableLiveData<Integer> submitYoutubeTime;
    MutableLiveData<Integer> biddingYoutubeTime;
    /**
     * Not stored in the state handle. onInitState resets it, so a newly initialised view model
     * fetches again even when the LiveData values came back from saved state.
     */
    boolean isDataLoaded = false;

    /**
     * Matches hrefs that start with #, so in-page anchors can be reduced to bare ids. For example
     * "#Bidding" becomes "Bidding".
     */
    private final Pattern htmlIDPattern = Pattern.compile("^#.*$");
    private final Pattern youtubeIDPattern = Pattern.compile("https:\\/\\/www\\.youtube\\.com\\/watch\\?v=([^ \\n\\r<\"]+)");

    @Override
    public void onInitState(SavedStateHandle stateHandle) {
        batIsDifferentMLD = stateHandle.getLiveData("batIsDifferentMLD", null);
        howToSubmitMLD = stateHandle.getLiveData("howToSubmitMLD", null);
        liveAuctionsMLD = stateHandle.getLiveData("liveAuctionsMLD", null);
        howBiddingWorksMLD = stateHandle.getLiveData("howBiddingWorksMLD", null);
        postAuctionProcessMLD = stateHandle.getLiveData("postAuctionProcessMLD", null);
        howOurFeesWorkMLD = stateHandle.getLiveData("howOurFeesWorkMLD", null);

        introString = stateHandle.getLiveData("introString", "");
        moreQuestionString = stateHandle.getLiveData("moreQuestionString", "");

        submitYoutubeID = stateHandle.getLiveData("submitYoutubeID", "");
        biddingYoutubeID = stateHandle.getLiveData("biddingYoutubeID", "");

        submitYoutubeActive = stateHandle.getLiveData("submitYoutubeActive", false);
        biddingYoutubeActive = stateHandle.getLiveData("biddingYoutubeActive", false);
        submitYoutubeTime = stateHandle.getLiveData("submitYoutubeTime", 0);
        biddingYoutubeTime = stateHandle.getLiveData("biddingYoutubeTime", 0);

        // Resetting here makes the next load call go to the network.
        isDataLoaded = false;
    }

    @Inject
    public HowBatWorksViewModel(SavedStateModule savedStateModule, RestClient client) {
        // The client passed up here is the inherited client field that load later uses for the
        // request.
        super("how_bat_works", savedStateModule, client);
    }

    /**
     * isDataLoaded only becomes true inside onResponse, so every call made before the first
     * response arrives sends its own request.
     */
    public void load() {
        // Setting each LiveData to its own value makes LiveData dispatch it again. Observers
        // attached after the first load, such as a recreated fragment view, then get the current
        // data without a new request.
        if (isDataLoaded) {
            batIsDifferentMLD.setValue(batIsDifferentMLD.getValue());
            howToSubmitMLD.setValue(howToSubmitMLD.getValue());
            liveAuctionsMLD.setValue(liveAuctionsMLD.getValue());
            howBiddingWorksMLD.setValue(howBiddingWorksMLD.getValue());
            postAuctionProcessMLD.setValue(postAuctionProcessMLD.getValue());
            howOurFeesWorkMLD.setValue(howOurFeesWorkMLD.getValue());
            introString.setValue(introString.getValue());
            moreQuestionString.setValue(moreQuestionString.getValue());
            submitYoutubeID.setValue(submitYoutubeID.getValue());
            biddingYoutubeID.setValue(biddingYoutubeID.getValue());
            submitYoutubeActive.setValue(submitYoutubeActive.getValue());
            biddingYoutubeActive.setValue(biddingYoutubeActive.getValue());
            submitYoutubeTime.setValue(submitYoutubeTime.getValue());
            biddingYoutubeTime.setValue(biddingYoutubeTime.getValue());

        } else {
            // Requests the page content with slug "how-bat-works". All parsing happens in
            // onResponse.
            load(client.getService().getPageContent("how-bat-works"), new Callback<PageContent>() {
                @Override
                public void onResponse(Call<PageContent> call, Response<PageContent> response) {
                    // If the body or postContent is missing, all parsing is skipped, but the data
                    // is still marked as loaded below.
                    if (response.body() != null && response.body().postContent != null) {
                        // Entities are turned into plain spaces before parsing. The trim calls
                        // below only strip characters up to U+0020, so they would not remove
                        // non-breaking spaces.
                        String htmlContent = response.body().postContent.replaceAll("&nbsp;", " ");

                        Document html = Jsoup.parse(htmlContent, "UTF-8");

                        // Intro text: the first span plus the text that follows it
                        Element spanElem = html.selectFirst("span");
                        // Only the first span in the whole document is used, as outer HTML with
                        // its tags. For example <span>Hi</span> followed by the text " there"
                        // gives "<span>Hi</span> there".
                        if (spanElem != null) {
                            String headerText = spanElem.toString() + "";
                            Node nextElem = spanElem.nextSibling();
                            StringBuilder extraTextBuilder = new StringBuilder();

                            // Stops at the first sibling that is not a text node, so text after an
                            // inline tag such as <a> is not included.
                            while (nextElem instanceof TextNode) {
                                extraTextBuilder.append(((TextNode) nextElem).getWholeText());
                                nextElem = nextElem.nextSibling();
                            }
                            headerText += extraTextBuilder.toString();
                            introString.setValue(headerText.trim());
                        }

                        {
                            // More Questions
                            StringBuilder moreQuesitons = new StringBuilder();
                            // The block is optional. Without an element whose id is
                            // more-questions, moreQuestionString keeps its earlier value.
                            Element moreNavbarElement = html.getElementById("more-questions");
                            if (moreNavbarElement != null) {
                                // Each child element is added as outer HTML, followed by the loose
                                // text after it. Text before the first child element is not
                                // collected.
                                for (Element child: moreNavbarElement.children()) {
                                    moreQuesitons.append(child);
                                    moreQuesitons.append(getElementExtraText(child));
                                }
                                moreQuestionString.setValue(moreQuesitons.toString());
                            }
                        }

                        // Only the first ol in the page is read as the table of contents. Its
                        // links decide which sections are parsed, and in what order.
                        Elements olElements = html.getElementsByTag("ol");
                        if (olElements.size() > 0) {
                            // getElementsByTag also returns links nested at any depth inside the
                            // list.
                            Elements navbarLinks = olElements.get(0).getElementsByTag("a");
                            for (Element link:navbarLinks) {
                                // The link's visible text becomes each model's headerLink. The
                                // section's own heading text becomes its title.
                                String headerTitle = link.text();
                                String headerId = link.attr("href");
                                if (htmlIDPattern.matcher(headerId).matches()) {
                                    // If we have a hashtag, remove it
                                    headerId = headerId.substring(1);
                                }
                                // Without a leading #, the raw href is used as the id, so a full
                                // URL matches no element and the link is skipped.
                                Element headerElement = html.getElementById(headerId);
                                if (headerElement == null) {
                                    SentryLogcatAdapter.e("ASDF", ">>>>>>>>>>>>>");
                                    continue;
                                }

                                // The section body is every following sibling element of the
                                // anchor, up to but not including the first hr. With no hr it runs
                                // to the end of the parent.
                                Elements contentElements = new Elements();
                                Elements followingElems = headerElement.nextElementSiblings();
                                for (Element fElement:followingElems) {
                                    if (fElement.tagName().equals("hr")) {
                                        break;
                                    }
                                    contentElements.add(fElement);
                                }

                                // The anchor's own text is preferred as the title. An empty anchor
                                // falls back to the first b directly under an h2 in the body. The
                                // title stays empty if there is none.
                                String headerTitleFromElement = headerElement.text();
                                if (headerTitleFromElement.length() == 0) {
                                    Elements titleElem = contentElements.select("h2 > b");
                                    if (titleElem.size() > 0) {
                                        headerTitleFromElement = titleElem.get(0).text();
                                    }
                                }
                                // Matching on the anchor id is case-sensitive. Any other id
                                // produces no model. If two links target the same id, the later
                                // model replaces the earlier one.
                                switch (headerId) {
                                    case "Bidding":
                                        HowBiddingWorks howBiddingWork = new HowBiddingWorks();
                                        StringBuilder howBiddingWorkExtraText = new StringBuilder();
                                        // Span and a elements before the first ul become the
                                        // intro, as outer HTML. The first ul ends the scan. Only
                                        // the loose text after that ul, not the list itself, is
                                        // searched for a video link.
                                        for (Element contentElem :contentElements) {
                                            if (contentElem.tagName().equals("ul")) {
                                                String ulText = getElementExtraText(contentElem);
                                                Matcher biddingVideoIDMatcher = youtubeIDPattern.matcher(ulText);
                                                // Only the first match is used. With no match,
                                                // biddingYoutubeID keeps its earlier value.
                                                if (biddingVideoIDMatcher.find()) {
                                                    biddingYoutubeID.setValue(biddingVideoIDMatcher.group(1));
                                                }
                                                break;
                                            }
                                            if (contentElem.tagName().equals("span")
                                            || contentElem.tagName().equals("a")) {
                                                howBiddingWorkExtraText.append(contentElem);
                                            }
                                        }

                                        List<HowBiddingWorks.Content> howBiddingWorkContentList = new ArrayList<>();
                                        // Entries come from every li with a direct span child
                                        // anywhere in the body, including inside the ul that ended
                                        // the scan above. Each span's outer HTML is one entry.
                                        Elements howBidWorksList = contentElements.select("li > span");
                                        for (Element listElem: howBidWorksList) {
                                            HowBiddingWorks.Content listContent = new HowBiddingWorks.Content();
                                            listContent.text = listElem.toString().trim();
                                            howBiddingWorkContentList.add(listContent);
                                        }
                                        howBiddingWork.headerLink = headerTitle;
                                        howBiddingWork.title = headerTitleFromElement;
                                        howBiddingWork.text = howBiddingWorkExtraText.toString().trim();
                                        howBiddingWork.contents = howBiddingWorkContentList;

                                        howBiddingWorksMLD.setValue(howBiddingWork);
                                        break;
                                    case "live-auctions":
                                        HowLiveAuctionsWork liveAuctionWork = new HowLiveAuctionsWork();
                                        List<HowLiveAuctionsWork.Content> liveAuctionContentList = new ArrayList<>();

                                        StringBuilder liveAuctionExtraText = new StringBuilder();
                                        // Only the first span anywhere in the body, in document
                                        // order, becomes the intro. It may be one inside a list
                                        // item that also appears among the contents below.
                                        Iterator<Element> contentPElem = contentElements.select("span").iterator();
                                        if (contentPElem.hasNext()) {
                                            Element contentElem = contentPElem.next();
                                            liveAuctionExtraText.append(contentElem);
                                        }

                                        Elements contentList = contentElements.select("li > span");
                                        for (Element listElem :contentList) {
                                            HowLiveAuctionsWork.Content listContent = new HowLiveAuctionsWork.Content();
                                            listContent.text = listElem.toString().trim();
                                            liveAuctionContentList.add(listContent);
                                        }
                                        liveAuctionWork.headerLink = headerTitle;
                                        liveAuctionWork.title = headerTitleFromElement;
                                        liveAuctionWork.text = liveAuctionExtraText.toString().trim();
                                        liveAuctionWork.contents = liveAuctionContentList;

                                        liveAuctionsMLD.setValue(liveAuctionWork);
                                        break;
                                    case "post-auction":
                                        StringBuilder postAuctionExtraText = new StringBuilder();
                                        // Every span in the body, nested ones included, is added
                                        // as outer HTML followed by its trailing loose text.
                                        Elements postAuctionElements = contentElements.select("span");
                                        for (Element listElem: postAuctionElements) {
                                            postAuctionExtraText.append(listElem);
                                            postAuctionExtraText.append(getElementExtraText(listElem));
                                        }

                                        PostAuctionProcess postAuctionProcess = new PostAuctionProcess();
                                        postAuctionProcess.headerLink = headerTitle;
                                        postAuctionProcess.title = headerTitleFromElement;
                                        postAuctionProcess.text = postAuctionExtraText.toString().trim();
                                        postAuctionProcessMLD.setValue(postAuctionProcess);
                                        break;
                                    case "seller-fees":
                                        HowOurFeesWork howOurFeesWork = new HowOurFeesWork();

                                        howOurFeesWork.headerLink = headerTitle;
                                        // This case walks the anchor's siblings itself instead of
                                        // using the hr-bounded body. It stops at the next element
                                        // with any id attribute, such as the next section anchor.
                                        Elements sellerFeeElements = headerElement.nextElementSiblings();
                                        for (Element listElem: sellerFeeElements) {
                                            if (!listElem.attr("id").isEmpty()) {
                                                break;
                                            }

                                            // With several h2 or ul elements, the later one
                                            // overwrites the title or the contents list.
                                            if (listElem.tagName().equals("h2")) {
                                                howOurFeesWork.title = listElem.text().trim();
                                            } else if (listElem.tagName().equals("ul")) {
                                                List<HowOurFeesWork.Content> firstLevel = new ArrayList<>();

                                                // select also returns nested li elements, each as
                                                // its own entry in document order.
                                                Elements listItemElements = listElem.select("li");
                                                for (Element liElem: listItemElements) {
                                                    StringBuilder liElemText = new StringBuilder();

                                                    //This is an Li elem, need to grab all the content
                                                    for (Element elements: liElem.children()) {
                                                        liElemText.append(elements);
                                                        liElemText.append(getElementExtraText(elements));
                                                    }

                                                    HowOurFeesWork.Content howOurFeesWorkContent = new HowOurFeesWork.Content();
                                                    howOurFeesWorkContent.text = liElemText.toString().trim();

                                                    firstLevel.add(howOurFeesWorkContent);
                                                }

                                                howOurFeesWork.contents = firstLevel;
                                            }
                                        }
                                        howOurFeesWorkMLD.setValue(howOurFeesWork);

                                        break;
                                    case "bat-is-different":
                                        ArrayList<BATIsDifferent.Content> batIsDifferentContentList = new ArrayList<>();
                                        // Each img in the body, at any depth, becomes one entry.
                                        // Its title is the first strong sibling after it, as outer
                                        // HTML, and its text is the loose text after that strong.
                                        Elements imgElements = contentElements.select("img");

                                        for (Element imgElem : imgElements) {
                                            StringBuilder contentExtraText =  new StringBuilder();
                                            String contentTitle = "";

                                            Iterator<Element> iterator = imgElem.nextElementSiblings().iterator();
                                            while (iterator.hasNext()) {
                                                Element nextElement = iterator.next();
                                                // The search stops at the next img or hr. An image
                                                // with no strong before either one gets an empty
                                                // title and text.
                                                if (nextElement.tagName().equals("img") || nextElement.tagName().equals("hr")) {
                                                    break;
                                                } else if (nextElement.tagName().equals("strong")) {
                                                    contentTitle = nextElement.toString().trim();
                                                    contentExtraText.append(getElementExtraText(nextElement));
                                                    break;
                                                }
                                            }

                                            BATIsDifferent.Content batIsDifferent = new BATIsDifferent.Content();
                                            batIsDifferent.imageUrl = imgElem.attr("src");
                                            batIsDifferent.title = contentTitle;
                                            batIsDifferent.text = contentExtraText.toString().trim();

                                            batIsDifferentContentList.add(batIsDifferent);
                                        }


                                        BATIsDifferent batIsDifferent = new BATIsDifferent();
                                        batIsDifferent.headerLink = headerTitle;
                                        batIsDifferent.title = headerTitleFromElement;
                                        batIsDifferent.contents = batIsDifferentContentList;

                                        batIsDifferentMLD.setValue(batIsDifferent);
                                        break;
                                    case "how-to-submit":
                                        StringBuilder whatCanWeSell = new StringBuilder();

                                        // The intro is built from span, strong and a elements
                                        // before the first h3, each followed by its trailing loose
                                        // text. Other tags are skipped but do not end the scan.
                                        for (Element sellElem : contentElements) {
                                            if (sellElem.tagName().equals("h3")) {
                                                break;
                                            } else if (sellElem.tagName().equals("span") || sellElem.tagName().equals("strong") || sellElem.tagName().equals("a")) {
                                                whatCanWeSell.append(sellElem);
                                                whatCanWeSell.append(getElementExtraText(sellElem));
                                            }
                                        }

                                        // Loop through the rest of what to sell content
                                        List<HowToSubmit.Content> sellContent = new ArrayList<>();
                                        // Every h3, nested ones included, becomes one entry. Its
                                        // text is the title, the src of the first img inside it is
                                        // the image (empty if none), and the loose text after the
                                        // h3 is the body.
                                        Elements sellElements = contentElements.select("h3");
                                        for (Element sellElem2: sellElements ) {
                                            Elements elements = sellElem2.getElementsByTag("img");
                                            String elemImageUrl = "";
                                            if (elements.size() > 0) {
                                                elemImageUrl = elements.get(0).attr("src");
                                            }

                                            HowToSubmit.Content sellContentTemp = new HowToSubmit.Content();
                                            sellContentTemp.title = sellElem2.text().trim();;
                                            sellContentTemp.imageUrl = elemImageUrl;
                                            sellContentTemp.text = getElementExtraText(sellElem2).trim();;

                                            sellContent.add(sellContentTemp);
                                        }

                                        HowToSubmit howToSubmit = new HowToSubmit();
                                        howToSubmit.headerLink = headerTitle;
                                        howToSubmit.title = headerTitleFromElement;
                                        howToSubmit.text = whatCanWeSell.toString().trim();
                                        howToSubmit.contents = sellContent;
                                        // The submission block is read only when the last h2 in
                                        // the body directly follows an h3 sibling. Otherwise
                                        // submissionHeader and submissionText are left unset.
                                        Element submissionElement = contentElements.select("h2").last();
                                        if (submissionElement != null && submissionElement.previousElementSibling() != null && submissionElement.previousElementSibling().tagName().equals("h3")) {
                                            howToSubmit.submissionHeader = submissionElement.text().trim();

                                            StringBuilder submissionExtraText = new StringBuilder();

                                            // Collects the spans after that h2, up to the next hr
                                            // among its own siblings.
                                            for (Element nextElement:submissionElement.nextElementSiblings()) {
                                                if (nextElement.tagName().equals("hr")) {
                                                    break;
                                                } else if (nextElement.tagName().equals("span")) {
                                                    submissionExtraText.append(nextElement);
                                                    submissionExtraText.append(getElementExtraText(nextElement));
                                                }
                                            }
                                            String submissionText = submissionExtraText.toString().trim();
                                            Matcher youtubeMatcher = youtubeIDPattern.matcher(submissionText);
                                            if (youtubeMatcher.find()) {
                                                submitYoutubeID.setValue(youtubeMatcher.group(1));
                                                submissionText = submissionText.replace(youtubeMatcher.group(), "").trim();
                                            }
                                            howToSubmit.submissionText = submissionText;
                                        }
                                        howToSubmitMLD.setValue(howToSubmit);
                                        break;
                                }

                                SentryLogcatAdapter.e("ASDF", ">>>>>>>>>>>>>");
                            }
                        }
                    }

                    // Set even when the body was empty, so later load calls republish what they
                    // have instead of requesting again. onFailure does not set it, so the next
                    // load after a failure fetches again.
                    isDataLoaded = true;
                }

                @Override
                public void onFailure(Call<PageContent> call, Throwable t) {

                }
            }, 3);
        }
    }

    /**
     * Joins the whole text of the text nodes directly after element and stops at the first sibling
     * that is not text. For example <b>Fee</b> followed by " 5% of sale" and then <br> returns "
     * 5% of sale". The result is empty when the next sibling is an element or there is none.
     * Whitespace is kept, so callers trim.
     */
    private String getElementExtraText(Element element) {
        StringBuilder extraTextBuilder = new StringBuilder();
        Node nextElem = element.nextSibling();
        while (nextElem instanceof TextNode) {
            extraTextBuilder.append(((TextNode) nextElem).getWholeText());
            nextElem = nextElem.nextSibling();
        }
        return extraTextBuilder.toString();
    }
}
