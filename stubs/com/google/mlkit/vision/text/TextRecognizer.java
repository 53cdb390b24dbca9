// Stand-in for ML Kit's text recognition (com.google.mlkit:text-recognition), whose engine runs only
// on Android devices.
package com.google.mlkit.vision.text;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;

public interface TextRecognizer extends Closeable {

    @NonNull
    Task<Text> process(@NonNull InputImage image);

    @Override
    void close();
}
