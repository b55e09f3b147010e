package app.network.model

import app.serial.GetCommunityQuestionsResponse

/**
 * A page of community questions fetched by its full link (QuestionRepository.fetchQuestionByUrl, for a
 * next-page address): the paging details next to the questions, as fetchQuestionsPageByType hands them on.
 */
typealias OrderPageResponse = PagingResponse<GetCommunityQuestionsResponse>
