@file:JvmName("SettingsStore")

package kc

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The app's DataStore of small settings, one per process (App builds its PrefsStore on it). */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")
