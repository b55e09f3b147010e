// Stands for the fold lambda of androidx.compose.ui's Composer.materialize (R8 name a1.i0_2, case 13 of a
// merged lambda class): each element is materialized (a composed modifier is built by the real
// materialize) and appended to the accumulated modifier.
package a1

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

class i0_2(private val composer: Composer, private val case: Int) : Function2<Modifier, Modifier.Element, Modifier> {
    override fun invoke(acc: Modifier, element: Modifier.Element): Modifier = acc.then(composer.materialize(element))
}
