/*
 * An immutable screen snapshot: a login flag, suggestion and question row lists, loading and block
 * visibility flags, the field text and whether sending is enabled.
 */
package app.login2

import app.rows.ProductRowList
import app.productui2.TextFieldValue

data class SkinHelperState(
    val isUserLoggedIn: Boolean,
    val suggestions: ProductRowList,
    val questions: ProductRowList,
    val showLoading: Boolean,
    val showSuggestionBlock: Boolean,
    val textFieldText: TextFieldValue,
    val isSendButtonEnabled: Boolean
)
