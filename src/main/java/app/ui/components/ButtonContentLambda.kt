/*
 * Draws composable button content and brand-header content; each instance acts as a three-argument
 * content lambda. Its second argument is the composer and its third is the change flags. The
 * public constructors fix the kind: an index with a String gives the icon-and-text button, and a
 * BrandListItem with an index gives the brand header. Both kinds first test the flags and can skip
 * drawing entirely.
 */
package app.ui.components

import androidx.compose.foundation.layout.f_2

import layout.i
import layout.v_2

import fa0.l_2

import h3.j_2

import app.search.brand.BrandListItem

import app.fold.n_2

import app.preview.AppColors
import app.preview.AppTypography

import app.productui.u1_2

import app.dispatch4.j1_2
import app.dispatch4.r5_2

import app.chat.list.BrandHeaderKt

import x1.o_2
import x1.p_2

class ButtonContentLambda private constructor(
    val kind: Int,
    val index: Int,
    val content: Any,
) : l_2 {

    /**
     * For kind 0, the index is later passed to m3.d_2.d0 to get the icon painter.
     */
    constructor(index: Int, content: String) : this(0, index, content)
    constructor(content: BrandListItem, index: Int) : this(1, index, content)

    override fun f(p1: Any?, p2: Any?, p3: Any?): Any = when (kind) {
        0 -> {
            val composer = p2 as o_2
            val intValue = (p3 as Number).toInt()
            // Skips the body when nothing needs to be recomposed.
            if ((intValue and 0x11) == 16 && composer.y()) {
                composer.L()
            } else {
                val fill = f_2.c
                val f0 = j2.b_2.f0
                val e = i.e
                val text = content as String
                val measurePolicy = v_2.a(e, f0, composer, 54)
                val compositeKey = composer.P
                val locals = composer.m()
                val modifier = u1_2.L(fill, composer)
                val factory = j_2.b
                composer.V()
                // Calls l with the factory when composer.O is set, and e0 otherwise; this pairs
                // with composer.p(true) at the end of the branch.
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.e0()
                }
                p_2.j(measurePolicy, j_2.f, composer)
                p_2.j(locals, j_2.e, composer)
                val setCompositeKey = j_2.g
                // The composite key is written only when composer.O is set or the stored key
                // differs from the current one.
                if (composer.O || composer.H() != compositeKey) {
                    s4.e_2.m(compositeKey, composer, compositeKey, setCompositeKey)
                }
                p_2.j(modifier, j_2.d, composer)
                val a1 = n_2.a
                val iconModifier = f_2.j(a1, 24)
                val painter = m3.d_2.d0(index, composer, 0)
                // One color serves both the icon and the text, so both follow
                // AppColors.contentColor.
                val color = AppColors.contentColor.value.toLong()
                j1_2.a(painter, null, iconModifier, color, composer, 432, 0)
                d1.c_2.a(f_2.e(a1, 8), composer)
                val textStyle = AppTypography.button
                r5_2.b(
                    text, null, color, 0L, null, null, 0L, null, androidx.compose.ui.text.style.TextAlign.Center, 0L, 0, false, 0, 0, null, textStyle,
                    composer, 0, 0, 65018
                )
                composer.p(true)
            }
            Unit
        }

        else -> {
            val composer = p2 as o_2
            val intValue = (p3 as Number).toInt()
            if ((intValue and 0x11) == 16 && composer.y()) {
                composer.L()
            } else {
                // Any kind other than 0 lands here; the second argument is true only for index 0,
                // marking the first item.
                BrandHeaderKt.BrandHeader(content as BrandListItem, index == 0, composer, 0)
            }
            Unit
        }
    }
}
