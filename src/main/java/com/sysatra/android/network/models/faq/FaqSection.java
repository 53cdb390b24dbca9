/*
 * One FAQ section: its id, title and header HTML.
 */
package com.sysatra.android.network.models.faq;

import java.io.Serializable;

public class FaqSection implements Serializable {
    public Integer id;
    public String title;
    public String headerHtml;
}
