package com.sysatra.android.ui.vinocr;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Reads camera frames through text recognition and looks for a VIN in the text: 17 letters and
 * digits without I, O or Q whose ninth character is the check digit of the others.
 */
public class VinOcrViewModel extends ViewModel {

    static final String STATUS_SCANNING = "Point the camera at the VIN";
    static final String STATUS_FOUND = "VIN found";
    static final String STATUS_FAILED = "Text recognition failed";

    MutableLiveData<String> status = new MutableLiveData<>(STATUS_SCANNING);
    MutableLiveData<String> text = new MutableLiveData<>("");
    MutableLiveData<String> vin = new MutableLiveData<>();

    /**
     * One recognizer serves every frame and is closed with the view model.
     */
    TextRecognizer recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);

    /**
     * True while a frame is being read; frames that arrive meanwhile are dropped.
     */
    boolean busy = false;

    /** One word, read left to right, ignoring dashes that split the code on a plate. */
    private static final Pattern CANDIDATE = Pattern.compile("[A-Z0-9][A-Z0-9-]{16,}");
    private static final String TRANSLITERATION = "0123456789.ABCDEFGH..JKLMN.P.R..STUVWXYZ";
    /**
     * The ninth weight is 0, so the check digit takes no part in its own sum.
     */
    private static final int[] WEIGHTS = {8, 7, 6, 5, 4, 3, 2, 10, 0, 9, 8, 7, 6, 5, 4, 3, 2};

    @Inject
    public VinOcrViewModel() {
    }

    /**
     * Reads one frame. done runs once the frame is no longer needed, whether it was read or
     * dropped, so the camera can hand in the next one.
     */
    public void process(InputImage image, Runnable done) {
        // Once a VIN is found every later frame is released unread, which stops scanning; a frame
        // arriving mid-read is released too.
        if (busy || vin.getValue() != null) {
            done.run();
            return;
        }
        // Set before the recognition starts, as its listeners run later on the main thread.
        busy = true;
        recognizer.process(image)
                .addOnSuccessListener(result -> {
                    String read = result.getText();
                    // Updated for every frame read, whether or not it holds a VIN.
                    text.setValue(read);
                    String found = findVin(read);
                    if (found != null) {
                        vin.setValue(found);
                        status.setValue(STATUS_FOUND);
                    }
                })
                .addOnFailureListener(e -> status.setValue(STATUS_FAILED))
                .addOnCompleteListener(task -> {
                    busy = false;
                    done.run();
                });
    }

    /**
     * The first VIN in text, or null. OCR reads O, I and Q, which a VIN never holds, for the
     * digits 0, 1 and 0, so those are read as digits before the check.
     */
    static String findVin(String text) {
        if (text == null) return null;
        Matcher matcher = CANDIDATE.matcher(text.toUpperCase());
        while (matcher.find()) {
            // A run longer than 17, such as a VIN stuck to the next word, is tried at each
            // 17-character window; a run of 19 gives three, and the first that passes wins.
            String run = matcher.group().replace("-", "")
                    .replace('O', '0').replace('Q', '0').replace('I', '1');
            for (int start = 0; start + 17 <= run.length(); start++) {
                String candidate = run.substring(start, start + 17);
                if (isValidVin(candidate)) {
                    return candidate;
                }
            }
        }
        return null;
    }

    static boolean isValidVin(String vin) {
        if (vin.length() != 17) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            char c = vin.charAt(i);
            // The dots mark I, O and Q as invalid; since a dot's index is 10, not -1, it needs its
            // own test.
            int value = TRANSLITERATION.indexOf(c);
            if (value < 0 || c == '.') return false;
            // Letters take the digit of their place in the table: A and J are 1, S is 2.
            sum += (value % 10) * WEIGHTS[i];
        }
        // A remainder of 10 is written X: a sum of 351 gives 351 % 11 = 10, so the ninth character
        // must be X.
        int check = sum % 11;
        return vin.charAt(8) == (check == 10 ? 'X' : (char) ('0' + check));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Frees the recognizer once no fragment will use this view model again.
        recognizer.close();
    }
}
