package app.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Compose's content-less Box (androidx.compose.foundation.layout.Box(modifier)) in its compiled form. */
object BoxComposables {
    @JvmStatic
    fun box(changed: Int, modifier: Modifier, composer: Composer) = d1.p_2.a(changed, modifier, composer)
}
