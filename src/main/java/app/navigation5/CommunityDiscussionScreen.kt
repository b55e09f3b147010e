/*
 * Wraps a parent QuestionId in a ContentScreen, and instances are compared by that id.
 */
package app.navigation5

import app.content2.QuestionId

data class CommunityDiscussionScreen(
    val parentQuestionId: QuestionId
) : ContentScreen()
