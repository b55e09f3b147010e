/*
 * Dialog effect carrying an email and the originating screen for code verification.
 */
package login.dialog

import product2.WhereVerifyCodeDialogScreen

internal data class ShowVerifyCodeDialog(
    val email: String,
    val whereVerifyCodeDialogScreen: WhereVerifyCodeDialogScreen,
) : DialogEffect()
