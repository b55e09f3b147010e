/*
 * A shared function object that ignores its key and returns the ScreenModelStore object.
 */
package app.network

import cafe.adriel.voyager.core.model.ScreenModelStore

class AuthorizationModelFactory : (String) -> ScreenModelStore {
    override fun invoke(key: String) = ScreenModelStore

    companion object {
        val INSTANCE = AuthorizationModelFactory()
    }
}
