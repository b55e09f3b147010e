// R8 short names of androidx.compose.foundation.pager: x_2 stands for PagerState, d_2 for its default
// implementation (DefaultPagerState, internal in the library), named here by the public PagerState.
package h1

typealias x_2 = androidx.compose.foundation.pager.PagerState
typealias d_2 = androidx.compose.foundation.pager.PagerState
