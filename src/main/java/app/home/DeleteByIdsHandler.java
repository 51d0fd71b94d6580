/*
 * Callback that deletes the rows with the given ids through the view model repository's DAO and
 * returns whatever deleteByIds returns.
 */
package app.home;

import app.download.MediaRepository;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteByIdsHandler extends Lambda implements Function1 {
    public final MainViewModel viewModel;
    @Override
    public final Object invoke(Object obj) {
        long[] ids = (long[]) obj;
        MediaRepository repository = this.viewModel.repository;
        // A null ids array throws here, before the DAO is reached; getClass on the repository
        // serves only as a null check.
        Intrinsics.checkNotNullExpressionValue(ids, "ids");
        repository.getClass();
        return repository.dao.deleteByIds(ids);
    }

    public DeleteByIdsHandler(MainViewModel mainViewModel) {
    super(1);
    this.viewModel = mainViewModel;
    }
}
