/*
 * Supplies two shared composable bodies chosen by an integer kind. Kind 0 draws the ic_arrow_right
 * drawable, tinted with a colour read through composer.consume. Any other kind draws the
 * ic_delete_filled drawable and the delete_account_title text, both in ColorPalette.destructive.
 * Both bodies ignore the first argument, cast the second to the Composer and read the third as the
 * changed flags.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.settings

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.preview.ColorPalette
import app.preview.TextStyles
import s1.a
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * Row content for the settings screen: the forward arrow icon (kind 0)
 * and the delete-account button content (kind 1).
 */
class ArrowAndDeleteLambda(private val kind: Int) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * p2 must be a Composer and p3 a Number, or the casts throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            KIND_ARROW_ICON -> {
                val composer2 = p2 as Composer
                val i = (p3 as Number).toInt()
                // The body runs unless (i and 0x11) is 16 while the composer is skipping. For
                // example, i = 16 gives 16 xor 16 = 0, so a skipping composer jumps to the group
                // end, while i = 17 gives 1 and always redraws.
                if ((i and 0x11 xor 16) != 0 || !composer2.skipping) {
                    val painter = m3.d_2.d0(R.drawable.ic_arrow_right, composer2, 0)
                    // Field a of the consumed value becomes the icon colour, so the tint follows
                    // that composition local instead of a fixed palette entry.
                    val contentColor = (composer2.consume(s1.o0_2.a) as s1.m0_2).a
                    a0.e_2.f(
                        painter,
                        "Arrow Forward Icon",
                        null,
                        null,
                        null,
                        0f,
                        q2.m_2(contentColor, 5, q2.n_2.a.a(contentColor, 5)).real,
                        composer2,
                        48,
                        60
                    )
                } else {
                    // This keeps the group's earlier output instead of emitting it again.
                    composer2.skipToGroupEnd()
                }
            }
            else -> {
                val composer2 = p2 as Composer
                val i = (p3 as Number).toInt()
                if ((i and 0x11 xor 16) != 0 || !composer2.skipping) {
                    val painter = m3.d_2.d0(R.drawable.ic_delete_filled, composer2, 0)
                    // One colour serves both the delete drawable and the title text, so they
                    // always match.
                    val color = ColorPalette.destructive
                    s1.j1_2.a(painter, "Delete Account Icon", null, color, composer2, 48, 4)
                    d1.c_2.a(androidx.compose.foundation.layout.f_2.n(Modifier, 10f), composer2)
                    s1.r5_2.b(
                        ga0.s_2.Q(R.string.delete_account_title, composer2),
                        null,
                        color,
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
                        TextStyles.titleSmall,
                        composer2,
                        0,
                        0,
                        65530
                    )
                } else {
                    composer2.skipToGroupEnd()
                }
            }
        }
    }

    companion object {
        private const val KIND_ARROW_ICON = 0
        private const val KIND_DELETE_BUTTON = 1

        @JvmField
        val ARROW_ICON = ArrowAndDeleteLambda(KIND_ARROW_ICON)

        @JvmField
        val DELETE_BUTTON = ArrowAndDeleteLambda(KIND_DELETE_BUTTON)
    }
}
