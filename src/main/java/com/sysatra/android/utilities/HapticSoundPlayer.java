/*
 * Static helpers that play a short sound or a vibration for a bid or a comment. Each reaches the
 * application context through Application.getInstance() and quietly does nothing when that context
 * or the needed system service is missing. Sounds go through play, which builds a new MediaPlayer
 * on every call and frees it when playback ends. Haptics go through vibrator, which gives null on
 * devices without a vibrator. From API 26 on, the vibration is built as a VibrationEffect; below
 * that, the older long and pattern overloads are used.
 */
package com.sysatra.android.utilities;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.sysatra.android.R;
import com.sysatra.android.core.Application;

/**
 * Plays the sound and the vibration for a new bid or comment on a live listing; the callers check
 * the user's settings first.
 */
public class HapticSoundPlayer {
    private static final long COMMENT_VIBRATION_MS = 40;
    /** Bids get a double pulse: off, on, off, on. */
    private static final long[] BID_VIBRATION_PATTERN = {0, 60, 80, 60};

    public static void playBidSound() {
        play(R.raw.bid);
    }

    public static void playCommentSound() {
        play(R.raw.comment);
    }

    public static void playBidHaptic() {
        Vibrator vibrator = vibrator();
        if (vibrator == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A repeat index of -1 plays the pattern once instead of looping. The leading 0 ms off
            // starts the first pulse at once.
            vibrator.vibrate(VibrationEffect.createWaveform(BID_VIBRATION_PATTERN, -1));
        } else {
            vibrator.vibrate(BID_VIBRATION_PATTERN, -1);
        }
    }

    public static void playCommentHaptic() {
        Vibrator vibrator = vibrator();
        if (vibrator == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(COMMENT_VIBRATION_MS, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(COMMENT_VIBRATION_MS);
        }
    }

    private static void play(int soundId) {
        Context context = Application.getInstance();
        if (context == null) return;
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) return;
        // The player gets a freshly generated audio session id along with the notification-event
        // attributes. create returns null when the resource cannot be prepared.
        MediaPlayer player = MediaPlayer.create(context, soundId, attributes, audioManager.generateAudioSessionId());
        if (player == null) return;
        // Every call makes its own player, so two quick bids play side by side, and each player is
        // released once its sound ends.
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }

    private static Vibrator vibrator() {
        Context context = Application.getInstance();
        if (context == null) return null;
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // A device that reports no vibrator gives null here, so both haptic methods return early.
        return vibrator != null && vibrator.hasVibrator() ? vibrator : null;
    }
}
