// Composables of the brand search (compiled form: explicit composer, see x1.o_2); each reaches the real
// material3 composable through a composable lambda.
package validation

import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

object ArgumentValidator {
    private val inputFieldImpl: @Composable (Modifier, String, (String) -> Unit) -> Unit = { modifier, text, onTextChange ->
        TextField(
            value = text,
            onValueChange = onTextChange,
            modifier = modifier,
            singleLine = true,
            placeholder = { Text(stringResource(R.string.submit_product_basic_information_brand_placeholder)) },
        )
    }

    /**
     * The brand name field of the brand search: a one-line field showing [text], with the brand
     * placeholder while empty; each edit goes to [onTextChange]. Bit 0 of [defaults]: no modifier given.
     */
    @JvmStatic
    fun InputField(changed: Int, defaults: Int, modifier: Modifier?, text: String, onTextChange: Function1<String, Unit>, composer: Composer) {
        val m = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
        x1.cast<Function5<Any?, Any?, Any?, Composer, Int, Any?>>(inputFieldImpl)(m, text, onTextChange, composer, 0)
    }
}
