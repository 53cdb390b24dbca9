/*
 * Loads the FAQ once from the REST service and turns it, together with a search query, into the
 * flat list of section and article pages the adapter shows. The raw Faq comes from the saved-state
 * handle under the key "faq". pages is a mediator that rebuilds the list with filterSearch
 * whenever either the Faq or the query changes. onInitState must run before load, because it
 * creates all three LiveData fields and connects the sources.
 */
package com.sysatra.android.ui.more.faq;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.sysatra.android.core.BaseViewModel;
import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.models.faq.Faq;
import com.sysatra.android.network.models.faq.FaqArticle;
import com.sysatra.android.network.models.faq.FaqOrder;
import com.sysatra.android.network.models.faq.FaqSection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import kotlin.text.Regex;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FaqViewModel extends BaseViewModel {

    MediatorLiveData<List<FaqPage>> pages;
    MutableLiveData<Faq> faq;
    MutableLiveData<String> searchQuery;
    /**
     * Set only when a response has a non-null body, so a failed or empty response lets the next
     * load call try the network again.
     */
    boolean isDataLoaded = false;

    @Inject
    public FaqViewModel(SavedStateModule stateModule, RestClient client) {
        super("faq", stateModule, client);
    }

    @Override
    public void onInitState(SavedStateHandle state) {
        faq = state.getLiveData("faq");
        pages = new MediatorLiveData();
        searchQuery = new MutableLiveData("");

        pages.addSource(faq, new Observer<Faq>() {
            @Override
            public void onChanged(Faq faq) {
                // Each source rebuilds from its own new value plus the latest value of the other,
                // so pages always matches the current Faq and query together.
                List<FaqPage> pages = filterSearch(faq, searchQuery.getValue());
                FaqViewModel.this.pages.postValue(pages);
            }
        });
        pages.addSource(searchQuery, query -> {
            List<FaqPage> pages = filterSearch(faq.getValue(), query);
            this.pages.postValue(pages);
        });
    }

    public void load() {
        // Setting the same value again still notifies the faq source, so the mediator re-emits
        // pages without a second network call.
        if (isDataLoaded) {
            faq.setValue(faq.getValue());
            return;
        }
        load(client.getService().getFAQ(), new Callback<Faq>() {
            @Override
            public void onResponse(Call<Faq> call, Response<Faq> response) {
                if (response.body() != null) {
                    isDataLoaded = true;
                    faq.postValue(response.body());
                }
            }
            @Override
            public void onFailure(Call<Faq> call, Throwable t) {}
        }, 3);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * Builds pages in faqOrder order: a section header followed by its matching articles, in that
     * section's question order. A section with no matching article is left out entirely. Matching
     * is a case-insensitive substring test on question text and answer HTML, and an empty query
     * keeps every article. Example: the query "Fee" becomes "fee", so for a section whose two
     * articles mention "fees" and "shipping", the result is the header plus the first article
     * only.
     */
    private List<FaqPage> filterSearch(Faq data, String query) {
        List<FaqPage> indexedSearchResults = new ArrayList<>();
        // With no Faq loaded yet, the result is an empty list.
        if (data != null) {
            List<FaqOrder> sections = Arrays.asList(data.faqOrder);
            // The query is escaped before it is used as a regular expression, so characters such
            // as "(" or "+" match literally.
            Regex regex = new Regex(Regex.Companion.escape(query.toLowerCase()));
            for (FaqOrder order : sections) {
                // Sections and articles are looked up by their numeric ids turned into string
                // keys.
                FaqSection section = data.faqSectionMap.get(String.valueOf(order.sectionId));
                List<FaqArticle> articles = new ArrayList<>();
                for (Integer i : Arrays.asList(order.orderedQuestions)) {
                    FaqArticle article = data.faqArticleMap.get(String.valueOf(i));
                    boolean doesQuestionTextContain = regex.containsMatchIn(article.questionText.toLowerCase());
                    boolean doesAnswerHtmlContain = regex.containsMatchIn(article.answerHtml.toLowerCase());
                    if (doesQuestionTextContain || doesAnswerHtmlContain || query.isEmpty()) {
                        articles.add(article);
                    }
                }
                if (articles.size() > 0) {
                    FaqPage sectionPage = new FaqPage();
                    sectionPage.section = section;
                    indexedSearchResults.add(sectionPage);
                    for (FaqArticle article : articles) {
                        FaqPage articlePage = new FaqPage();
                        articlePage.article = article;
                        indexedSearchResults.add(articlePage);
                    }
                }
            }
        }
        return indexedSearchResults;
    }

}
