package app.profile.ui

import androidx.compose.foundation.pager.PagerState

class PageStepCoroutine(
    val direction: Int,
    val pagerState: PagerState
) {

    // Direction 0 moves back one page, any other value moves forward one page.
    suspend fun run() {
        if (direction == 0) {
            // Stepping back from page 0 does nothing.
            if (pagerState.currentPage - 1 >= 0) {
                pagerState.animateScrollToPage(pagerState.currentPage -  1)
            }
        } else {
            // On the last page, or with zero pages, moving forward does nothing.
            if (pagerState.currentPage + 1 < pagerState.pageCount) {
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            }
        }
    }
}
