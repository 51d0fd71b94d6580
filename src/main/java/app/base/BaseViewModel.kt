package app.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.download.MediaRepository
import prefs.PrefsStore

/**
 * Base of the app's view models: the string ids of the messages to show, and the stored view
 * preference.
 */
open class BaseViewModel(
    repository: MediaRepository,
    private val preferencesRepository: PrefsStore
) : ViewModel() {

    /**
     * This holds string resource ids, not text.
     */
    val errorMessage = MutableLiveData<Int>()

    /**
     * asLiveData collects the flow only while the LiveData has active observers.
     */
    fun preferenceState(): LiveData<Int> = preferencesRepository.viewMode.asLiveData()
}
