/*
 * Maps a Tweet to the number of its media items, boxed as an Integer; the shared INSTANCE holds no
 * state, so one object serves every caller.
 */
package app.home;

import app.media.Tweet;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GetPostCountLambda extends Lambda implements Function1 {
    public static final GetPostCountLambda INSTANCE = new GetPostCountLambda();

    public GetPostCountLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Integer.valueOf(((Tweet) obj).medias.size());
    }
}
