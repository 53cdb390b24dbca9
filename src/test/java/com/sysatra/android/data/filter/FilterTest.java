/*
 * Checks how Filter turns its settings into request parameters and how its sort reads back. The
 * first test sets every option and reads toMap for page 2, then switches to Type.ALL and reads
 * page 1, where the page and auction-type keys both drop out. The second checks the default sort
 * and one that is set.
 */
package com.sysatra.android.data.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

public class FilterTest {
    @Test
    public void toMapSendsTheSetOptionsAsRequestParameters() {
        Filter filter = new Filter();
        filter.setType(Filter.Type.PREMIUM);
        filter.setSort(Filter.SortMetric.CURRENT_BID, Filter.SortDirection.DESCENDING);
        filter.setKeywordPages(Arrays.asList(3, 7, 12));
        // The spaces are there on purpose: the map's s value comes back trimmed to porsche.
        filter.setQuery("  porsche ");

        Map<String, String> map = filter.toMap(2);
        assertEquals("2", map.get("page"));
        assertEquals("premium", map.get("auction_type"));
        assertEquals("bd", map.get("sort"));
        assertEquals("3,7,12", map.get("make_or_model"));
        assertEquals("porsche", map.get("s"));

        filter.setType(Filter.Type.ALL);
        Map<String, String> firstPage = filter.toMap(1);
        // Page 1 sends no page key, while page 2 above sent "2".
        assertFalse(firstPage.containsKey("page"));
        assertFalse(firstPage.containsKey("auction_type"));
    }

    @Test
    public void sortCodeReadsBackAndFallsBackToEndingSoonest() {
        Filter filter = new Filter();
        assertEquals(Filter.SortMetric.AUCTION_END, filter.getSortMetric());
        assertEquals(Filter.SortDirection.DESCENDING, filter.getSortDirection());
        filter.setSort(Filter.SortMetric.VIEW_COUNT, Filter.SortDirection.ASCENDING);
        assertEquals(Filter.SortMetric.VIEW_COUNT, filter.getSortMetric());
        assertEquals(Filter.SortDirection.ASCENDING, filter.getSortDirection());
    }
}
