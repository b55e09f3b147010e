/*
 * A function object that ignores its key and always returns ScreenModelStore.
 */
package app.screen3

import cafe.adriel.voyager.core.model.ScreenModelStore

/**
 * Object implementation of function type.
 */
internal object ScreenModelInitializer : (String) -> ScreenModelStore {
    override fun invoke(key: String): ScreenModelStore {
        return ScreenModelStore
    }
}
