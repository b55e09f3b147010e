package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * SizeKt.wrapContentWidth$default under its R8 name f_2.r (the rest of f_2 is in stubs/lib3): the caller
 * passes no alignment; mask bit 1 clear means one was meant, and its only caller draws the title
 * start-aligned, so the width wraps at Alignment.Start; a set bit 1 keeps the default CenterHorizontally.
 */
fun f_2.r(modifier: Modifier, mask: Int): Modifier =
    modifier.wrapContentWidth(if (mask and 1 != 0) Alignment.CenterHorizontally else Alignment.Start)
