/*
 * Supplies strings produced by the native library native-lib and builds the target file for a
 * saved video. Each Lazy field wraps one supplier whose invoke calls the matching static native
 * method, so each string comes from native code on its first get and is then cached per MyNetwork
 * object. Class initialization loads the library before any static method runs, even when a
 * supplier is what triggers it. createVideoFile reads the folder from Pref, falls back to a public
 * storage folder when that folder cannot be made, and names the file from the screen name and
 * current time.
 */
package tweeter.gif.twittervideodownloader.data.remote;

import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;

import tweeter.gif.twittervideodownloader.pref.Pref;

public final class MyNetwork {

    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first reads still run the supplier
     * at most once per field.
     */
    public final Lazy<String> inJs = LazyKt.lazy(InJsSupplier.instance);

    public final Lazy<String> twJs0 = LazyKt.lazy(TwJs0Supplier.instance);

    public final Lazy<String> twJs1 = LazyKt.lazy(TwJs1Supplier.instance);

    public final Lazy<String> twJs2 = LazyKt.lazy(TwJs2Supplier.instance);

    public final Lazy<String> twJs3 = LazyKt.lazy(TwJs3Supplier.instance);

    public final Lazy<String> twJs4 = LazyKt.lazy(TwJs4Supplier.instance);

    public final Lazy<String> twJs5 = LazyKt.lazy(TwJs5Supplier.instance);

    public final Lazy<String> twJs7 = LazyKt.lazy(TwJs7Supplier.instance);

    public final Lazy<String> twJs8 = LazyKt.lazy(TwJs8Supplier.instance);

    public final Lazy<String> twJs9 = LazyKt.lazy(TwJs9Supplier.instance);

    public final Lazy<String> twJs10 = LazyKt.lazy(TwJs10Supplier.instance);

    public final Lazy<String> twJs11 = LazyKt.lazy(TwJs11Supplier.instance);

    public final Lazy<String> twJs12 = LazyKt.lazy(TwJs12Supplier.instance);

    public final Lazy<String> twJs14 = LazyKt.lazy(TwJs14Supplier.instance);

    static {
        // An UnsatisfiedLinkError here fails class initialization, so neither the native methods
        // nor createVideoFile can be used afterward.
        System.loadLibrary("native-lib");
    }

    /**
     * Returns a File that is not created on disk; only its folder is created. Throws, unchecked,
     * when neither the configured folder nor the fallback can be made.
     */
    public static File createVideoFile(String screenName) {
        File file;
        String name;
        StringBuilder builder;
        Pref pref = Pref.instance;
        String downloadPath = pref.getDownloadPath();
        file = new File(downloadPath);
        if (!file.exists()) {
            // mkdirs also creates missing parents; a false result marks the path as unusable,
            // which steers the code toward the fallback or the throw.
            file = file.mkdirs() ? file : null;
        }
        // The fallback runs only when the configured path equals the stored SD path, so a failing
        // custom path goes straight to the throw.
        if (file == null && Objects.equals(pref.getDownloadPathSd(), downloadPath)) {
            // API level 30 is Android 11. From there on, the public Downloads directory is used;
            // older releases use the storage root, and the two folder names differ.
            if (Build.VERSION.SDK_INT >= 30) {
                builder = new StringBuilder();
                builder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
                name = "/TweetDownloader";
            } else {
                builder = new StringBuilder();
                builder.append(Environment.getExternalStorageDirectory().getAbsolutePath());
                name = "/TweeterDownloader";
            }
            builder.append(name);
            file = new File(builder.toString());
            if (!file.exists()) {
                file = file.mkdirs() ? file : null;
            }
        }
        if (file == null) {
            // thrown unchecked, as the method declares no exceptions
            throw sneakyThrow(new Throwable());
        }
        // A screen name of "sample" gives "sample_", then an 8-digit date, an underscore, a
        // 6-digit time and ".mp4". A null screen name gives "null_…", and two calls in the same
        // second produce the same name.
        name = screenName + '_' + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".mp4";
        return new File(file, name);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // from JNI
    public final static native String inJsFromJNI();

    /**
     * Each native method is bound to native-lib on its first call; one with no matching native
     * symbol throws UnsatisfiedLinkError at that point.
     */
    public final static native String twJs0FromJNI();

    public final static native String twJs1FromJNI();

    public final static native String twJs2FromJNI();

    public final static native String twJs3FromJNI();

    public final static native String twJs4FromJNI();

    public final static native String twJs5FromJNI();

    public final static native String twJs7FromJNI();

    public final static native String twJs8FromJNI();

    public final static native String twJs9FromJNI();

    public final static native String twJs10FromJNI();

    public final static native String twJs11FromJNI();

    public final static native String twJs12FromJNI();

    public final static native String twJs14FromJNI();
}
