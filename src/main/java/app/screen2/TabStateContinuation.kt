/*
 * Turns the selected bottom tab into the tab-bar state it publishes, and runs a frame loop for tab
 * commands. selectTab picks one state per Tab; showHome is true only for HOME, and showProfile is
 * false only for PROFILE. HISTORY also launches sessionJob in viewModelScope without waiting for
 * it. observeTabState keeps building a TabCommand and running it, either at once or on a frame,
 * until the command returns false.
 */
package app.screen2

import androidx.lifecycle.viewModelScope
import app.debug.flushLog
import app.frameclock.runInJobContext
import app.item.Tab
import app.item.Tab.HISTORY
import app.item.Tab.HOME
import app.item.Tab.PROFILE
import app.item.Tab.SCAN
import app.item.Tab.SKINHELPER
import app.logging.AppLogger
import app.logtag.tag
import app.navigation2.AddChatAction
import app.navigation2.ChatHistoryAction
import app.navigation2.CloseAction
import app.navigation2.EmptyTabState
import app.navigation2.HistoryTab
import app.navigation2.HomeTab
import app.navigation2.TabAction
import app.navigation2.TabActionsState
import app.navigation2.TabProductsState
import app.tabstate.TabCommand
import app.tabstate.TabState
import app.tabstate.TabStateHolder
import app.util.AppHelpers
import app.productui2.ProductUtils
import app.preview.ColorPalette
import home.action.CloseEvent
import home.action.ChatHistoryEvent
import home.action.AddChatEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import kotlin.coroutines.coroutineContext

suspend fun HomeViewModel.selectTab(tab: Tab) {
    AppLogger.tag("TAB")
    tab.toString()
    flushLog()

    val showHome = tab == HOME
    val showProfile = tab != PROFILE

    val state = when (tab) {
        HOME -> HomeTab
        SKINHELPER -> {
            val initial = TabActionsState(AppHelpers.setOf(
                TabAction(ChatHistoryAction, R.drawable.ic_chat_history, true, true, ColorPalette.Active, ChatHistoryEvent, 0),
                TabAction(AddChatAction, R.drawable.ic_plus_big, false, true, ColorPalette.Inactive, AddChatEvent, 0),
            ))
            // Marks the add-chat action as selected when more questions are available
            if (skinHelperInteractor.hasMoreQuestions()) {
                val existing = initial.actions.firstOrNull { it.action == AddChatAction }
                val index = existing?.let { initial.actions.indexOf(it) } ?: -1
                // index is -1 only when no AddChatAction entry exists, and then the unchanged set
                // is kept; otherwise a list copy replaces the entry at the same position and is
                // made immutable again.
                if (index == -1) initial else TabActionsState(
                    AppHelpers.toImmutableSet(initial.actions.toMutableList().apply {
                        this[index] = existing!!.copy(isSelected = true, color = ColorPalette.Active)
                    })
                )
            } else initial
        }
        HISTORY -> HistoryTab
        SCAN -> TabProductsState(AppHelpers.setOf(
            TabAction(CloseAction, R.drawable.ic_close_outlined_regular, true, false, ColorPalette.Active, CloseEvent, 0),
        ))
        PROFILE -> EmptyTabState()
    }

    publishState(TabStateUpdate(state, showHome, showProfile))

    when (tab) {
        HISTORY -> viewModelScope.launch { sessionJob() }
        else -> {}
    }
}

suspend fun observeTabState(
    state: TabState,
    source: Job,
    flag: Int,
    fallback: Int,
    owner: TabStateHolder,
) {
    // Runs frames until the command reports that no further frame is needed
    do {
        // Only ACTIVE looks at the source job: an active job gives flag, and a finished or
        // cancelled one gives fallback. Every other state uses flag.
        val t = when (state) {
            TabState.ACTIVE -> if (source.isActive) flag else fallback
            else -> flag
        }
        // Int.MAX_VALUE runs the command at once in the job context with 0. Any other value waits
        // for the next frame of the monotonic frame clock and passes 1.
        val retry = if (t == Int.MAX_VALUE) {
            runInJobContext(TabCommand(owner, t, 0))
        } else {
            ProductUtils.getMonotonicFrameClock(coroutineContext)
                .withFrameNanos(TabCommand(owner, t, 1))
        }
    } while (retry)
}
