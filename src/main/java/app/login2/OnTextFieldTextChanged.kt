/*
 * A login event that carries a TextFieldValue, compared by that value.
 */
package app.login2

import app.productui2.TextFieldValue

data class OnTextFieldTextChanged(
    val textFieldValue: TextFieldValue
) : LoginEvent
