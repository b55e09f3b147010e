/*
 * Supplies a full-width report button and a scaffolded sheet whose top bar and body share one
 * state and action handler. It also provides WorkManager helpers that put a delegate class name
 * into worker input Data, with optional extra entries, and that build a connected-network
 * constraint.
 */
package app.ingredients.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import app.preview.ColorPalette
import app.velrovio.Action
import app.velrovio.BackgroundContent
import app.velrovio.MainState
import app.velrovio.VelroVioTopBar
import app.router.worker.RouterWorkerDelegateInfo
import app.ui.buttons.LabeledButton
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

@Composable
fun VelroVioButton(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    LabeledButton(
        modifier = modifier
            .fillMaxWidth(1f)
            .padding(horizontal = 22.dp),
        label = stringResource(R.string.product_ingredients_report_mistake),
        onClick = onClick,
        buttonColors = ButtonDefaults.buttonColors(
            containerColor = ColorPalette.ButtonBackground
        ),
    )
}

@Composable
fun VelroVioSheet(
    state: MainState,
    handleAction: (Action?) -> Unit = {},
) {
    // The same state and handleAction go to both the top bar and the body, so actions from either
    // part reach one handler.
    Scaffold(
        topBar = { VelroVioTopBar(state, handleAction) },
        content = { padding -> BackgroundContent(padding, state, handleAction) },
    )
}

/**
 * Stores only className, under the key that the overload below also uses.
 */
internal fun RouterWorkerDelegateInfo.createRouterWorkerData(): Data = Data.Builder()
    .putString("RouterWorkerDelegateClassName", className)
    .build()

internal fun RouterWorkerDelegateInfo.createRouterWorkerData(builder: Data.Builder.() -> Unit): Data = Data.Builder().apply {
    putString("RouterWorkerDelegateClassName", className)
    // The builder runs after the class name is written, so an entry it adds with the same key
    // replaces that name.
    builder()
}.build()

/**
 * Work using these constraints runs only while a connected network is available.
 */
fun connectedNetworkConstraints(): Constraints = Constraints(
    requiredNetworkType = NetworkType.CONNECTED,
)
