// Stand-in for ML Kit's text recognition (com.google.mlkit:text-recognition), whose engine runs only
// on Android devices: the text read from one frame.
package com.google.mlkit.vision.text;

import androidx.annotation.NonNull;

public class Text {

    private final String text;

    Text(@NonNull String text) {
        this.text = text;
    }

    /** All the text read, its lines joined with line breaks; empty when nothing was read. */
    @NonNull
    public String getText() {
        return text;
    }
}
