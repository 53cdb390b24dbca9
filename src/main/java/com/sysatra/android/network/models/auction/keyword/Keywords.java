/*
 * Serializable wrapper for a plain list of Keyword objects read from JSON.
 */
package com.sysatra.android.network.models.auction.keyword;

import java.io.Serializable;
import java.util.List;

public class Keywords implements Serializable {
    public List<Keyword> keywords;
}
