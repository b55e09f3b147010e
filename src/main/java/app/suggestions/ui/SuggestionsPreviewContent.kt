/*
 * Supplies three composable previews picked by `$id`: id 0 fills ProductUtils.SuggestionsList with
 * three sample suggestions and two callbacks, id 1 shows ProductUtils.AddedText with "Test Text",
 * and id 2, like any other id, shows "See most asked questions" with
 * SuggestionsSlotContent.secondSlot as the second argument. Each branch calls composer.L() instead
 * of drawing when the low two bits of `$dirty` equal 2 and composer.y() is true.
 */
package app.suggestions.ui

import androidx.compose.foundation.layout.a_2
import app.actions.DismissLambda
import app.productui2.ProductUtils
import app.questionnaire.items.SuggestionUi
import app.samples.PreviewData
import app.suggestions.motion.MotionLambda
import app.util.SharedCalls
import app.util4.i0_2
import app.fold.n_2
import kotlin.collections.a0_2
import kotlin.collections.x_2
import x1.l_2
import x1.o_2
import app.sequence.q_2

class SuggestionsPreviewContent(@JvmField val `$id`: Int) : (o_2, Int) -> Unit {
    override fun invoke(composer: o_2, `$dirty`: Int) {
        when (`$id`) {
            0 -> {
                if (`$dirty` and 3 == 2 && composer.y()) {
                    composer.L()
                } else {
                    // The middle suggestion's text comes from SharedCalls.buildText, sized by
                    // PreviewData.items.size and passed through x_2.p and q_2.o; the other two
                    // suggestions are both "Lol".
                    val suggestions = a0_2.j(
                        arrayOf(
                            SuggestionUi("Lol"),
                            SuggestionUi(
                                q_2.o(
                                    x_2.p(
                                        arrayOf(SharedCalls.buildText(i0_2(0), PreviewData.items.size, 100, " ", 62))
                                    ), "", 62
                                )
                            ),
                            SuggestionUi("Lol")
                        )
                    )
                    val modifier =
                        a_2.h(n_2.a, 4f)
                    composer.R(1723066522)
                    var it3 =
                        composer.H()
                    val empty = l_2.a
                    // The callback is created only when composer.H() returns the l_2.a object
                    // itself, and the new MotionLambda(4) is then handed to composer.b0; otherwise
                    // whatever composer.H() returned is used as the callback.
                    if (it3 === empty) {
                        it3 = MotionLambda(4)
                        composer.b0(it3)
                    }
                    // MotionLambda(4) only casts its argument to String and returns Unit, so a
                    // click does nothing beyond that.
                    val onItemClick = it3 as (String) -> Unit
                    var it4 =
                        SharedCalls.nextGroupValue(1723065242, composer, false)
                    // Same pattern for the dismiss callback: DismissLambda(16) is made and handed
                    // to composer.b0 only when nextGroupValue returns l_2.a.
                    if (it4 === empty) {
                        it4 = DismissLambda(16)
                        composer.b0(it4)
                    }
                    val onDismiss = it4 as () -> Unit
                    // Runs once both callbacks are in hand and before SuggestionsList is called,
                    // after the composer.R call made earlier in this branch.
                    composer.p(false)
                    ProductUtils.SuggestionsList(
                        modifier,
                        suggestions,
                        onItemClick,
                        onDismiss,
                        composer,
                        3462,
                        0
                    )
                }
            }
            1 -> {
                if (`$dirty` and 3 == 2 && composer.y()) {
                    composer.L()
                } else {
                    // Ids 1 and 2 both pad by 4 through a_2.h; id 1 passes null where id 2 passes
                    // SuggestionsSlotContent.secondSlot.
                    val text = "Test Text"
                    val padding = 4f
                    ProductUtils.AddedText(
                        text,
                        null,
                        null,
                        a_2.h(n_2.a, padding),
                        composer,
                        3078,
                        6
                    )
                }
            }
            else -> {
                if (`$dirty` and 3 == 2 && composer.y()) {
                    composer.L()
                } else {
                    val text = "See most asked questions"
                    ProductUtils.AddedText(
                        text,
                        SuggestionsSlotContent.secondSlot,
                        null,
                        a_2.h(n_2.a, 4f),
                        composer,
                        3126,
                        4
                    )
                }
            }
        }
    }

    companion object {
        @JvmField
        val listPreview: SuggestionsPreviewContent =
            SuggestionsPreviewContent(0)

        /**
         * Holds the id 1 instance, which draws the "Test Text" preview.
         */
        @JvmField
        val end_padding: SuggestionsPreviewContent =
            SuggestionsPreviewContent(1)

        @JvmField
        val questionsPreview: SuggestionsPreviewContent =
            SuggestionsPreviewContent(2)
    }
}
