package app.config3

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import skeleton.SkeletonBox

/** Loading placeholder list item with a fixed width to height ratio. */
val SkeletonItem: @Composable LazyItemScope.() -> Unit = {
    SkeletonBox(
        modifier = Modifier
            .fillMaxWidth()
            .animateItem()
            .aspectRatio(0.73142856F),
    )
}
