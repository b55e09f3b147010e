package placement

/** The anchor rows of the paged community lists (anchor.*), under the names the response mappers use. */
typealias TopicQuestionPlacement = anchor.TopicQuestionPlacement
typealias QuestionPlacement = anchor.QuestionPlacement
typealias QuestionPosition = anchor.QuestionPosition
typealias TopicPlacement = anchor.TopicPlacement
