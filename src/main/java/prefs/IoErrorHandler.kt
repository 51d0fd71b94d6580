package prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

/**
 * Handles errors while reading preferences: an [IOException] is replaced by an
 * empty snapshot emission, any other error is rethrown.
 */
class IoErrorHandler(
    private val flowCollector: FlowCollector<Preferences>,
    private val error: Throwable,
) {

    suspend fun handle() {
        // Only I/O failures are swallowed; anything else, including cancellation, still propagates
        // to the collector.
        if (error !is IOException) throw error
        // Emitting an empty snapshot lets downstream readers fall back to their defaults instead
        // of failing.
        flowCollector.emit(emptyPreferences())
    }
}
