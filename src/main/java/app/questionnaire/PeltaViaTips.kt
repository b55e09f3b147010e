/*
 * Groups the list of tip steps and the list of advice together.
 */
package app.questionnaire

data class PeltaViaTips(val steps: TipStepList, val advice: TipAdviceList)
