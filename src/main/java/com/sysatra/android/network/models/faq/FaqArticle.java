/*
 * One FAQ question with its answer HTML, view URL, search keywords and an open flag.
 */
package com.sysatra.android.network.models.faq;

import java.io.Serializable;

public class FaqArticle implements Serializable {
    public boolean open;
    public String viewUrl;
    public String questionText;
    public Integer id;
    public String answerHtml;
    public String[] keywords;
}
