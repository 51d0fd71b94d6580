package app.util;

import android.os.StatFs;

import java.util.Locale;

/**
 * Formats storage sizes for display: a byte count as "1.5 MB", a storage path as its free and total space.
 */
public final class SizeFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private SizeFormatter() {
    }

    public static String format(long bytes) {
        double size = bytes;
        int unit = 0;
        // Division stops at TB, so larger sizes stay in TB. 1536 bytes gives 1.5 KB.
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        // Plain bytes print with no decimal; the default locale picks the decimal mark.
        return unit == 0 ? bytes + " B" : String.format(Locale.getDefault(), "%.1f %s", size, UNITS[unit]);
    }

    public static String format(String path) {
        StatFs stat = new StatFs(path);
        return format(stat.getAvailableBytes()) + " / " + format(stat.getTotalBytes());
    }
}
