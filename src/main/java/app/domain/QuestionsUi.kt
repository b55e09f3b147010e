/*
 * Groups one question with its answers, held as a product row list.
 */
package app.domain

import app.rows.ProductRowList

data class QuestionsUi(
    val question: QuestionUi,
    val answers: ProductRowList
)
