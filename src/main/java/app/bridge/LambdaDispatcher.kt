/*
 * Packs many small two-argument callbacks into one Function2 class: the integer id picks which
 * body runs, and captured supplies the value that body needs. Most ids render a composable by
 * casting captured to its state type, passing first cast to o_2 and p_2.k(1), then returning Unit.
 * A few ids instead forward header names and value lists, attach a "priority" value, or count
 * coroutine context elements for a flow emission check. Nothing is stored beyond the two
 * constructor values, so one instance always runs the same branch.
 */
package app.bridge

import app.ui.components3.d
import app.ui.components3.i
import app.analyticsui.AnalyticsUi
import app.dbutil.DbUtil
import app.geometry.DrawingBoxUi
import ingredient.match.ProductRenraTorGroupType
import app.ingredient.risk.IngredientRiskStatus
import app.ingredient.risk.ProductAboutGroupOfIngredientsUi
import app.inforow.InfoRowState
import app.item2.Analytics
import app.lootbox.LootboxState
import app.lootbox.ui.LootboxComponents
import app.match.MatchState
import app.productmatch.ProductMatchTypeExplanationState
import app.productreview.ReviewResult
import app.productui.ProductUiUtils
import app.productui2.ProductUtils
import app.scan.ScanSource
import app.screens.DrawingCanvas
import app.screens.ExplanationMatchRow
import app.screens.ResultSection
import search.ImageSearchRequest
import app.serialization.BarcodeRecognitionRequest
import app.sunscreen3.SunscreenTipsState
import app.tasks.AppUtils
import app.text2.TextResourceSource
import app.text2.TextSource
import app.ui.common.ComposeUtils
import app.ui.compose3.UiHelpers
import app.ui.compose6.UiComponents
import app.ui.sections.IngredientSections
import app.ui.text.TextComposables
import app.util4.SkinCareUtils
import app.util5.AppUtils as ProductAppUtils
import uvindex.state.UvIndexOverviewState
import fd0.d0_2
import fd0.k1_2
import h90.k_2
import j80.j_2
import jd0.v_2
import k80.f_2
import kd0.q_2
import product.ingredient.ProductMatchTypeIngredientState
import product.ui.LoadedNonCosmeticsState
import product.ui.LoadingState
import x1.o_2
import x1.p_2
import app.ui.components3.g0_2
import kotlin.coroutines.CoroutineContext
import h90.d

/**
 * A [Function2] whose body is chosen by [id]; [captured] is the value that body works on.
 */
class LambdaDispatcher(
    val captured: Any?,
    val id: Int,
) : Function2<Any?, Any?, Any?> {

    // The middle argument is not used.
    constructor(captured: Any?, unused: Int, id: Int) : this(captured, id)

    /**
     * Each call casts its arguments to the types its branch expects, so an id paired with a
     * captured value or argument of the wrong type fails with ClassCastException rather than being
     * skipped; second is read only by ids 3, 4, 5 and 22.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (id) {

            0 -> {
                AnalyticsUi.AnalyticsContent(
                    captured as Analytics,
                    first as o_2,
                    p_2.k(1)
                )
                Unit
            }

            1 -> {
                DbUtil.SunscreenTipsContent(
                    captured as SunscreenTipsState,
                    first as o_2,
                    p_2.k(1)
                )
                Unit
            }

            2 -> {
                DbUtil.ScanSourceContent(
                    captured as ScanSource,
                    first as o_2,
                    p_2.k(1)
                )
                Unit
            }

            3 -> {
                // Forwards one name and its whole list of values unchanged to the d of the
                // captured k_2; unlike id 4, no key is dropped and nothing is joined.
                val name = first as String
                val values = second as List<String>
                (captured as k_2).d(name, values)
                Unit
            }

            // Takes a header name and its values and hands them to the captured f_2 in one of
            // three ways, chosen by the name.
            4 -> {
                val block = captured as f_2
                val key = first as String
                val values = second as List<String>
                // Headers listed in j_2.a are passed one value at a time, others are joined
                when {
                    // These two names are matched before j_2.a is consulted, so block is never
                    // called for them even if j_2.a lists them.
                    key == "Content-Length" -> Unit
                    key == "Content-Type" -> Unit
                    // Example: values [a, b] under a listed key make two calls, (key, a) then
                    // (key, b); an empty list makes no call.
                    j_2.a.contains(key) -> values.forEach {
                        block.invoke(
                            key,
                            it
                        )
                    }

                    else -> {
                        // Example: [a, b] becomes "a; b" for Cookie and "a,b" for any other
                        // unlisted key; an empty list still makes one call whose joined value is
                        // empty.
                        val separator = if (key == "Cookie") "; " else ","
                        block.invoke(
                            key,
                            values.joinToString(separator)
                        )
                    }
                }
                Unit
            }

            // Shaped as a fold step over a coroutine context: first is the running count, second
            // is one element, and the result is the new count.
            5 -> {
                val collector = captured as v_2
                var count = first as Int
                val element = second as CoroutineContext.Element
                val key = element.key
                // The value stored in collector.b under the same key, compared below with the
                // element.
                val collectElement = collector.b[key]
                // Elements under the d0_2.b key are checked through their parent chain rather than
                // by identity.
                if (key === d0_2.b) {
                    val collectJob = collectElement as k1_2?
                    // Walks up through scope coroutines until the collecting job or another job is reached
                    var parent = element as k1_2?
                    while (true) {
                        if (parent === null) {
                            parent = null
                            break
                        }
                        // The loop stops at collectJob or at the first ancestor that is not a q_2,
                        // or ends at null when the chain runs out.
                        if (parent === collectJob || parent !is q_2) break
                        parent = parent.parent
                    }
                    // Example: if element is collectJob itself the loop stops at once and nothing
                    // is thrown; a q_2 whose parent is collectJob reaches it on the second step;
                    // an unrelated job that is not a q_2 stops the loop on itself and throws.
                    if (parent !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                parent + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // When collectJob is null and the walk also ended at null, the check passes
                    // but the count stays unchanged.
                    if (collectJob != null) count++
                } else if (element !== collectElement) {
                    // Int.MIN_VALUE marks a mismatch and later increments add to it, so starting
                    // at 0 over three elements where only the second differs gives Int.MIN_VALUE +
                    // 1 instead of 3.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                count
            }

            6 -> {
                ResultSection(
                    captured as ProductMatchTypeExplanationState,
                    first as o_2,
                    p_2.k(1)
                )
                Unit
            }

            7 -> {
                ExplanationMatchRow(
                    captured as ReviewResult,
                    first as o_2,
                    p_2.k(1)
                )
                Unit
            }

            8 -> {
                // Reads the priority from the request's priorityRequest and passes it under the
                // name "priority" to the e of url.j.
                val request = captured as BarcodeRecognitionRequest
                val url = first as g0_2
                url.j.e(
                    "priority",
                    request.priorityRequest.priority
                )
                Unit
            }

            9 -> {
                // Same as id 8, differing only in the request type that captured is cast to.
                val request = captured as ImageSearchRequest
                val url = first as g0_2
                url.j.e(
                    "priority",
                    request.priorityRequest.priority
                )
                Unit
            }

            10 -> {
                TextComposables.DescriptionText(
                    captured as TextResourceSource,
                    first as o_2,
                    p_2.k(1)
                )
                Unit
            }

            11 -> {
                DrawingCanvas(
                    captured as DrawingBoxUi,
                    first as o_2,
                    p_2.k(1)
                )
                Unit
            }

            12 -> {
                IngredientSections.ContentSection(
                    captured as ProductMatchTypeIngredientState,
                    first as o_2,
                    p_2.k(1)
                )
                Unit
            }

            13 -> {
                ProductAppUtils.ReviewTitle(
                    captured as TextSource,
                    first as o_2,
                    p_2.k(1)
                )
                Unit
            }

            14 -> {
                LootboxComponents.LootboxContent(
                    captured as LootboxState,
                    first as o_2,
                    p_2.k(1)
                )
                Unit
            }

            15 -> {
                UiHelpers.ingredientItem(
                    captured as IngredientRiskStatus,
                    first as o_2,
                    p_2.k(1)
                )
                Unit
            }

            16 -> {
                ProductUiUtils.AboutIngredientsSection(
                    captured as ProductAboutGroupOfIngredientsUi,
                    first as o_2,
                    p_2.k(1)
                )
                Unit
            }

            // captured is cast only to a Function2 with unknown type arguments, so its own
            // parameter types are not checked here.
            17 -> {
                ComposeUtils.ActionContent(
                    captured as Function2<*, *, *>,
                    first as o_2,
                    p_2.k(1)
                )
                Unit
            }

            // The cast names q3.f_2 in full, a different type from the imported k80.f_2 used by id
            // 4.
            18 -> {
                SkinCareUtils.ProductTitleText(
                    captured as q3.f_2,
                    first as o_2,
                    p_2.k(1)
                )
                Unit
            }

            19 -> {
                UiHelpers.emptyStateItem(
                    captured as LoadedNonCosmeticsState,
                    first as o_2,
                    p_2.k(1)
                )
                Unit
            }

            20 -> {
                UiHelpers.loadingIndicator(
                    captured as LoadingState,
                    first as o_2,
                    p_2.k(1)
                )
                Unit
            }

            21 -> {
                AppUtils.RiskIndicator(
                    captured as ProductRenraTorGroupType,
                    first as o_2,
                    p_2.k(1)
                )
                Unit
            }

            // Like id 3, but the name and values go to the i member of a captured g0_2, the same
            // type that ids 8 and 9 receive as first.
            22 -> {
                val key = first as String
                val values = second as List<String>
                (captured as g0_2).i.d(key, values)
                Unit
            }

            23 -> {
                ProductUtils.DorbeLorMatchIcon(
                    captured as MatchState,
                    first as o_2,
                    p_2.k(1)
                )
                Unit
            }

            24 -> {
                UiComponents.UvIndexOverview(
                    captured as UvIndexOverviewState,
                    first as o_2,
                    p_2.k(1)
                )
                Unit
            }

            else -> {
                // Reached by any id other than 0 through 24, negative ones included, so an
                // unexpected id renders InfoRow and fails only if captured is not an InfoRowState.
                UiComponents.InfoRow(
                    captured as InfoRowState,
                    first as o_2,
                    p_2.k(1)
                )
                Unit
            }
        }
    }
}
