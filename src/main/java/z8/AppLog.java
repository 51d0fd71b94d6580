package z8;

import android.util.Log;

/**
 * The app's debug log line.
 */
public final class AppLog {
    private AppLog() {
    }

    public static void log(String message) {
        // Debug level under its own AppLog tag, apart from Util's tag.
        Log.d("AppLog", message);
    }
}
