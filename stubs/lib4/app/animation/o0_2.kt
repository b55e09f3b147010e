package app.animation

import x1.o_2

/**
 * A merged composable-lambda class (R8 name app.animation.o0_2), its body picked by kind. Kind 7 is the
 * content block of a saveable-state-holder provider (after foundation's LazySaveableStateHolderProvider):
 * it calls the content lambda with the holder, unless the composer can skip.
 */
class o0_2(private val kind: Int, private val first: Any?, private val second: Any?) : Function2<o_2, Int, Unit> {
    override fun invoke(composer: o_2, changed: Int) {
        when (kind) {
            7 -> if (changed and 3 == 2 && composer.y()) composer.L()
                else x1.cast<Function3<Any?, Any?, Int, Any?>>(second)(first, composer, 0)
            else -> throw IllegalStateException("o0_2 has no body of kind $kind")
        }
    }
}
