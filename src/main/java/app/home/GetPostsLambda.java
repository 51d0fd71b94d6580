package app.home;

import app.media.Tweet;

/**
 * Stateless mapper from a tweet to its media list, kept as a single shared instance.
 */
public final class GetPostsLambda extends fb.j_2 implements eb.l_2 {
    public static final GetPostsLambda INSTANCE = new GetPostsLambda();

    public GetPostsLambda() {
        super(1);
    }

    @Override
    public final Object b(Object obj) {
        return ((Tweet) obj).medias;
    }
}
