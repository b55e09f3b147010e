/*
 * Renders one of three pieces of composable content picked by `$id`, each first checking the
 * changed flags: id 0 and any id other than 1 draw ProductUtils.AddButton for the scope, while id
 * 1 draws nothing.
 */
package app.suggestions.ui

import app.productui2.ProductUtils
import layout.r1_2
import fa0.l_2
import x1.o_2

class SuggestionsItemContent(@JvmField val `$id`: Int) : l_2<r1_2, o_2, Int, Unit> {
    override fun f(scope: r1_2, composer: o_2, changed: Int) {
        var dirty = changed
        when (`$id`) {
            0 -> {
                // When the bits for 2 and 4 are both clear, dirty gains 4 if composer.f(scope) is
                // true and 2 otherwise; with changed 0 and f true, dirty becomes 4.
                if (dirty and 6 == 0) {
                    dirty = dirty or (if (composer.f(scope)) 4 else 2)
                }
                // Example: changed 18 is kept, since 18 and 6 is 2; 18 and 19 is 18, so
                // composer.L() runs if composer.y() is true, and otherwise AddButton gets 18 and
                // 14, which is 2.
                if (dirty and 19 == 18 && composer.y()) {
                    composer.L()
                } else {
                    ProductUtils.AddButton(scope, composer, dirty and 14)
                }
            }
            1 -> {
                if (dirty and 17 == 16 && composer.y()) {
                    composer.L()
                }
            }
            else -> {
                if (dirty and 6 == 0) {
                    dirty = dirty or (if (composer.f(scope)) 4 else 2)
                }
                if (dirty and 19 == 18 && composer.y()) {
                    composer.L()
                } else {
                    ProductUtils.AddButton(scope, composer, dirty and 14)
                }
            }
        }
    }

    companion object {
        @JvmField
        val itemContent: SuggestionsItemContent = SuggestionsItemContent(0)

        /**
         * Empty content.
         */
        @JvmField
        val end_padding: SuggestionsItemContent = SuggestionsItemContent(1)

        @JvmField
        val itemContentAlt: SuggestionsItemContent = SuggestionsItemContent(2)
    }
}
