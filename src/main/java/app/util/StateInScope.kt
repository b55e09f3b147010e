package app.util

import app.thread.UserUi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * Shares the reply thread's user flow in [scope] while it has subscribers (CommunityMessageViewModel.userState).
 * Until the first user arrives it holds the same "no user" value the thread's initial state starts with.
 */
fun Flow<UserUi>.stateInScope(scope: CoroutineScope): StateFlow<UserUi> =
    stateIn(scope, SharingStarted.WhileSubscribed(), UserUi(null, false))
