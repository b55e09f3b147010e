/*
 * An inline wrapper that gives question ids a distinct type over a plain String.
 */
package app.questionnaire

@JvmInline
value class QuestionId(val value: String)
