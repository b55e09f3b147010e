/*
 * Supplies a factory function that ignores its key argument and returns the ScreenModelStore
 * object.
 */
package app.belnolin.merge

import cafe.adriel.voyager.core.model.ScreenModelStore

object ScanModelFactory {
    val FACTORY: (key: String) -> ScreenModelStore = { ScreenModelStore }
}
