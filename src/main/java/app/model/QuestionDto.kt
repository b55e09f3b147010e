package app.model

/** A community question of a v1/questions page, as the remote source's question loaders name it. */
typealias QuestionDto = app.serial.GetCommunityQuestionsResponse
