/*
 * Writes debug messages to Logcat under one fixed tag.
 */
package util;

import android.util.Log;

/**
 * The app's debug log.
 */
public final class Util {

    private Util() {
    }

    public static void log(String message) {
        Log.d("TweetDownloader", message);
    }
}
