/*
 * Runs one step of turning a captured JSON payload for a link into a Tweet and starting its
 * downloads on the shared DownloadViewModel. `create` and `invoke` are the coroutine entry points:
 * `invoke` builds a fresh instance bound to the given continuation and runs `invokeSuspend` with
 * Unit. `invokeSuspend` does all the work. It uses the view model's `handledJson` set so that each
 * distinct payload string is processed at most once across runs. It parses the payload with Gson
 * into a list of Article and converts the first entry. It then either posts an error or queues the
 * resulting posts and media variants.
 */
package app.home;

import app.download.MediaRepository;
import app.media.Media;
import app.media.Tweet;
import media.article.Article;
import app.remote.ArticleListType;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import java.util.NoSuchElementException;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import tweeter.gif.twittervideodownloader.R;
import util.Util;

@DebugMetadata(c = "tweeter.gif.twittervideodownloader.ui.home.MainViewModel$onArticleInDetect$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class ArticleDetailCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Raw JSON payload to parse; it is also the key stored in `handledJson`.
    public final String data;
    public final String link;
    public final DownloadViewModel viewModel;

    // The arity 2 passed to the superclass matches the two-argument `invoke` (scope,
    // continuation).
    public ArticleDetailCoroutine(DownloadViewModel downloadViewModel, String link, String data, Continuation<? super ArticleDetailCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = downloadViewModel;
        this.link = link;
        this.data = data;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // `create` copies the captured fields into a new instance, so each launch runs on its own
        // object with the same inputs.
        String link = this.link;
        String data = this.data;
        return new ArticleDetailCoroutine(this.viewModel, link, data, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ArticleDetailCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure result; on success the value itself is not
        // used.
        ResultKt.throwOnFailure(obj);
        DownloadViewModel downloadViewModel = this.viewModel;
        Set handled = downloadViewModel.handledJson;
        String data = this.data;
        // `Set.add` returns false for a payload already seen. A repeated string therefore does
        // nothing at all, not even clearing the loading flag.
        if (handled.add(data)) {
            MediaRepository mediaRepository = downloadViewModel.repository;
            String link = this.link;
            mediaRepository.getClass();
            Intrinsics.checkNotNullParameter(link, "link");
            Intrinsics.checkNotNullParameter(data, "data");
            mediaRepository.network.getClass();
            // Stays null if parsing fails or the list is empty, and that null selects the error
            // branch below.
            Tweet tweet = null;
            try {
                ArticleListType listType = new ArticleListType();
                // `ArticleListType` supplies the collection type Gson needs to deserialise a list
                // of Article rather than a raw list.
                Object list = new Gson().fromJson(data, listType);
                Intrinsics.checkNotNullExpressionValue(list, "Gson().fromJson(data, collectionType)");
                // `CollectionsKt.first` throws NoSuchElementException on an empty list. That is
                // caught below together with malformed JSON, so both end as "no video found".
                Article response = (Article) CollectionsKt.first((Iterable) list);
                Util.log(response.toString());
                tweet = response.toTweet(link);
            } catch (JsonSyntaxException | NoSuchElementException e) {
            }
            // Loading is cleared on both outcomes, before the result is reported.
            downloadViewModel.loading.postValue(Boolean.FALSE);
            if (tweet == null) {
                downloadViewModel.getErrorMessage().postValue(R.string.no_video_found);
            } else {
                downloadViewModel.pendingPosts.add(tweet);
                // The quality selection defaults to the first variant of the first media. This
                // reads `tweet.medias` and its `variants` with `first`, so both must be non-empty
                // here.
                downloadViewModel.selectedQuality.setValue(CollectionsKt.first(((Media) CollectionsKt.first(tweet.medias)).variants));
                // Each media item starts a download of only its first variant; other variants are
                // not downloaded here.
                for (Media media : tweet.medias) {
                    downloadViewModel.downloadVariant(CollectionsKt.first(media.variants));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
