/*
 * Maps a Long id to whatever the repository DAO's findById returns for it. The view model's
 * repository and its DAO are read on every call rather than captured once.
 */
package app.home;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.download.MediaRepository;

public final class PostByIdLambda extends Lambda implements Function1 {
    public final DownloadViewModel viewModel;

    public PostByIdLambda(DownloadViewModel downloadViewModel) {
        super(1);
        this.viewModel = downloadViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Long id = (Long) obj;
        MediaRepository mediaRepository = this.viewModel.repository;
        // A null id fails this check with an exception before it is unboxed.
        Intrinsics.checkNotNullExpressionValue(id, "it");
        long longValue = id;
        return mediaRepository.dao.findById(longValue);
    }
}
