package app.community4

import androidx.compose.runtime.Composable
import app.content2.QuestionId
import app.navigation5.CommunityDiscussionScreen
import cafe.adriel.voyager.core.registry.rememberScreen
import cafe.adriel.voyager.core.screen.Screen

/**
 * The question discussion as the topic page pushes it: the screen the app registers for
 * [CommunityDiscussionScreen] of [questionId].
 */
class QuestionDiscussionScreen(val questionId: QuestionId) : Screen {

    override val key: String get() = "QuestionDiscussionScreen(${questionId.id})"

    @Composable
    override fun Content() {
        rememberScreen(CommunityDiscussionScreen(questionId)).Content()
    }
}
