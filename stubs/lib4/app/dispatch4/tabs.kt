package app.dispatch4

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import app.dispatch4.CompiledCalls.color

/** Stands for androidx.compose.material3.TabPosition (R8 name app.dispatch4.v4_2): the real type. */
typealias v4_2 = TabPosition

/** TabPosition.left (R8 field a). */
val TabPosition.a: Dp get() = left
/** TabPosition.width (R8 field b). */
val TabPosition.b: Dp get() = width

/**
 * Stands for androidx.compose.material3.TabRowKt (R8 name app.dispatch4.z4_2): the field a is the spec the
 * tab indicator moves with, tween(250, FastOutSlowInEasing); the function a is TabRow in its compiled
 * form, calling the real TabRow.
 */
object z4_2 {
    @JvmField val a: AnimationSpec<Dp> = tween(durationMillis = 250, easing = FastOutSlowInEasing)

    @JvmStatic
    fun a(selectedTabIndex: Int, modifier: Modifier?, containerColor: Long, contentColor: Long, indicator: Any, divider: Any,
          tabs: Any, composer: Composer, changed: Int) {
        val indicatorContent = CompiledCalls.content1<List<TabPosition>>(indicator)!!
        val dividerContent = CompiledCalls.content(divider)!!
        val tabsContent = CompiledCalls.content(tabs)!!
        CompiledCalls.call(composer) {
            TabRow(
                selectedTabIndex = selectedTabIndex, modifier = modifier ?: Modifier, containerColor = color(containerColor),
                contentColor = color(contentColor), indicator = indicatorContent, divider = dividerContent, tabs = tabsContent,
            )
        }
    }
}

/** The tab indicator's offset lambda (R8 name app.dispatch4.o2_2, kind 1): the animated left edge as a horizontal offset. */
class o2_2(private val left: State<*>, private val kind: Int) : Function1<Density, IntOffset> {
    override fun invoke(density: Density): IntOffset = with(density) {
        val x = (left.value as? Dp) ?: Dp((left.value as Number).toFloat())
        IntOffset(x.roundToPx(), 0)
    }
}
