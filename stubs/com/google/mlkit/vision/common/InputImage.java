// Stand-in for ML Kit's vision common package (com.google.mlkit:vision-common), whose text
// recognition engine runs only on Android devices: one camera frame handed to a recognizer.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.media.Image;

import androidx.annotation.NonNull;

public class InputImage {

    private InputImage(int rotationDegrees) {
        // 360 and -90 pass here, while ML Kit accepts only 0, 90, 180 and 270.
        if (rotationDegrees % 90 != 0) {
            throw new IllegalArgumentException("Invalid rotation: " + rotationDegrees);
        }
    }

    @NonNull
    public static InputImage fromBitmap(@NonNull Bitmap bitmap, int rotationDegrees) {
        return new InputImage(rotationDegrees);
    }

    @NonNull
    public static InputImage fromMediaImage(@NonNull Image image, int rotationDegrees) {
        return new InputImage(rotationDegrees);
    }
}
