package app.topicsui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.empty.EmptyStateAction

/**
 * Body of the topics dialog (app.topicscreen.TopicsRoute): its view model has no state and one action,
 * so the body is the dialog's full-size, see-through area; a tap sends that action, and the route closes
 * the dialog on the effect it answers with.
 */
@Composable
fun TopicsContent(onAction: (EmptyStateAction) -> Unit) {
    Box(Modifier.fillMaxSize().clickable { onAction(EmptyStateAction) })
}
