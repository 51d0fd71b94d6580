/*
 * Maps a Tweet to its medias list itself, returned as it is; the shared INSTANCE carries no state.
 */
package app.home;

import app.media.Tweet;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GetPostsLambda extends Lambda implements Function1 {
    public static final GetPostsLambda INSTANCE = new GetPostsLambda();

    public GetPostsLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((Tweet) obj).medias;
    }
}
