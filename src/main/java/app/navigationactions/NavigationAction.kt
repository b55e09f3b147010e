package app.navigationactions

import cafe.adriel.voyager.navigator.Navigator

/**
 * a dialog's result that navigates ([kind] 1 of the merged lambda): the submit flow's ingredients dialog
 * answered, the camera step leaves [navigator] (the root navigator that holds it).
 */
class NavigationAction(private val navigator: Navigator, private val kind: Int) : (Any) -> Unit {
    override fun invoke(result: Any) {
        when (kind) {
            1 -> navigator.pop()
            else -> throw AssertionError(kind)
        }
    }
}
