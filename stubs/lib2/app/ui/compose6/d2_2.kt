@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package app.ui.compose6

/** Stands for androidx.paging.RemoteMediator.InitializeAction (the real enum). */
typealias d2_2 = androidx.paging.RemoteMediator.InitializeAction
