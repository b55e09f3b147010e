package app.callbacks

import app.registry.Navigator

/** A dialog's confirm that navigates: kind 3 goes back one screen on [navigator] (the category confirm). */
class NavigatorAction(private val navigator: Navigator, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            3 -> navigator.pop()
            else -> throw AssertionError(kind)
        }
    }
}
