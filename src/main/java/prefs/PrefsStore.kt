package prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * The settings kept in DataStore (App.getPreferencesRepository()): the list/grid view mode. An
 * unreadable store reads as the defaults.
 */
class PrefsStore(private val dataStore: DataStore<Preferences>) {
    val viewMode: Flow<Int> = ViewModeFlow(dataStore.data.catch { IoErrorHandler(this, it).handle() })
}

object PreferenceKeys {
    val VIEW_MODE = intPreferencesKey("view_mode")
}
