// Composables of the category search (compiled form: explicit composer, see x1.o_2); each reaches the real
// material3 composable through a composable lambda.
package app.screen6

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

object CategorySearchComponents {
    private val searchFieldImpl: @Composable (Modifier, String, (String) -> Unit) -> Unit = { modifier, text, onTextChange ->
        TextField(
            value = text,
            onValueChange = onTextChange,
            modifier = modifier,
            singleLine = true,
            leadingIcon = { Icon(painterResource(R.drawable.ic_search_18), contentDescription = null, modifier = Modifier.size(18.dp)) },
        )
    }

    /** A one-line search field showing [text]; each edit goes to [onTextChange]. Bit 0 of [defaults]: no modifier given. */
    @JvmStatic
    fun CategorySearchField(changed: Int, defaults: Int, modifier: Modifier?, text: String, onTextChange: Function1<String, Unit>, composer: Composer) {
        val m = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
        x1.cast<Function5<Any?, Any?, Any?, Composer, Int, Any?>>(searchFieldImpl)(m, text, onTextChange, composer, 0)
    }
}
