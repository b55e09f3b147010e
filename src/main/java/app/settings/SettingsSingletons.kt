package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.preview.ColorPalette
import app.preview.TextStyles
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/** The fixed contents of the manage-account section (SettingsSectionLambda): the sign-out row's end and the delete button's label. */
object SettingsSingletons {
    /** The sign-out row's end: nothing beside the row's title. */
    @JvmField
    val signOutTrailingContent: @Composable RowScope.() -> Unit = {}

    /** The delete-account button's label, in the destructive colour. */
    @JvmField
    val deleteAccountContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.delete_account_title), color = Color(ColorPalette.destructive.toULong()), style = TextStyles.labelMedium)
    }
}
