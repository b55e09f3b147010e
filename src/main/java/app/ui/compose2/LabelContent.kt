/*
 * Renders a text label in one of two layouts chosen by kind. Kind 0 draws centered text, using
 * bodyLarge when selected and bodyMedium otherwise. Any other kind builds a box node through the
 * composer and draws labelLarge text in the primary color inside it. That text carries a
 * placeholder modifier, and selected controls both its size and its placeholder flag. Either
 * branch can call composer.L() instead, depending on the low two bits of p2 and on composer.y().
 */
package app.ui.compose2

import app.fold.n_2
import app.productui.u1_2
import placeholder.PlaceholderModifiers
import q2.v_2
import app.dispatch4.r5_2
import app.preview.ColorPalette
import app.preview.FontFamilies
import theme.Typography
import x1.o_2

class LabelContent(val text: String, val kind: Int, val selected: Boolean) : (o_2?, Int) -> Unit {
    override fun invoke(p1: o_2?, p2: Int) {
        // The composer is required, so a null p1 throws NullPointerException here.
        val composer = p1!!
        when (kind) {
            0 -> {
                // Only a p2 whose low two bits equal 2 (for example, p2 = 6) can lead to
                // composer.L(), and only when composer.y() is true; p2 = 5 always draws.
                if ((p2 and 3) == 2 && composer.y()) {
                    composer.L()
                } else {
                    val style = when (selected) {
                        true -> Typography.bodyLarge
                        else -> Typography.bodyMedium
                    }
                    val robotoFlex = FontFamilies.robotoFlex
                    // The chosen style is copied with fontFamily replaced by robotoFlex, so both
                    // selection states share the same font.
                    r5_2.b(text, null, 0L, 0L, null, null, 0L, null, androidx.compose.ui.text.style.TextAlign.Center, 0L, 0, false, 0, 0, null, style.copy(fontFamily = robotoFlex), composer, 0, 0, 64958)
                }
            }
            else -> {
                if ((p2 and 3) == 2 && composer.y()) {
                    composer.L()
                } else {
                    val primary = ColorPalette.primary
                    // Box filling the available space, content centered
                    val fillMaxSize = androidx.compose.foundation.layout.f_2.c
                    val measurePolicy = d1.p_2.e(j2.b_2.d, false)
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val modifier = u1_2.L(fillMaxSize, composer)
                    val constructor = h3.j_2.b
                    // composer.V() is matched by composer.p(true) at the end of this branch.
                    // Between them, composer.O selects composer.l(constructor) or composer.e0(),
                    // and then the measure policy, local map, key hash and modifier are passed
                    // through x1.p_2.j and s4.e_2.m in a fixed order.
                    composer.V()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.e0()
                    }
                    x1.p_2.j(measurePolicy, h3.j_2.f, composer)
                    x1.p_2.j(localMap, h3.j_2.e, composer)
                    val setKeyHash = h3.j_2.g
                    // The key hash setter runs only when composer.O is true or composer.H()
                    // differs from keyHash.
                    if (composer.O || composer.H() != keyHash) {
                        s4.e_2.m(keyHash, composer, keyHash, setKeyHash)
                    }
                    x1.p_2.j(modifier, h3.j_2.d, composer)
                    val base = n_2.a
                    // Fixed 118 x 14 size while the placeholder is shown, full width otherwise
                    val sized = if (selected) {
                        androidx.compose.foundation.layout.f_2.e(androidx.compose.foundation.layout.f_2.n(base, 118f), 14f)
                    } else {
                        androidx.compose.foundation.layout.f_2.d(base, 1.0f)
                    }
                    // selected is passed as the placeholder flag, together with the color
                    // v_2.b(0.35f, ColorPalette.placeholder) and k1.e_2.a.
                    val labelModifier = PlaceholderModifiers.placeholder(sized, selected, v_2.b(0.35f, ColorPalette.placeholder), k1.e_2.a, 8)
                    r5_2.b(text, labelModifier, primary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, Typography.labelLarge, composer, 384, 1572864, 65528)
                    composer.p(true)
                }
            }
        }
    }
}
