/*
 * Shows one radio row per MilaLioState item, each tied to the MilaLioType whose key equals the
 * item's id. The selected row comes from the interactor's pendingProductFlow, collected as state.
 * A pick writes the chosen type into a copy of the pendingProduct draft and then pops the
 * navigator. The row and its radio button share the same pick action.
 */
package app.compose2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.submit.MilaLioType
import app.util5.AppUtils
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.flow.update
import milalio.MilaLioState
import navigation.SubmitProductViewModel
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The submit page's "designed for" picker, which the page pushes on its MilaLioScreen effect: all, men,
 * women or children; a pick sets the submit interactor's draft and goes back to the page.
 */
internal class SubmitProductViewModelHost : Screen {
    override val key: String = AppUtils.createScreenId(this)

    @Composable
    override fun Content() {
        // The interactor is reached through a Hilt view model, so the draft it holds is the one
        // this screen reads and writes.
        val viewModel: SubmitProductViewModel = hiltViewModel()
        val interactor = viewModel.submitProductInteractor
        val draft by interactor.pendingProductFlow.collectAsState()
        val navigator = LocalNavigator.currentOrThrow
        // remember builds the item list once, so it is not rebuilt on each recomposition.
        val items = remember { MilaLioState().milaLioItems }
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.submit_product_basic_information_designed_for_hint), style = MaterialTheme.typography.titleLarge)
            // Every item id must match some MilaLioType key, or first throws
            // NoSuchElementException while composing.
            items.forEach { item ->
                val type = MilaLioType.entries.first { it.key == item.id }
                // The trailing Unit discards pop()'s Boolean result so that the lambda fits the ()
                // -> Unit onClick parameters.
                val pick = {
                    interactor.pendingProduct.update { it.copy(milaLio = type) }
                    navigator.pop()
                    Unit
                }
                Row(Modifier.fillMaxWidth().clickable(onClick = pick), verticalAlignment = Alignment.CenterVertically) {
                    // Only the row whose type equals the collected draft's milaLio is shown as
                    // selected.
                    RadioButton(selected = draft.milaLio == type, onClick = pick)
                    Text(stringResource(item.nameResId))
                }
            }
        }
    }
}
