/*
 * Turns a page of decoded community responses into placement records, each holding the item's id,
 * the page number and its zero-based index in the list. The case id picks both the response type
 * each item is cast to and the record that is built: cases 0 to 2 expect question responses, and
 * any other value expects topic responses.
 */
package app.community.sync

import placement.QuestionPlacement
import placement.QuestionPosition
import placement.TopicPlacement
import placement.TopicQuestionPlacement
import app.serial.GetCommunityQuestionsResponse
import app.serial2.GetCommunityTopicsResponse

class MessageMapLambda(
    private val items: List<Any?>,
    private val page: Int,
    private val __case_id: Int
) {
    // Pairs every item with the page and its position in the list
    public operator fun invoke(): List<Any> {
      // The casts are not checked against the case, so a null item or one of the other response
      // type makes the cast throw and no list comes back; for three questions on page 4, case 1
      // yields placements with indexes 0, 1 and 2, each with page 4.
      return when (__case_id) {
            1 -> {
              items.mapIndexed { index, item ->
                  val question = item as GetCommunityQuestionsResponse
                  QuestionPlacement(question.questionId,
                      page, index)
              }
            }
            2 -> {
              items.mapIndexed { index, item ->
                  val question = item as GetCommunityQuestionsResponse
                  TopicQuestionPlacement(question.topicId,
                      question.questionId, page, index)
              }
            }
            0 -> {
              items.mapIndexed { index, item ->
                  val question = item as GetCommunityQuestionsResponse
                  QuestionPosition(question.questionId,
                      page, index)
              }
            }
            else -> {
              items.mapIndexed { index, item ->
                  val topic = item as GetCommunityTopicsResponse
                  TopicPlacement(topic.topicId,
                      page, index)
              }
            }
          }
    }
}
