// R8 short names of androidx.compose.foundation.text types; Java callers name the real classes. The functions
// are the compiled default-argument constructor calls (a set mask bit leaves that argument at its default):
// v0_2(keyboardType, imeAction, mask) and u0_2(onDone, onGo, mask), with the values as their Int codes.
package l1

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/** androidx.compose.foundation.text.KeyboardActions */
typealias u0_2 = KeyboardActions
/** androidx.compose.foundation.text.KeyboardOptions */
typealias v0_2 = KeyboardOptions

private val keyboardTypes = listOf(KeyboardType.Unspecified, KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number,
    KeyboardType.Phone, KeyboardType.Uri, KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword,
    KeyboardType.Decimal)
private val imeActions = listOf(ImeAction.None, ImeAction.Default, ImeAction.Go, ImeAction.Search, ImeAction.Send,
    ImeAction.Previous, ImeAction.Next, ImeAction.Done)

fun v0_2(keyboardType: Int, imeAction: Int, mask: Int): KeyboardOptions = KeyboardOptions(
    keyboardType = if (mask and 4 != 0) KeyboardType.Unspecified else keyboardTypes.getOrElse(keyboardType) { KeyboardType.Unspecified },
    imeAction = if (mask and 8 != 0) ImeAction.Unspecified else imeActions.getOrElse(imeAction) { ImeAction.Unspecified },
)

@Suppress("UNCHECKED_CAST")
fun u0_2(onDone: Any?, onGo: Any?, mask: Int): KeyboardActions = KeyboardActions(
    onDone = if (mask and 1 != 0) null else onDone as (KeyboardActionScope.() -> Unit)?,
    onGo = if (mask and 2 != 0) null else onGo as (KeyboardActionScope.() -> Unit)?,
)
