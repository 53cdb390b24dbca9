/*
 * Notification settings as read from JSON: the category tree plus a user_preferences map from
 * string keys to Boolean values.
 */
package com.sysatra.android.network.models.more.settings;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class NotificationSettings
        implements Serializable {

    public List<Category> categories;

    @SerializedName("user_preferences")
    public Map<String, Boolean> userPreferences;

    /**
     * @return A Category for the provided category key, null if not found
     */
    public Category getCategoryForKey(String key) {
        // Linear scan that returns the first category whose key equals the argument, or null if
        // none does; a null categories list or a null category key throws.
        for (Category category : categories) {
            if (category.key.equals(key)) {
                return category;
            }
        }

        return null;
    }
}
