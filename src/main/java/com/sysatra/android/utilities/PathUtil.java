/*
 * getPathFromUri returns a file URI's own path as it stands. For any other scheme it copies the
 * ContentResolver stream into the cache directory's "picked" folder and returns the copy's
 * absolute path. It returns null when the context or uri is null, when the folder cannot be made,
 * when the stream is null, or when the copy fails. The copy is named by the current time in
 * milliseconds plus the item's display name. When the provider gives no display name, the last
 * path segment is used instead, and failing that, "media".
 */
package com.sysatra.android.utilities;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A file path for a picked item: a file URI's own path, or, for a content URI, a copy of the
 * content in the app's cache directory.
 */
public class PathUtil {
    private static final String tag = "PathUtil";

    public static String getPathFromUri(Context context, Uri uri) {
        if (context == null || uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();

        ContentResolver resolver = context.getContentResolver();
        File dir = new File(context.getCacheDir(), "picked");
        if (!dir.exists() && !dir.mkdirs()) return null;
        // The millisecond prefix keeps two picks with the same name, such as "<millis>_photo.jpg",
        // from overwriting each other.
        File file = new File(dir, System.currentTimeMillis() + "_" + displayName(resolver, uri));
        try (InputStream in = resolver.openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream can return null. The try-with-resources still closes the output
            // stream on this path.
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
        } catch (IOException | SecurityException e) {
            // A provider may refuse access with a SecurityException, which is handled here the
            // same way as a failed read.
            Log.w(tag, "could not copy " + uri, e);
            return null;
        }
        return file.getAbsolutePath();
    }

    private static String displayName(ContentResolver resolver, Uri uri) {
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                // Only the last name part is kept, so a display name such as "a/b.jpg" becomes
                // "b.jpg" and the copy stays in the picked folder.
                return new File(cursor.getString(0)).getName();
            }
        } catch (RuntimeException e) {
            // Some providers throw on this query; the name then falls back to the uri itself.
            Log.w(tag, "no display name for " + uri, e);
        }
        String last = uri.getLastPathSegment();
        return last == null ? "media" : new File(last).getName();
    }
}
