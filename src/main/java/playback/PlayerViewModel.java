package playback;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.List;

import app.download.MediaRepository;
import app.media.Post;

import tweeter.gif.twittervideodownloader.App;

/**
 * The player screen's state, kept across a recreate: the list the opened post belongs to, the
 * page shown and the playback position.
 */
public final class PlayerViewModel extends ViewModel {

    /**
     * Builds the view model from App's repository; needs the application in the creation extras.
     */
    public static final ViewModelProvider.Factory FACTORY = new Factory();

    public final MediaRepository repository;

    /** The posts of one list (videos or bookmarks, public or private), one page each. */
    public final MutableLiveData<List<Post>> items = new MutableLiveData<>();

    /** A string resource id to show; null once shown. */
    public final MutableLiveData<Integer> errors = new MutableLiveData<>();

    /** Where playback of the current page starts; saved when the player is released. */
    public long startPosition;

    /** The page shown. */
    public int currentIndex;

    public PlayerViewModel(MediaRepository repository) {
        this.repository = repository;
    }

    /**
     * Needs APPLICATION_KEY in the extras and the Application to be App. modelClass is not
     * checked, so this factory only serves PlayerViewModel.
     */
    static final class Factory implements ViewModelProvider.Factory {
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
            // An Application of another class fails this cast.
            App app = (App) extras.get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY);
            return (T) new PlayerViewModel(app.getRepository());
        }
    }
}
