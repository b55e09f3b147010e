/*
 * QuizHolder subtype carrying the error dialog type to be shown.
 */
package app.quiz

import product2.ErrorDialogType2

data class ShowError(val dialogType: ErrorDialogType2) : QuizHolder()
