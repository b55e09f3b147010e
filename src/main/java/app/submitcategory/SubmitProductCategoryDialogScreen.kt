package app.submitcategory

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.map
import app.coroutines4.toUi
import app.dialog.DialogOptions
import app.dialog.DialogScreen
import app.dialog.dialogLocal
import app.ingredient.state.CategoryAction
import app.runtime.Composer
import app.scan.ScanViewModel
import app.ui.compose3.UiHelpers
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * the category step's category dialog, registered for app.navigation5.SubmitProductCategoryDialog,
 * which the step (app/coroutines4/SubmitProductCategoryScreen) resolves as it composes and shows for any event of its
 * view model but back and Continue. It lists the categories the step lists (the submit interactor's, from the top); a
 * picked one goes to the interactor as the step's own pick does, and the dialog closes with it as its result.
 */
class SubmitProductCategoryDialogScreen : DialogScreen {
    // ContentSpec is called in compiled form (the dialog host passes its composer): both hand on to the composable functions below.
    override fun render(composer: Composer): DialogOptions = x1.cast<Function2<Any?, Int, DialogOptions>>(options)(composer, 0)
    override fun update(flags: Int, composer: Composer) = x1.cast<Function2<Any?, Int, Unit>>(body)(composer, 0)
    private val options: @Composable () -> DialogOptions = { UiHelpers.createDefaultStyle() }
    private val body: @Composable () -> Unit = { CategoryList() }

    override val key: String = uniqueScreenKey

    override fun isVisible(): Boolean = true

    @Composable
    private fun CategoryList() {
        val dialogHost = dialogLocal.current
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val submit = remember {
            val graph = (context.applicationContext as com.cyridex.cosmetics.OnSkinApplication).generatedComponent() as app.di.AppComponent
            graph.submitProductInteractorProvider.get() as ScanViewModel
        }
        val categories = remember(submit) { submit.searchCategories("").map { page -> page.map { it.toUi() } } }
            .collectAsLazyPagingItems()
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(stringResource(R.string.submit_product_category_toolbar), style = MaterialTheme.typography.titleLarge)
            LazyColumn(Modifier.fillMaxWidth().heightIn(max = 480.dp)) {
                items(categories.itemCount) { index ->
                    val category = categories[index] ?: return@items
                    Text(category.name, Modifier.fillMaxWidth().clickable {
                        scope.launch {
                            submit.submitCategory("", "", category)
                            dialogHost.popWithResult(CategoryAction(category))
                        }
                    }.padding(vertical = 12.dp))
                }
            }
        }
    }

    @Composable
    override fun Content() {
        UiHelpers.OptionsRow(this)
    }
}
