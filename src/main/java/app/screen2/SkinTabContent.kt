package app.screen2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.tabs.AppTab
import app.theme.AppTypography
import app.ui.text.asString
import app.viewmodel.EventSink
import cafe.adriel.voyager.navigator.tab.CurrentTab
import cafe.adriel.voyager.navigator.tab.TabNavigator
import home.action.AppEvent
import home.action.HomeScreenState
import home.action.OnScreenLoaded
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The tab host's content inside its tab navigator (kind 0), called in compiled form (navigator, composer, changed):
 * it hands the navigator back to the host ([tabNavigatorState], which the host's effects and event handler read)
 * and shows the host's title ([HomeScreenState.appBarTitle]) with its search action above the current tab and the bottom tab bar
 * (app.executor.AppUtilsKt.BottomNavigationBar) below it; the bar hands its events (a tab picked, the camera action)
 * to the view model.
 */
class SkinTabContent(
    private val viewModel: EventSink<*, AppEvent, *>,
    private val homeTab: AppTab,
    private val tabNavigatorState: MutableState<*>,
    private val uiState: State<*>,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(navigator: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> x1.cast<Function4<Any?, Any?, Composer, Int, Any?>>(content)(this, navigator, composer as Composer, 0)
            else -> throw AssertionError(kind)
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content(navigator: TabNavigator) {
        (tabNavigatorState as MutableState<Any?>).value = navigator
        val state = uiState.value as HomeScreenState
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().statusBarsPadding(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = state.appBarTitle.asString(),
                    style = AppTypography.title,
                    modifier = Modifier.weight(1f).padding(horizontal = 16.dp, vertical = 12.dp),
                )
                // the host's search action, its view model's OnScreenLoaded (answered with NavigateSearchScreen).
                IconButton(onClick = { viewModel.onAction(OnScreenLoaded) }) {
                    Icon(painterResource(R.drawable.ic_search_18), stringResource(R.string.search_toolbar_title))
                }
            }
            Box(Modifier.fillMaxWidth().weight(1f)) { CurrentTab() }
            val onNavigate = remember(viewModel) { { event: Any? -> viewModel.onAction(event as AppEvent) } }
            app.executor.BottomNavigationBar(Modifier, onNavigate, x1.o_2.of(currentComposer), 0)
        }
        app.permissions.StartPermissionRequests(viewModel as HomeViewModel)
    }

    private companion object {
        val content: @Composable (SkinTabContent, TabNavigator) -> Unit = { host, navigator -> host.Content(navigator) }
    }
}
