/*
 * Gives post category names a fixed sort position from a hard-coded list, using a case-insensitive
 * lookup table built once when the class loads.
 */
package com.sysatra.android.utilities;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostCategorySorter {
    private static final List<String> CATEGORY_ORDER = Arrays.asList(
            "Question of the Week",
            "Success Stories",
            "BaT Podcast",
            "roadwright's Mile Markers",
            "Video Inspiration",
            "Collections",
            "Event Coverage",
            "10 Questions",
            "Partnerships",
            "Promotional",
            "BaT Pro Tips and Site Updates",
            "BaT Awards",
            "Period Road Tests",
            "Noteworthy Discussion",
            "Museum Spotlight"
    );

    /**
     * Keys are the lowercased names, and values are their index in CATEGORY_ORDER.
     */
    private static final Map<String, Integer> CATEGORY_POSITION_MAP = new HashMap<>();

    static {
        for (int i = 0; i < CATEGORY_ORDER.size(); i++) {
            CATEGORY_POSITION_MAP.put(CATEGORY_ORDER.get(i).toLowerCase(), i);
        }
    }

    public static int getCategoryPosition(String category) {
        // The name is lowercased to match the keys, so "bat podcast" gives 2; an unknown name
        // gives Integer.MAX_VALUE, which sorts after every listed one, and a null name throws.
        return CATEGORY_POSITION_MAP.getOrDefault(category.toLowerCase(), Integer.MAX_VALUE);
    }
}
