/*
 * Emits one list spacer: first AnimationRunner.Content(null, null, true), then a Spacer built from
 * f_2.n(Modifier2, 10f).
 */
package app.ingredient.ui

import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import app.dalmezo.AnimationRunner
import app.fold.Modifier2

internal object LazyListSpacerItem {

    @Composable
    operator fun invoke(items: LazyItemScope, index: Int) {
        AnimationRunner.Content(null, null, true)
        Spacer(f_2.n(Modifier2, 10f))
    }
}
