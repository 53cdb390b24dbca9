/*
 * Comment text plus attached photos, each photo tracking upload state, nonce, id and filename.
 */
package com.sysatra.android.data.auction;

import java.util.ArrayList;
import java.util.List;

public class CommentInfo {

    public String content = "";

    public List<PhotoInfo> photos = new ArrayList<>();

    public static class PhotoInfo {

        public boolean uploaded;
        public String nonce;
        public int id;
        public String filename;
    }
}
