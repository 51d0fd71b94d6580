package prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The settings kept in DataStore (App.getPreferencesRepository()): the list/grid view mode. An
 * unreadable store reads as the defaults.
 */
class PrefsStore(private val dataStore: DataStore<Preferences>) {
    /**
     * Read failures go to IoErrorHandler inside catch instead of ending the flow.
     */
    val viewMode: Flow<Int> = ViewModeFlow(dataStore.data.catch { IoErrorHandler(this, it).handle() })

    /** Stores the view mode; viewMode emits it once written. */
    fun setViewMode(mode: Int) {
        // Launched on GlobalScope, so the write is not cancelled with the caller. It returns
        // before the value is stored.
        GlobalScope.launch { dataStore.edit { it[PreferenceKeys.VIEW_MODE] = mode } }
    }
}

object PreferenceKeys {
    /**
     * The key name is what is stored on disk; renaming it loses saved modes.
     */
    val VIEW_MODE = intPreferencesKey("view_mode")
}
