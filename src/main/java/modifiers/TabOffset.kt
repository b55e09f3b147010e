package modifiers

import androidx.compose.material3.TabRowDefaults
import androidx.compose.ui.Modifier
import indicator.TabOffsetFactory

/** Moves and sizes the indicator to the tab [factory] follows (material3's tabIndicatorOffset, animated). */
fun Modifier.tabOffset(factory: TabOffsetFactory): Modifier =
    with(TabRowDefaults) { this@tabOffset.tabIndicatorOffset(factory.tab) }
