package app.analytics2

import app.content2.QuestionId

/** Actions of the community popular feed (question, follow and like clicks, refresh, load and send errors). */
interface HairAge

/** One-off effects of the community popular feed (open a discussion, show an error dialog). */
abstract class EmptyBase

/** One-off effects of the community topics list (open a topic). */
abstract class TopicAction

/** The feed's paging began loading (refresh or append). */
data object AnalyticsAction : HairAge

/** The question-item click under the name the list's dispatcher uses; the one class is QuestionClick. */
typealias QuestionItemClick = QuestionClick
