package app.compose.modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** Composer.materialize of compose-ui under the name compiled layout code calls: composed modifiers resolved. */
object ModifierMaterializer {
    @JvmStatic
    fun materialize(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
}
