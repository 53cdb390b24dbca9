/*
 * Pairs a section id with its question ids, in order.
 */
package com.sysatra.android.network.models.faq;

import java.io.Serializable;

public class FaqOrder implements Serializable {
    public Integer sectionId;
    public Integer[] orderedQuestions;
}
