package prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads the stored view mode value from the preferences [flow], defaulting to
 * 0 when the preference has not been stored yet.
 */
@OptIn(InternalCoroutinesApi::class)
class ViewModeFlow(
    private val flow: Flow<Preferences>,
) : Flow<Int> {

    /**
     * Each collector gets its own wrapper, so every collection reads the upstream preferences
     * anew.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(Collector(collector))
    }

    /**
     * Maps each emitted [Preferences] snapshot to the stored view mode value,
     * using 0 as the fallback value.
     */
    private class Collector(
        private val collector: FlowCollector<Int>,
    ) : FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            // A missing key maps to 0, so collectors always receive a value even before anything
            // is stored.
            val mode = value[PreferenceKeys.VIEW_MODE] ?: 0
            collector.emit(mode)
        }
    }
}
