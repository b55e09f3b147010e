/*
 * Packs one of five callbacks into one invokable object: kind picks the branch, and first, second
 * and third carry that branch's arguments, cast to the types it needs. Kind 0 builds Params, kinds
 * 1 and 2 handle tab taps through an event hub, kind 3 emits a selection event, and any other kind
 * reports a post reaction. Misplaced or mistyped arguments throw ClassCastException only when the
 * object is invoked.
 */
package app.tasks2

import community.Post
import community.Reaction
import communityactions.ReactionAction
import app.viewmodel.EventSink
import feedback.performFeedback
import hub.EventHub
import navigation.Tab
import params.Params
import screens.MainScreen
import scroll.ScrollReset
import selection.MultiSelect
import selection.SelectionMode
import selection.SingleSelect
import tabevents.TabChanged
import tabevents.TabReselected
import tabs.TabState
import tracking.track

/**
 * Deferred action whose work is chosen by [kind] and run when it is invoked.
 */
class DeferredAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : () -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val holder = first as ParamsHolder
                val primary = second as String?
                val secondary = third as String?
                return Params(holder.base, primary, secondary)
            }
            1 -> {
                val tabState = first as TabState
                val tab = second as Tab
                val sink: EventSink = third as EventHub
                // Selecting another tab resets its scroll position.
                if (tabState.currentTab() != tab) {
                    sink.send(TabChanged(ScrollReset))
                }
                // select runs even for the current tab; only the reset event depends on the check.
                tabState.select(tab)
                return Unit
            }
            2 -> {
                val tab = first as Tab
                val sink: EventSink = second as EventHub
                val state = third as x1.u0_2<*>
                track(MainScreen, "TAB")
                performFeedback()
                // If the value is null, the safe call gives null, which never equals the non-null
                // tab, so no reselect event is sent.
                val value = state.value as TabState?
                // Tapping the tab that is already selected.
                if (value?.currentTab() == tab) {
                    sink.send(TabReselected(null))
                }
                return Unit
            }
            3 -> {
                val index = first as Int?
                val onSelect = second as (Any) -> Any?
                val mode = third as SelectionMode
                if (index != null) {
                    // With isMultiple false, index 3 sends SingleSelect(3), otherwise
                    // MultiSelect(3); a null index sends nothing.
                    onSelect(if (!mode.isMultiple) SingleSelect(index) else MultiSelect(index))
                }
                return Unit
            }
            else -> {
                val onAction = first as (Any) -> Any?
                val post = second as Post
                val reaction = third as Reaction
                onAction(ReactionAction(post.id, reaction))
                return Unit
            }
        }
    }
}
