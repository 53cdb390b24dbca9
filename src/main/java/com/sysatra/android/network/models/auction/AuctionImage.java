/*
 * An auction image with large and small size variants and a classification label. Size keeps width
 * and height as Object fields, and its getters turn anything that is not a Number, including a
 * Boolean, into 0.
 */
package com.sysatra.android.network.models.auction;

import java.io.Serializable;

public class AuctionImage implements Serializable {
    public int id;
    public Size large;
    public Size small;

    public String classification;

    public String getFormattedClassification() {
        if (classification == null || classification.isEmpty())
            return "";

        // The empty check above guarantees that substring(0, 1) has a character to work on.
        String classificationF = classification.replace("-", " ");
        // Only the first character is upper-cased after hyphens become spaces, so "front-left"
        // becomes "Front left".
        classificationF = classificationF.substring(0, 1).toUpperCase() + classificationF.substring(1);
        return classificationF;
    }

    /**
     * Points both sizes at one url with zero dimensions, and clears id and classification.
     */
    public void init(String url) {
        id = 0;
        large = new Size(url, 0, 0);
        small = new Size(url, 0, 0);
        classification = "";
    }

    public class Size implements Serializable {
        public String url;
        public Object width;
        public Object height;

        public Size(String u, int w, int h) {
            url = u;
            width = w;
            height = h;
        }

        /**
         * A Number such as a Double is truncated by intValue, so 640.7 gives 640.
         */
        public int getHeight() {
            if (height instanceof Boolean)
                return 0;
            else if (height instanceof Number)
                return ((Number) height).intValue();
            else
                return 0;
        }

        public int getWidth() {
            if (width instanceof Boolean)
                return 0;
            else if (width instanceof Number)
                return ((Number) width).intValue();
            else
                return 0;
        }
    }
}
