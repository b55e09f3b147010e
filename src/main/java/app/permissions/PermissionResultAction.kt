package app.permissions

import app.ingredient.state.ProductViewModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import productHistory.CameraPermissionDenied

/**
 * The camera permission's result on the History tab (kind 10): granted opens [screen] (the scanner) on
 * [navigator]; refused tells the view model, which shows the camera permission dialog.
 */
class PermissionResultAction(
    private val navigator: Navigator,
    private val screen: Screen,
    private val viewModel: ProductViewModel,
    private val kind: Int,
) : Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean) {
        when (kind) {
            10 -> if (granted) navigator.push(screen) else viewModel.pushAction(CameraPermissionDenied)
            else -> throw AssertionError(kind)
        }
    }
}
