package app.home;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.media.Media;
import app.media.Post;
import app.media.Tweet;
import app.media.User;
import app.media.Variant;

@za.e_2(c = "tweeter.gif.twittervideodownloader.ui.home.MainViewModel$onDownloadComplete$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnDownloadCompleteSuspend extends za.g_2 implements eb.p_2 {
    public final Post $post;
    public final MainViewModel this$0;

    public OnDownloadCompleteSuspend(xa.d continuation, Post post, MainViewModel viewModel) {
        super(2, continuation);
        this.this$0 = viewModel;
        this.$post = post;
    }

    @Override
    public final xa.d<ta.j_2> q(Object obj, xa.d<?> continuation) {
        return (xa.d<ta.j_2>) (xa.d) new OnDownloadCompleteSuspend(continuation, this.$post, this.this$0);
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        return ((OnDownloadCompleteSuspend) (Object) q((mb.a0_2) obj, (xa.d) obj2)).t(ta.j_2.a);
    }

    @Override
    public final Object t(Object obj) {
        a6.j_2.p0(obj);
        g1.b_2 factory = MainViewModel.Companion;
        MainViewModel viewModel = this.this$0;
        viewModel.getClass();
        Post post = this.$post;
        // Marks the matching variant of the pending tweet as finished.
        if (post.downloadStatus == 3) {
            // The tweet is matched by link, then the media by poster, then the variant by url; the
            // first match wins at each level.
            ArrayList tweets = viewModel.pendingPosts;
            Iterator tweetIterator = tweets.iterator();
            int tweetIndex = 0;
            while (true) {
                if (!tweetIterator.hasNext()) {
                    tweetIndex = -1;
                    break;
                } else if (fb.i_2.a(((Tweet) tweetIterator.next()).link, post.tweet)) {
                    break;
                } else {
                    tweetIndex++;
                }
            }
            // Any lookup that finds no match leaves the list unchanged.
            if (tweetIndex >= 0) {
                Tweet tweet = (Tweet) tweets.get(tweetIndex);
                Iterator mediaIterator = tweet.medias.iterator();
                int mediaIndex = 0;
                while (true) {
                    if (!mediaIterator.hasNext()) {
                        mediaIndex = -1;
                        break;
                    } else if (fb.i_2.a(((Media) mediaIterator.next()).poster, post.poster)) {
                        break;
                    } else {
                        mediaIndex++;
                    }
                }
                if (mediaIndex >= 0) {
                    List medias = tweet.medias;
                    Iterator variantIterator = ((Media) medias.get(mediaIndex)).variants.iterator();
                    int variantIndex = 0;
                    while (true) {
                        if (!variantIterator.hasNext()) {
                            variantIndex = -1;
                            break;
                        } else if (fb.i_2.a(((Variant) variantIterator.next()).url, post.url)) {
                            break;
                        } else {
                            variantIndex++;
                        }
                    }
                    if (variantIndex >= 0) {
                        Variant variant = ((Media) medias.get(mediaIndex)).variants.get(variantIndex);
                        long postId = post.id;
                        long bitrate = variant.bitrate;
                        long duration = variant.duration;
                        int width = variant.width;
                        int height = variant.height;
                        long size = variant.size;
                        int index = variant.index;
                        String contentType = variant.contentType;
                        fb.i_2.f(contentType, "contentType");
                        String url = variant.url;
                        fb.i_2.f(url, "url");
                        String link = variant.link;
                        fb.i_2.f(link, "link");
                        User user = variant.user;
                        fb.i_2.f(user, "user");
                        String text = variant.text;
                        fb.i_2.f(text, "text");
                        String type = variant.type;
                        fb.i_2.f(type, "type");
                        String poster = variant.poster;
                        fb.i_2.f(poster, "poster");
                        // The variant is rebuilt with status 3 and the post id; every other field
                        // is copied from the old variant.
                        Variant updatedVariant = new Variant(bitrate, contentType, url, duration, width, height, size, link, user, text, type, poster, index, 3, postId);
                        // Fresh copies of the variant and media lists are changed, never the
                        // originals, and the tweet is replaced in its slot.
                        ArrayList variants = ua.h_2.J0(((Media) medias.get(mediaIndex)).variants);
                        variants.set(variantIndex, updatedVariant);
                        ArrayList updatedMedias = ua.h_2.J0(medias);
                        Media media = (Media) medias.get(mediaIndex);
                        String mediaType = media.type;
                        fb.i_2.f(mediaType, "type");
                        String mediaPoster = media.poster;
                        fb.i_2.f(mediaPoster, "poster");
                        updatedMedias.set(mediaIndex, new Media(mediaType, mediaPoster, variants));
                        String tweetLink = tweet.link;
                        fb.i_2.f(tweetLink, "link");
                        User tweetUser = tweet.user;
                        fb.i_2.f(tweetUser, "user");
                        String tweetText = tweet.text;
                        fb.i_2.f(tweetText, "text");
                        tweets.set(tweetIndex, new Tweet(tweetLink, tweetText, updatedMedias, tweetUser));
                    }
                }
            }
        }
        return ta.j_2.a;
    }
}
