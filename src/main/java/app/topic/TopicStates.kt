package app.topic

/** A topic page's header state (name, description, image), as the topic view model names it. */
typealias TopicPreviewState = TopicInfoUi

/** One text of a topic's header with its loading flag. */
typealias TopicTextState = TopicTextUi

/** The paged questions of a topic. */
typealias QuestionPagingState = PagingTopicQuestionsUi
