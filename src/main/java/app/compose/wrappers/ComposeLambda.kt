package app.compose.wrappers

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.link.LinkAction
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * Composable content lambdas grouped in one class; [kind] selects which content is drawn and [onAction] receives the
 * user's choices. The build holds the kind its callers use: 6, the community guidelines' toolbar (app.ui.ActionDispatcher
 * kind 16 makes it the page's header): its title and a back button that sends [LinkAction.Default]. The first commit's
 * R8-merged class (its 29 kinds over composables of many parts) stands moved aside in ComposeLambdaRest.kt; its kind 6
 * draws the same toolbar through UiComponents.TopBar and ScreenContentLambda's navigation icon, both out of the build.
 */
class ComposeLambda(@JvmField val onAction: (Any?) -> Unit, @JvmField val kind: Int) : fa0.l_2 {

    override fun f(p1: Any?, p2: Any?, p3: Any?): Any? {
        if (kind == 6) x1.cast<Function3<Any?, Composer, Int, Any?>>(guidelinesToolbar)(onAction, p2 as Composer, 0)
        return Unit
    }

    private companion object {
        val guidelinesToolbar: @Composable ((Any?) -> Unit) -> Unit = { onAction ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { onAction(LinkAction.Default) }) {
                    Icon(painterResource(R.drawable.ic_arrow_left), contentDescription = null)
                }
                Text(stringResource(R.string.community_guidelines_toolbar_title), style = MaterialTheme.typography.titleMedium)
            }
        }
    }
}
