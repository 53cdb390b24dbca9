/*
 * Tick labels as strings and tick values as longs, in separate lists.
 */
package com.sysatra.android.network.models.auction.stats;

import java.io.Serializable;
import java.util.List;

public class StatsTicks implements Serializable {
    public List<String> labels;
    public List<Long> values;
}
