/*
 * Holds string constants with no behaviour of their own; each is a lowercase word or hyphenated
 * phrase.
 */
package com.sysatra.android.data.auction;

public class PLP {

    public static final String LIVE = "live";

    public static final String PREMIUM = "premium";

    public static final String RESULTS = "results";

    public static final String ALUMNI = "alumni";

    public static final String AUCTION_CATEGORIES = "auction-categories";

    public static final String DAILY_DIGEST = "daily-digest";

    public static final String ERA = "eras";

    public static final String MAKES = "makes";

    public static final String MODELS = "models";

    public static final String NO_RESERVE = "no-reserve";

    public static final String ORIGIN = "origins";
}
