/*
 * A function object that ignores its key and always returns the ScreenModelStore object.
 */
package app.screen

import cafe.adriel.voyager.core.model.ScreenModelStore

public object ScreenModelFactory : (String) -> ScreenModelStore {
    override fun invoke(key: String): ScreenModelStore = ScreenModelStore
}
