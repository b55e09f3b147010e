/*
 * Draws the category step of product submission from State: a back row with the parent category's
 * title, a retry button when the state asks for one, a paged list of categories and a Continue
 * button. Every tap goes out through onAction as a SubmitProductCategoryAction; only the retry
 * button also acts on the paging items directly. A failed first load is reported once for each
 * change of the refresh state.
 */
package app.submitcategory

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.category.CategoryUi
import app.ingredient.state.BackClick
import app.ingredient.state.CategoryAction
import app.ingredient.state.ContinueClick
import app.ingredient.state.LoadError
import app.ingredient.state.Retry
import app.ingredient.state.SubmitProductCategoryAction
import app.ui.text.asString
import kotlinx.coroutines.flow.Flow
import search.intent.State
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The submit flow's category step: the categories a page at a time (a category with sub-categories says so),
 * picking one, Continue to the camera; a list that fails to load asks for a retry.
 */
@Composable
fun SubmitProductCategoryContent(state: State, onAction: (SubmitProductCategoryAction) -> Unit) {
    // The cast is unchecked, so pagingCategory has to carry PagingData of CategoryUi or reading an
    // item fails with ClassCastException.
    @Suppress("UNCHECKED_CAST")
    val categories = (state.categories.pagingCategory as Flow<PagingData<CategoryUi>>).collectAsLazyPagingItems()
    val refresh = categories.loadState.refresh
    // Keyed on the refresh state, so LoadError is sent when that state becomes Error, not on every
    // recomposition.
    LaunchedEffect(refresh) {
        if (refresh is LoadState.Error) onAction(LoadError)
    }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onAction(BackClick) }) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
            Text(state.parentCategoryTitle.asString(), style = MaterialTheme.typography.titleLarge)
        }
        if (state.isNeedToRetryOrRefresh) {
            // Retry goes out through onAction, and categories.retry() reloads the pages that
            // failed in the paging list.
            TextButton(onClick = {
                onAction(Retry)
                categories.retry()
            }) { Text(stringResource(R.string.error_smth_went_wrong_button)) }
        }
        LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
            // Reading categories[index] also tells paging which item is in view, which is what
            // loads further pages; a null placeholder row draws nothing.
            items(categories.itemCount) { index ->
                val category = categories[index] ?: return@items
                // The › mark shows that the category has sub-categories; a tap sends the category
                // either way.
                Text(
                    if (category.hasChildren) "${category.name} ›" else category.name,
                    Modifier.fillMaxWidth().clickable { onAction(CategoryAction(category)) }.padding(vertical = 12.dp),
                )
            }
        }
        Button(onClick = { onAction(ContinueClick) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.submit_product_adding_product_continue_button))
        }
    }
}
