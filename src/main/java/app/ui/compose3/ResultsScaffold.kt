package app.ui.compose3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.model.AddBrandClickAction
import app.model.BackClickAction
import app.model.BrandClickAction
import app.model.BrandState
import app.model.ClearQueryAction
import app.model.KeyboardDoneAction
import app.model.SendErrorAction
import app.model.UiStateBase
import app.model.UpdateSearchQueryAction
import app.search.brand.Brand
import app.search.brand.Letter
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The submit flow's brand search: the search field, Add new brand, and the matching brands a page at a time
 * under their letters, the part that matches the search in bold. A page that fails to load is reported once.
 */
@Composable
fun ResultsScaffold(state: BrandState, onAction: (UiStateBase) -> Unit) {
    val brands = state.brands.pagingBrand.collectAsLazyPagingItems()
    val refresh = brands.loadState.refresh
    LaunchedEffect(refresh) {
        if (refresh is LoadState.Error) onAction(SendErrorAction(refresh.error))
    }
    val append = brands.loadState.append
    LaunchedEffect(append) {
        if (append is LoadState.Error) onAction(SendErrorAction(append.error))
    }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onAction(BackClickAction) }) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
            Text(stringResource(R.string.submit_product_basic_information_brand_hint), style = MaterialTheme.typography.titleLarge)
        }
        OutlinedTextField(
            value = state.query,
            onValueChange = { onAction(UpdateSearchQueryAction(it)) },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            placeholder = { Text(stringResource(R.string.submit_product_basic_information_brand_placeholder)) },
            trailingIcon = {
                if (state.query.isNotEmpty()) {
                    IconButton(onClick = { onAction(ClearQueryAction) }) { Icon(Icons.Filled.Clear, contentDescription = null) }
                }
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onAction(KeyboardDoneAction) }),
        )
        TextButton(onClick = { onAction(AddBrandClickAction) }) {
            Text(stringResource(R.string.submit_product_basic_information_add_new_brand_button))
        }
        LazyColumn(Modifier.fillMaxWidth()) {
            items(brands.itemCount) { index ->
                when (val item = brands[index]) {
                    is Letter -> Text(item.letter, Modifier.padding(vertical = 8.dp), style = MaterialTheme.typography.titleMedium)
                    is Brand -> Text(
                        brandName(item),
                        Modifier.fillMaxWidth().clickable { onAction(BrandClickAction(item)) }.padding(vertical = 12.dp),
                    )
                    else -> Unit
                }
            }
        }
    }
}

/** The brand's name with the part matching the search in bold. */
private fun brandName(brand: Brand): AnnotatedString {
    val builder = AnnotatedString.Builder(brand.name)
    brand.searchSubstring?.let { match ->
        val start = match.startIndex.coerceIn(0, brand.name.length)
        builder.addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, (start + match.length).coerceAtMost(brand.name.length))
    }
    return builder.toAnnotatedString()
}
