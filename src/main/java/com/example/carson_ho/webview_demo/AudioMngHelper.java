package com.example.carson_ho.webview_demo;

import android.content.Context;
import android.media.AudioManager;

/**
 * The music stream's volume in percent of its maximum, for the volume keys of the game screens.
 */
public class AudioMngHelper {
    /**
     * Looked up once; every method reads the music stream's current and maximum index through it.
     */
    private final AudioManager audioManager;

    public AudioMngHelper(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /** The volume one step lower, in percent. */
    public int subVoice100() {
        return toPercent(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) - 1);
    }

    /** The volume one step higher, in percent. */
    public int addVoice100() {
        return toPercent(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + 1);
    }

    public void setVoice100(int percent) {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Maps a percent back to an index, to the nearest step: with a maximum of 15, 27 % gives
        // round(4.05) = 4. Flags 0 show no volume panel.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(percent * max / 100f), 0);
    }

    private int toPercent(int index) {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Rounds and clamps to 0..100, so a step below 0 or past the maximum still gives a valid
        // percent. With a maximum of 15, index 4 gives round(26.67) = 27.
        return Math.max(0, Math.min(100, Math.round(index * 100f / max)));
    }
}
