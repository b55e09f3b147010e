/*
 * Subclass of TopicDialogEvent carrying an ErrorDialogType2, compared by value.
 */
package app.topic2

import product2.ErrorDialogType2

data class ShowError(val errorDialogType: ErrorDialogType2) : TopicDialogEvent()
