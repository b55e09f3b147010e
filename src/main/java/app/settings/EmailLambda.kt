/*
 * Renders the email part of the account section from an EmailState and an integer kind. Kind 1
 * builds a text button labelled with the settings_email string and a shape built from the values
 * 24, 24, 0, 0. Its click handler is remembered once. Its trailing content is a new kind-0
 * instance over the same account. Kind 0 draws account.email in the labelLarge colour and the
 * bodyLarge style.
 */
package app.settings

import androidx.compose.runtime.Composer
import app.common.EmailState
import app.community.sync.FixedAction
import app.preview.ColorPalette
import app.preview.TextStyles
import app.ui.common.ComposeUtils
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * Email row of the account section: kind 0 draws the email text,
 * kind 1 draws the whole row with the email text as trailing content.
 */
class EmailLambda(private val account: EmailState, private val kind: Int) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            EMAIL_TEXT -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Only a skipping composer whose (changed and 0x11) equals 16 reuses the earlier
                // text. For example, changed = 16 skips, while changed = 0 gives 16 and redraws.
                if ((changed and 0x11 xor 16) != 0 || !composer.skipping) {
                    s1.r5_2.b(
                        account.email,
                        null,
                        ColorPalette.labelLarge,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        TextStyles.bodyLarge,
                        composer,
                        0,
                        0,
                        65530
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // This branch never reads the changed flags and never skips, so it redraws on
                // every invocation.
                val composer = p2 as Composer
                val text = ga0.s_2.Q(R.string.settings_email, composer)
                val radius = 24f
                val shape = k1.e_2.c(radius, radius, 0f, 0f, 12)
                val icon = R.drawable.ic_email
                // The group keyed 504275277 gives the handler its own slot. FixedAction(16) is
                // built only when the slot is Empty, and the same object is reused afterwards
                // because no input here can change it.
                composer.startReplaceGroup(504275277)
                var rememberedValue = composer.rememberedValue()
                if (rememberedValue == Composer.Companion.Empty) {
                    rememberedValue = FixedAction(16)
                    composer.updateRememberedValue(rememberedValue)
                }
                val onClick = rememberedValue as Function0<*>
                composer.endReplaceGroup()
                // The trailing content is a fresh kind-0 EmailLambda over the same account, so the
                // row and its text always show the same EmailState.
                ComposeUtils.textButton(
                    text,
                    false,
                    false,
                    icon,
                    onClick,
                    null,
                    f2.e_2.c(-997574678, EmailLambda(account, EMAIL_TEXT), composer),
                    0L,
                    shape,
                    null,
                    composer,
                    1597824,
                    674
                )
            }
        }
    }

    companion object {
        private const val EMAIL_TEXT = 0
        private const val BUTTON_CONTENT = 1
    }
}
