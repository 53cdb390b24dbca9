// Stand-in for ML Kit's text recognition (com.google.mlkit:text-recognition), an engine that runs
// only on Android devices. This recognizer reads no text from any frame: each frame gives an empty
// Text, unless a test's own call to setTextForTests says what the frames show.
package com.google.mlkit.vision.text;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

public final class TextRecognition {

    private static String textForTests;

    private TextRecognition() {
    }

    @NonNull
    public static TextRecognizer getClient(@NonNull TextRecognizerOptions options) {
        return new TextRecognizer() {
            boolean closed;

            @NonNull
            @Override
            public Task<Text> process(@NonNull InputImage image) {
                if (closed) {
                    return Tasks.forException(new IllegalStateException("This recognizer is already closed."));
                }
                return Tasks.forResult(new Text(textForTests == null ? "" : textForTests));
            }

            @Override
            public void close() {
                closed = true;
            }
        };
    }

    /** For tests only: the text that every frame shows from now on; null restores reading none. */
    public static void setTextForTests(@Nullable String text) {
        textForTests = text;
    }
}
