package app.ui.compose6

/** Stands for androidx.paging.PagingData (the real class). */
typealias k1_2<T> = androidx.paging.PagingData<T>
