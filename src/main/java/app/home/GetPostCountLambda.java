package app.home;

import app.media.Tweet;

/**
 * Stateless mapper from a tweet to its media count, boxed as an Integer.
 */
public final class GetPostCountLambda extends fb.j_2 implements eb.l_2 {
    public static final GetPostCountLambda INSTANCE = new GetPostCountLambda();

    public GetPostCountLambda() {
        super(1);
    }

    @Override
    public final Object b(Object obj) {
        return Integer.valueOf(((Tweet) obj).medias.size());
    }
}
