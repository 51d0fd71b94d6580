/*
 * Turns a list of posts into the repository lookup for their ids: the ids are collected in list
 * order into a long array and passed to the media DAO's getByIds, whose result is returned as it
 * is.
 */
package app.home;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.download.MediaRepository;
import app.media.Post;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PostIdsLambda extends Lambda implements Function1 {
    public final MainViewModel viewModel;

    public PostIdsLambda(MainViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        List posts = (List) obj;
        Intrinsics.checkNotNullParameter(posts, "it");
        // The list is presized from the input's size, falling back to 10 when the input is not a
        // Collection.
        ArrayList<Long> postIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(posts, 10));
        Iterator postIterator = posts.iterator();
        while (postIterator.hasNext()) {
            postIds.add(Long.valueOf(((Post) postIterator.next()).id));
        }
        long[] ids = CollectionsKt.toLongArray(postIds);
        MediaRepository repository = this.viewModel.repository;
        repository.getClass();
        return repository.mediaDao.getByIds(ids);
    }
}
