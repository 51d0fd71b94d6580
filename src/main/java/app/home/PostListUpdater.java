/*
 * Syncs the main screen's download area with a list of posts. For each post it looks up a child of
 * clDownload tagged with the post id. A matching view is only rebound with bindState. Otherwise a
 * new DownloadItemView is built, wired with click handlers, inserted at index 0 and placed first
 * in flowDownload's referenced ids. Every post also launches OnDownloadCompleteSuspend in the view
 * model scope. After the loop it updates the count label and removes each child that no longer
 * matches a post. The activity's binding must be set, since each access throws otherwise.
 */
package app.home;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewGroupKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.binding.MainBinding;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.sequences.FilteringSequence;
import app.media.Post;
import androidx.lifecycle.ViewModelKt;
import id.DownloadItemView;

import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.ui.home.MainActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.sequences.SequencesKt;

public final class PostListUpdater extends Lambda implements Function1 {
    public final MainActivity activity;

    public PostListUpdater(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List posts = (List) obj;
        Intrinsics.checkNotNullExpressionValue(posts, "posts");
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        Iterator postIterator = posts.iterator();
        while (true) {
            if (postIterator.hasNext()) {
                Post post = (Post) postIterator.next();
                // The view is held in a Ref so the remove handler created below can reach the view
                // assigned after it was captured.
                final Ref.ObjectRef viewRef = new Ref.ObjectRef();
                MainBinding mainBinding = mainActivity.binding;
                if (mainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                long postId = post.id;
                // The tag is a boxed Long id, and findViewWithTag compares with equals. A Long tag
                // with the same value matches, while an Integer tag with that number would not.
                viewRef.element = mainBinding.clDownload.findViewWithTag(Long.valueOf(postId));
                if (viewRef.element == null) {
                    MainBinding mainBinding2 = mainActivity.binding;
                    if (mainBinding2 != null) {
                        // The flow helper positions only the ids it references, so the current id
                        // array is copied into a list to which the new id can be added.
                        int[] referencedIds = mainBinding2.flowDownload.getReferencedIds();
                        Intrinsics.checkNotNullExpressionValue(referencedIds, "binding.flowDownload.referencedIds");
                        ArrayList flowIds = new ArrayList(referencedIds.length);
                        for (int id : referencedIds) {
                            flowIds.add(Integer.valueOf(id));
                        }
                        // A generated id is needed because the flow helper tracks views by id, not
                        // by reference.
                        int viewId = ViewCompat.generateViewId();
                        DownloadItemView downloadItemView = new DownloadItemView(mainActivity);
                        downloadItemView.setTag(Long.valueOf(post.id));
                        downloadItemView.setId(viewId);
                        // Width comes from the activity's card width, and height wraps the item's
                        // content.
                        downloadItemView.setLayoutParams(new ConstraintLayout.LayoutParams(mainActivity.getCardWidth(), ConstraintLayout.LayoutParams.WRAP_CONTENT));
                        downloadItemView.bind(post);
                        downloadItemView.setOnItemClick(new PostItemClickHandler(mainActivity));
                        downloadItemView.setOnItemMoreClick(new ShowActionsLambda(mainActivity));
                        downloadItemView.setOnItemTryAgainClick(new RetryDownloadLambda(mainActivity));
                        // Receives the Ref rather than the view, because the Ref is only filled in
                        // on the next line.
                        downloadItemView.setOnItemRemoveClick(new DownloadCompleteLambda(mainActivity, viewRef));
                        viewRef.element = downloadItemView;
                        MainBinding mainBinding3 = mainActivity.binding;
                        if (mainBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Index 0 puts the new view first among the layout's children. Its id is
                        // also put first in the flow list, so the newest post leads the row.
                        mainBinding3.clDownload.addView(downloadItemView, 0);
                        flowIds.add(0, Integer.valueOf(viewId));
                        MainBinding mainBinding4 = mainActivity.binding;
                        if (mainBinding4 != null) {
                            // setReferencedIds replaces the whole list, so the copy with the new
                            // id in front is written back.
                            mainBinding4.flowDownload.setReferencedIds(CollectionsKt.toIntArray(flowIds));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    ((DownloadItemView) viewRef.element).bindState(post);
                }
                final DownloadViewModel viewModel = mainActivity.getViewModel();
                // Launched for every post, new or existing, on each update. For example, an update
                // with 3 posts starts 3 coroutines.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnDownloadCompleteSuspend(null, post, viewModel));
            } else {
                MainBinding mainBinding5 = mainActivity.binding;
                if (mainBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // An empty list hides the label with GONE, so it takes up no space.
                mainBinding5.tvCount.setVisibility(posts.isEmpty() ? View.GONE : View.VISIBLE);
                MainBinding mainBinding6 = mainActivity.binding;
                if (mainBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Plural form and number both come from posts.size(). For example, 3 posts selects
                // the "other" form with 3 filled in.
                mainBinding6.tvCount.setText(mainActivity.getResources().getQuantityString(R.plurals.item_count, posts.size(), Integer.valueOf(posts.size())));
                MainBinding mainBinding7 = mainActivity.binding;
                if (mainBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ConstraintLayout constraintLayout = mainBinding7.clDownload;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.clDownload");
                // children of the download layout that no longer belong to a post in the list
                Iterator staleIterator = SequencesKt.toList(new FilteringSequence(ViewGroupKt.getChildren(constraintLayout), true, new UntaggedViewPredicate(posts))).iterator();
                // The stale views were first collected into a list, so removing them does not
                // disturb iteration over the layout's live children.
                while (staleIterator.hasNext()) {
                    View staleView = (View) staleIterator.next();
                    MainBinding mainBinding8 = mainActivity.binding;
                    if (mainBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The view is removed from the flow helper before the layout, so the helper
                    // stops referencing its id.
                    mainBinding8.flowDownload.removeView(staleView);
                    MainBinding mainBinding9 = mainActivity.binding;
                    if (mainBinding9 != null) {
                        // Removing the view from the layout as well discards it; a later list that
                        // contains the post again builds a fresh view.
                        mainBinding9.clDownload.removeView(staleView);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
