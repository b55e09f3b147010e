/*
 * Holds a data store and two Boolean keys named for whether the mystery product game is active or
 * ended.
 */
package coroutine2

import app.shared.AppHelpers
import b6.g_2

class MysteryProductStore(
    val dataStore: g_2,
) {

    companion object {
        val gameActiveKey = AppHelpers.createNamedKey<Boolean>("MYSTERY_PRODUCT_IS_GAME_ACTIVE")
        val gameEndedKey = AppHelpers.createNamedKey<Boolean>("MYSTERY_PRODUCT_IS_GAME_ENDED")
    }
}
