/*
 * Wraps the results array of search entries; results stays null when the key is absent.
 */
package com.sysatra.android.network.models.search;

import java.util.List;

public class AutocompleteResponse {

    public List<SearchEntry> results;
}
