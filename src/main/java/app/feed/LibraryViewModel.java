package app.feed;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.List;

import app.download.MediaRepository;
import app.media.Post;
import app.media.PostList;
import kotlinx.coroutines.flow.Flow;
import prefs.PrefsStore;
import tweeter.gif.twittervideodownloader.App;

/**
 * The library's lists, shared by the library screen, its pages and the "add to private" sheet. The
 * state holds "is_private" (public or private library) and "is_bookmark" (the page shown); the
 * pages' lists follow the privacy and carry the stored view mode (0 list rows, 1 cards).
 */
public final class LibraryViewModel extends ViewModel {
    public static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.Factory() {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
            // The extras must carry an App under APPLICATION_KEY, or the cast or the calls on app
            // fail.
            App app = (App) extras.get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY);
            return modelClass.cast(new LibraryViewModel(app.getRepository(), app.getPreferencesRepository(),
                    SavedStateHandleSupport.createSavedStateHandle(extras)));
        }
    };

    public final MediaRepository repository;
    public final PrefsStore prefsStore;
    public final SavedStateHandle state;
    public final LiveData<Boolean> privateUpdates;
    public final LiveData<Boolean> bookmarkUpdates;
    public final LiveData<Integer> viewModes;
    /** The bookmarks page. */
    public final LiveData<PostList> posts;
    /** The videos page. */
    public final LiveData<PostList> videos;
    public int viewMode;

    public LibraryViewModel(MediaRepository repository, PrefsStore prefsStore, SavedStateHandle state) {
        this.repository = repository;
        this.prefsStore = prefsStore;
        this.state = state;
        // Both keys start false, which means the public library on the videos page. Saved state
        // keeps them across recreation.
        this.privateUpdates = state.getLiveData("is_private", false);
        this.bookmarkUpdates = state.getLiveData("is_bookmark", false);
        this.viewModes = FlowLiveDataConversions.asLiveData(prefsStore.getViewMode());
        // switchMap drops the old source when privacy flips: the private side observes
        // observeNonEmpty, the public side observePending.
        this.posts = withViewMode(Transformations.switchMap(privateUpdates,
                isPrivate -> asLiveData(isPrivate ? repository.dao.observeNonEmpty() : repository.dao.observePending())));
        this.videos = withViewMode(Transformations.switchMap(privateUpdates,
                isPrivate -> asLiveData(isPrivate ? repository.dao.observeAll() : repository.dao.observeLatest())));
    }

    private static LiveData<List<Post>> asLiveData(Flow flow) {
        return FlowLiveDataConversions.asLiveData((Flow<List<Post>>) flow);
    }

    /** Emits the list again whenever it or the view mode changes, once both are known. */
    private LiveData<PostList> withViewMode(LiveData<List<Post>> list) {
        MediatorLiveData<PostList> result = new MediatorLiveData<>();
        // viewMode is cached for toggleViewMode and the pages, and it stays 0 until the first mode
        // arrives.
        result.addSource(viewModes, mode -> {
            viewMode = mode;
            // A mode change re-emits the current list so pages redraw in the new mode. For
            // example, 3 posts give PostList(3, posts).
            if (list.getValue() != null) result.setValue(new PostList(list.getValue().size(), list.getValue()));
        });
        result.addSource(list, items -> {
            // Lists are held back until a mode is known, so no page is drawn before its mode is
            // set.
            if (viewModes.getValue() != null) result.setValue(new PostList(items.size(), items));
        });
        return result;
    }

    /** The list/grid switch: stores the other view mode. */
    public void toggleViewMode() {
        // 0 becomes 1, and any other mode becomes 0.
        prefsStore.setViewMode(viewMode == 0 ? 1 : 0);
    }
}
