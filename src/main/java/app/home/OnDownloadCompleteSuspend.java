/*
 * Coroutine body that, when a post's downloadStatus is 3, finds the matching variant inside the
 * view model's pendingPosts and replaces it with a new Variant built from the old one's fields
 * plus the value 3 and the post's id. The tweet is matched by link against post.tweet, the media
 * by poster and the variant by url; if any of the three searches fails, nothing changes. The
 * variant and media lists are copied rather than edited, so the change reaches pendingPosts only
 * through the final set on that list.
 */
package app.home;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.media.Media;
import app.media.Post;
import app.media.Tweet;
import app.media.User;
import app.media.Variant;
import java.util.Collection;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "tweeter.gif.twittervideodownloader.ui.home.MainViewModel$onDownloadComplete$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnDownloadCompleteSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Post post;
    public final DownloadViewModel viewModel;

    public OnDownloadCompleteSuspend(Continuation continuation, Post post, DownloadViewModel viewModel) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.post = post;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create copies post and viewModel into a fresh instance, so each launch runs with its own
        // continuation.
        return (Continuation<Unit>) (Continuation) new OnDownloadCompleteSuspend(continuation, this.post, this.viewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds that fresh instance and starts its body with Unit, which is how a launched
        // coroutine enters it.
        return ((OnDownloadCompleteSuspend) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure; the body has no suspension points,
        // so this can only happen on entry.
        ResultKt.throwOnFailure(obj);
        DownloadViewModel.Companion factory = DownloadViewModel.Companion;
        DownloadViewModel viewModel = this.viewModel;
        viewModel.getClass();
        Post post = this.post;
        // Marks the matching variant of the pending tweet as finished.
        if (post.downloadStatus == 3) {
            ArrayList tweets = viewModel.pendingPosts;
            Iterator tweetIterator = tweets.iterator();
            // The search yields the index of the first tweet whose link equals post.tweet, or -1;
            // for example, with links A, B and C and post.tweet B, it stops at 1.
            int tweetIndex = 0;
            while (true) {
                if (!tweetIterator.hasNext()) {
                    tweetIndex = -1;
                    break;
                } else if (Intrinsics.areEqual(((Tweet) tweetIterator.next()).link, post.tweet)) {
                    break;
                } else {
                    tweetIndex++;
                }
            }
            if (tweetIndex >= 0) {
                Tweet tweet = (Tweet) tweets.get(tweetIndex);
                Iterator mediaIterator = tweet.medias.iterator();
                // Media are matched by poster, so when several media share one poster the first
                // one wins.
                int mediaIndex = 0;
                while (true) {
                    if (!mediaIterator.hasNext()) {
                        mediaIndex = -1;
                        break;
                    } else if (Intrinsics.areEqual(((Media) mediaIterator.next()).poster, post.poster)) {
                        break;
                    } else {
                        mediaIndex++;
                    }
                }
                if (mediaIndex >= 0) {
                    List medias = tweet.medias;
                    Iterator variantIterator = ((Media) medias.get(mediaIndex)).variants.iterator();
                    // Variants are matched by url against post.url, again taking the first hit.
                    int variantIndex = 0;
                    while (true) {
                        if (!variantIterator.hasNext()) {
                            variantIndex = -1;
                            break;
                        } else if (Intrinsics.areEqual(((Variant) variantIterator.next()).url, post.url)) {
                            break;
                        } else {
                            variantIndex++;
                        }
                    }
                    if (variantIndex >= 0) {
                        // Every field of the found variant is read out and null-checked before the
                        // copy, so a variant with a null contentType, url, link, user, text, type
                        // or poster throws here.
                        Variant variant = ((Media) medias.get(mediaIndex)).variants.get(variantIndex);
                        long postId = post.id;
                        long bitrate = variant.bitrate;
                        long duration = variant.duration;
                        int width = variant.width;
                        int height = variant.height;
                        long size = variant.size;
                        int index = variant.index;
                        String contentType = variant.contentType;
                        Intrinsics.checkNotNullExpressionValue(contentType, "contentType");
                        String url = variant.url;
                        Intrinsics.checkNotNullExpressionValue(url, "url");
                        String link = variant.link;
                        Intrinsics.checkNotNullExpressionValue(link, "link");
                        User user = variant.user;
                        Intrinsics.checkNotNullExpressionValue(user, "user");
                        String text = variant.text;
                        Intrinsics.checkNotNullExpressionValue(text, "text");
                        String type = variant.type;
                        Intrinsics.checkNotNullExpressionValue(type, "type");
                        String poster = variant.poster;
                        Intrinsics.checkNotNullExpressionValue(poster, "poster");
                        // The new Variant keeps the old field values and index, and takes 3 and
                        // the post's id in its last two places.
                        Variant updatedVariant = new Variant(bitrate, contentType, url, duration, width, height, size, link, user, text, type, poster, index, 3, postId);
                        // The variant list is copied, and the copy receives the new variant at
                        // variantIndex, which leaves the old Media's list unchanged.
                        ArrayList variants = (ArrayList) CollectionsKt.toMutableList((Collection) ((Media) medias.get(mediaIndex)).variants);
                        variants.set(variantIndex, updatedVariant);
                        // In the same way, the media list is copied, and a new Media with the same
                        // type and poster but the updated variants replaces the old entry.
                        ArrayList updatedMedias = (ArrayList) CollectionsKt.toMutableList((Collection) medias);
                        Media media = (Media) medias.get(mediaIndex);
                        String mediaType = media.type;
                        Intrinsics.checkNotNullExpressionValue(mediaType, "type");
                        String mediaPoster = media.poster;
                        Intrinsics.checkNotNullExpressionValue(mediaPoster, "poster");
                        updatedMedias.set(mediaIndex, new Media(mediaType, mediaPoster, variants));
                        String tweetLink = tweet.link;
                        Intrinsics.checkNotNullExpressionValue(tweetLink, "link");
                        User tweetUser = tweet.user;
                        Intrinsics.checkNotNullExpressionValue(tweetUser, "user");
                        String tweetText = tweet.text;
                        Intrinsics.checkNotNullExpressionValue(tweetText, "text");
                        // Writing a new Tweet into pendingPosts at tweetIndex is the only change
                        // that other readers of that list see.
                        tweets.set(tweetIndex, new Tweet(tweetLink, tweetText, updatedMedias, tweetUser));
                    }
                }
            }
        }
        // A failed search or a status other than 3 ends here with no change.
        return Unit.INSTANCE;
    }
}
