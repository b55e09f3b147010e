package app.settings2

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The value stored under [key] in each preferences snapshot of [source] (null while unset); [kind] tags the caller. */
class FlowSource(source: Flow<Preferences>, key: Preferences.Key<*>, @JvmField val kind: Int) :
    Flow<Any?> by source.map({ it[key] })
