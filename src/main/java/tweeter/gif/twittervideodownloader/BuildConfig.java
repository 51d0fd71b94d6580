package tweeter.gif.twittervideodownloader;

/**
 * Build settings that a Gradle build would generate: the "how to use" video link.
 */
public final class BuildConfig {
    public static final String youtube = "https://www.youtube.com/results?search_query=how+to+download+twitter+videos";

    private BuildConfig() {
    }
}
