package y6

import androidx.paging.compose.LazyPagingItems

/** Stands for androidx.paging.compose.LazyPagingItems (the real class): c() = itemCount, f() = refresh, g() = retry. */
typealias c_2 = LazyPagingItems<*>

fun LazyPagingItems<*>.c(): Int = itemCount

fun LazyPagingItems<*>.f() = refresh()

fun LazyPagingItems<*>.g() = retry()
