/*
 * A suspend function whose behaviour depends on constructor argument order. The (page, pagerState)
 * order builds a flow from a lambda returning page and collects it into an EventCollector over
 * pagerState. The (pagerState, page) order passes page through pagerState.i, stores the result in
 * the pager's scroll position with a zero offset, and asks any remeasurement object to run.
 */
package app.sunscreen2

import app.effects.EventCollector
import g1.c

/**
 * Kind 0: collects the target page and forwards it to the pager.
 * Kind 1: snaps the pager to the given page.
 */
class PageScrollCoroutine private constructor(
    private val kind: Int,
    private val page: Int,
    private val pagerState: h1.x_2
) : suspend (Any?) -> Unit {

    constructor(page: Int, pagerState: h1.x_2) : this(COLLECT_PAGE, page, pagerState)

    constructor(pagerState: h1.x_2, page: Int) : this(SCROLL_TO_PAGE, page, pagerState)

    override suspend fun invoke(p1: Any?) {
        when (kind) {
            COLLECT_PAGE -> {
                val targetPage = page
                val flow = fb0.h_2.I(x1.u_2.C { targetPage })
                flow.b(EventCollector(pagerState, 4))
            }
            else -> {
                // pagerState.v.m() runs before the position fields are written.
                pagerState.v.m()
                val pageOffsetFraction = 0.0
                if (!(-0.5 <= pageOffsetFraction) || !(pageOffsetFraction <= 0.5)) {
                    throw IllegalArgumentException("pageOffsetFraction 0.0 is not within the range -0.5 to 0.5")
                }
                // The same mapped page is written into both position fields and the offset is set
                // to 0f, so the stored state always agrees on one page.
                val targetPage = pagerState.i(page)
                val scrollPosition = pagerState.c
                (scrollPosition.c as x1.y0_2).i(targetPage)
                (scrollPosition.f as g1.p0_2).c(targetPage)
                (scrollPosition.d as x1.x0_2).i(0f)
                scrollPosition.e = null
                // Only a non-null value from pagerState.w receives k(); when it is null the fields
                // are simply left updated.
                val remeasurement = pagerState.w.value as h3.e0_2?
                remeasurement?.k()
            }
        }
    }

    companion object {
        private const val COLLECT_PAGE = 0
        private const val SCROLL_TO_PAGE = 1
    }
}
