package app.settings2

import app.AppHelpers
import datastore.DataStore

/**
 * Guarda o DataStore e a chave da animação do botão de favorito da tela de Histórico.
 */
internal class AnimationSettings(
    val dataStore: DataStore,
) {
    companion object {
        @JvmField
        val HISTORY_FAVORITE_BUTTON_ANIMATION_KEY =
            AppHelpers.createNamedKey("HISTORY_FAVORITE_BUTTON_ANIMATION")
    }
}
