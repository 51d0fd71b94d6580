package app.home;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.download.MediaRepository;
import app.media.Post;

/**
 * Maps a post list to the repository query for those post ids.
 */
public final class PostIdsLambda extends fb.j_2 implements eb.l_2 {
    public final MainViewModel this$0;

    public PostIdsLambda(MainViewModel viewModel) {
        super(1);
        this.this$0 = viewModel;
    }

    @Override
    public final Object b(Object obj) {
        List posts = (List) obj;
        fb.i_2.f(posts, "it");
        // The list is presized to the post count; the ids keep the input order.
        ArrayList<Long> postIds = new ArrayList<>(kb.h_2.w0(posts));
        Iterator postIterator = posts.iterator();
        while (postIterator.hasNext()) {
            postIds.add(Long.valueOf(((Post) postIterator.next()).id));
        }
        long[] ids = ua.h_2.I0(postIds);
        MediaRepository repository = this.this$0.repository;
        repository.getClass();
        // The query result is returned as is, with no copying or filtering here.
        return repository.mediaDao.getByIds(ids);
    }
}
