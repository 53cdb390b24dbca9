/*
 * Paged list of AccountStory entries under the stories key, which UserProfileResponse itself reads
 * from its own stories key.
 */
package com.sysatra.android.network.models.profile;

import com.sysatra.android.network.models.stories.AccountStory;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserProfileStory extends UserProfileBaseList {
    @SerializedName("stories")
    public List<AccountStory> stories;
}
