// Stands for the layout materializer lambda (R8's merged lambda class d1.b2_2; kind 2 is materializerOf(modifier)
// of androidx.compose.ui.layout.LayoutKt): the skippable update that materializes the modifier and sets it and the
// composite key hash on the new node. The library keeps materializerOf @PublishedApi internal, so it is reached
// with the visibility check suppressed, and the real lambda is handed back.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "ERROR_SUPPRESSION", "DEPRECATION")

package d1

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf

@Suppress("UNUSED_PARAMETER")
fun b2_2(modifier: Modifier, kind: Int): Function3<*, *, *, *> = x1.cast(materializerOf(modifier))
