package app.sunscreen2

import app.catalog.ProductGroup
import app.product3.UvIndexState
import kotlinx.collections.immutable.toImmutableList

/**
 * Kind 0: pager key of the group at the given index.
 * Kind 1: copies the state with the sunscreen tips products replaced.
 */
class SunscreenTipsFunction(
    private val products: cd0.b_2,
    private val kind: Int
) : (Any?) -> Any? {

    /**
     * Kind 0 expects an Int index into products and returns that group's category id. Any other
     * kind expects a UvIndexState.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        PAGE_KEY -> (products.get(p1 as Int) as ProductGroup).category.id
        else -> (p1 as UvIndexState).copy(sunscreenTipsProducts = products.toImmutableList())
    }

    companion object {
        private const val PAGE_KEY = 0
    }
}
