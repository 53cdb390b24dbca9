/*
 * Streams a file as an OkHttp request body in 2048-byte chunks and reports how much has been sent.
 * Each chunk written posts a ProgressRunnable to the main looper. The runnable divides the running
 * byte count by the file length, multiplies the result by the scale set through scaleProgress and
 * passes it to the listener.
 */
package com.sysatra.android.network;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

/** Request body that reports upload progress to a listener on the main thread. */

public class UploadRequestBody extends RequestBody {

    public interface Listener {
        public void onProgress(float percentage);
    }

    private File file;
    private Listener listener;
    private Uri uri;
    private String mime;
    private static final int BUFFER_SIZE = 2048;

    private float scale = 1;

    Handler handler = new Handler(Looper.getMainLooper());

    public UploadRequestBody(Uri uri, Listener listener) {
        this.uri = uri;
        this.listener = listener;
        this.file = new File(uri.toString());
        // The Uri's string form is used as the file path, and the MIME type is guessed from the
        // file name alone. An unknown extension leaves mime null, so the body carries no content
        // type.
        this.mime = URLConnection.guessContentTypeFromName(this.file.getName());
    }

    @Override
    public MediaType contentType() {
        return mime != null ? MediaType.parse(mime) : null;
    }

    @Override
    public long contentLength() throws IOException {
        return this.file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = file.length();
        byte[] buffer = new byte[BUFFER_SIZE];

        FileInputStream in = SentryFileInputStream.Factory.create(new FileInputStream(file), file);
        long uploaded = 0;

        try {
            int read;

            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                // Each runnable captures the running total, and the Handler runs posts in order,
                // so progress values arrive in sequence. Example: a 5000-byte file posts 2048/5000
                // = 0.4096, then 4096/5000 = 0.8192, then 1.0.
                handler.post(new ProgressRunnable(uploaded += read, fileLength));
            }
        }
        finally {
            in.close();
        }
    }

    /** Sets the factor applied to reported progress, clamped to [0, 1]. */
    public void scaleProgress(float intermediateProgress) {
        // Example: 1.5 becomes 1 and -0.2 becomes 0. A scale of 0.5 halves every report, so the
        // 5000-byte upload ends at 0.5.
        scale = intermediateProgress;
        scale = Math.min(1f, intermediateProgress);
        scale = Math.max(0f, scale);
    }

    private class ProgressRunnable implements Runnable {
        long uploaded;
        long total;

        public ProgressRunnable(long uploaded, long total) {
            this.uploaded = uploaded;
            this.total = total;
        }

        @Override
        public void run() {
            if (listener == null)
                return;
            float progress = (float) this.uploaded / this.total;
            listener.onProgress(progress * scale);
        }
    }

}
