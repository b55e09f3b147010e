package app.dispatch4

import androidx.compose.ui.Modifier
import x1.o_2

/**
 * The restart block of app.ui.components2's HorizontalDividerLine (R8 name app.dispatch4.b1_2, after
 * HorizontalDivider's updateScope lambda): recomposes the divider with the values of its last run.
 * UiComponents.kt is not in the build yet, so the function is found by name when the block first runs.
 */
class b1_2(
    private val modifier: Modifier,
    private val thickness: Float,
    private val color: Long,
    private val changed: Int,
    private val default: Int,
) : Function2<o_2, Int, Unit> {
    override fun invoke(composer: o_2, force: Int) {
        divider.invoke(null, modifier, thickness, color, composer, x1.p_2.k(changed or 1), default)
    }

    private companion object {
        val divider by lazy {
            Class.forName("app.ui.components2.UiComponentsKt").getMethod("HorizontalDividerLine", Modifier::class.java,
                Float::class.javaPrimitiveType, Long::class.javaPrimitiveType, o_2::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
        }
    }
}
