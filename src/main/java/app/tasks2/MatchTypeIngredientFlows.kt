package app.tasks2

import app.match.MatchType
import app.pipeline2.SwitchCollector
import app.skinmatch.ProductSkinMatchTag
import ingredient.match.HitOrMissResult
import ingredient.match.MatchFoundResult
import ingredient.match.MatchResult2
import ingredient.match.NotMatchResult
import ingredient.match.UnsupportedResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import product3.ProductSkinMatchTypeTagName
import product3.Tag

// the skin-match ingredient dialog's (home.MatchTypeIngredientViewModel) flow steps, told apart by
// kind as R8 merged them.

/** Kind 28: the dialog's cached tag (the saved state's MatchTypeIngredientInfo) once there is one. */
@Suppress("FunctionName")
fun FlowAdapter(flow: Flow<*>, kind: Int): Flow<Any> = when (kind) {
    28 -> flow.filterNotNull()
    else -> throw AssertionError(kind)
}

/**
 * Kind 11: the stored skin-match tag (product_skin_match_tag, null while none is stored) as the dialog's state: its
 * match, name and HTML description (SwitchCollector's selector 14 maps a product3.Tag).
 */
@Suppress("FunctionName")
fun FlowMapper(flow: Flow<*>, kind: Int): Flow<Any?> = when (kind) {
    11 -> flow<Any?> {
        val mapper = SwitchCollector(this, 14)
        flow.map { (it as ProductSkinMatchTag?)?.toTag() }.collect { mapper.emit(it) }
    }
    else -> throw AssertionError(kind)
}

private fun ProductSkinMatchTag.toTag() = Tag(ProductSkinMatchTypeTagName(name), shortDescription, matchRateType.toMatchResult(), description)

/** The stored match rate as the tag's match result (the four MatchResult2 kinds). */
internal fun MatchType.toMatchResult(): MatchResult2 = when (this) {
    MatchType.ITS_MATCH -> MatchFoundResult.MATCH
    MatchType.HIT_OR_MISS -> HitOrMissResult.HIT_OR_MISS
    MatchType.NOT_A_MATCH -> NotMatchResult.NOT_MATCH
    MatchType.UNSUPPORTED -> UnsupportedResult.UNSUPPORTED
}
