package callbacks

import androidx.compose.runtime.Composer
import app.ui.compose3.ScreenContent

/**
 * The restart block a compiled-form screen leaves in its recompose scope (kind 25: the screen's Content): the
 * runtime calls it with a composer to compose the screen again, with the flags it last had and the force bit.
 */
class RestartCallback(private val target: Any, private val changed: Int, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        when (kind) {
            25 -> (target as ScreenContent).Content(changed or 1, composer as Composer)
            else -> throw AssertionError(kind)
        }
        return Unit
    }
}
