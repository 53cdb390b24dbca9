package com.sysatra.android.network.models.auction;

import com.google.gson.annotations.SerializedName;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class AuctionVideo implements Serializable {
    public String url;
    public String title;
    public String identifier;
    public boolean error;
    public String provider;

    @SerializedName("thumbnailUrl")
    public String thumbnailUrl;

    // Returns the thumbnail URL from the thumbnailUrl field if available,
    // otherwise constructs it based on the video URL
    public String getThumbnailUrl() {
        // Caches its result in thumbnailUrl, so later calls return the stored value without
        // parsing again.
        if (thumbnailUrl != null && !thumbnailUrl.isEmpty()) {
            return thumbnailUrl;
        }

        // Generate thumbnail URL based on the video URL if thumbnail is not present
        if (url.contains("youtube.com") || url.contains("youtu.be")) {
            // For YouTube, we'll use the hqdefault image URL pattern
            String videoID = null;
            if (url.contains("youtube.com/shorts/")) {
                // Special handling for YouTube Shorts
                String[] parts = url.split("youtube.com/shorts/");
                if (parts.length > 1) {
                    // Drops any query string, e.g. "youtube.com/shorts/abc?x=1" gives "abc".
                    videoID = parts[1].split("\\?")[0];
                }
            } else {
                // Standard YouTube URLs
                Pattern pattern = Pattern.compile(
                        "(?<=watch\\?v=|/videos/|embed/|youtu.be/|/v/|/e/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%\u200c\u200b2F|youtu.be%2F|%2Fv%2F)[^#&?\\n]*");
                Matcher matcher = pattern.matcher(url);
                if (matcher.find()) {
                    videoID = matcher.group();
                }
            }

            if (videoID != null) {
                thumbnailUrl = "https://img.youtube.com/vi/" + videoID + "/hqdefault.jpg";
                return thumbnailUrl;
            }
        } else if (url.contains("vimeo.com")) {
            // For Vimeo, use Vumbnail when the video ID is known, otherwise ask the Vimeo API
            Pattern pattern = Pattern.compile("vimeo\\.com/(?:video/)?(\\d+)");
            Matcher matcher = pattern.matcher(url);
            String videoID = null;
            if (matcher.find()) {
                videoID = matcher.group(1);
            }

            // If a Vimeo video ID is found, construct the Vumbnail URL
            if (videoID != null) {
                // Construct the Vumbnail URL
                String vumbnailUrl = "https://vumbnail.com/" + videoID + ".jpg";
                thumbnailUrl = vumbnailUrl;
                return thumbnailUrl;
            }
            else {
                // Fetch the thumbnail URL from the Vimeo API
                String oembedUrl = "https://vimeo.com/api/oembed.json?url=" + url;
                // A blocking network call, so this branch must not run on the main thread.
                try {
                    URL oembedEndpoint = new URL(oembedUrl);
                    HttpURLConnection urlConnection = (HttpURLConnection) oembedEndpoint.openConnection();
                    InputStream inputStream = urlConnection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder response = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    // On an exception the reader and connection are not closed.
                    reader.close();
                    JSONObject jsonResponse = new JSONObject(response.toString());
                    // getString throws if the key is missing, which falls through to the
                    // placeholder.
                    thumbnailUrl = jsonResponse.getString("thumbnail_url");
                    return thumbnailUrl;
                } catch (Exception e) {
                    e.printStackTrace();
                    // In case of any error during API call, return the default placeholder image
                    return "https://i.vimeocdn.com/video/1231268470_640";
                }
            }
        }

        // For any other video types, or when no ID is found, use a placeholder image
        return "https://i.vimeocdn.com/video/1231268470_640";
    }
}
