package scaffold

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.link.LinkAction
import app.ui.ActionDispatcher

/**
 * The community guidelines page (app.device2.DeviceScreen): one list that app.ui.ActionDispatcher's kind 16
 * fills (the toolbar, the rules, the report / appeal / terms texts with their links); its taps reach [onAction].
 */
@Composable
fun AppScaffold(onAction: (LinkAction) -> Unit) {
    LazyColumn(Modifier.fillMaxSize()) {
        ActionDispatcher({ action -> onAction(action as LinkAction) }, 16).invoke(this)
    }
}
