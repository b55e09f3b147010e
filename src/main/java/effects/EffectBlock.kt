package effects

import androidx.compose.runtime.State
import app.item.ScreenType
import app.navigation5.ScreenHandler
import app.screen2.FromBanner
import app.screen2.FromMysteryProduct
import app.screen2.PendingActionHolder
import app.tabs.AppTab
import app.viewmodel.EventSink
import cafe.adriel.voyager.navigator.tab.TabNavigator
import home.action.AppEvent
import home.action.OnUpdateTabSelectionAction

/**
 * The tab host's effect blocks (LaunchedEffect bodies, run as suspend lambdas that finish without suspending):
 * kind 26 hands the result the host keeps ([PendingActionHolder.state]: a banner's or the mystery game's) to the
 * tab shown when that tab takes results, and clears it; kind 27 tells the home view model which tab is selected
 * now (by the tab's screen type).
 */
class EffectBlock(
    private val owner: Any,
    private val state: Any,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        when (kind) {
            26 -> {
                val holder = owner as PendingActionHolder
                val pending = holder.state ?: return Unit
                val tab = (state as State<TabNavigator?>).value?.current
                if (tab is ScreenHandler) {
                    when (pending) {
                        is FromBanner -> tab.handleScreen(pending.bannerResult)
                        is FromMysteryProduct -> tab.handleScreen(pending.mysteryResult)
                    }
                }
                holder.state = null
            }
            27 -> {
                val type = ((state as State<*>).value as? AppTab)?.getType() as? ScreenType
                if (type != null) {
                    (owner as EventSink<*, AppEvent, *>).onAction(OnUpdateTabSelectionAction(type))
                }
            }
            else -> throw AssertionError(kind)
        }
        return Unit
    }
}
