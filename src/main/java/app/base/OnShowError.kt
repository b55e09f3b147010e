package app.base

import product2.ErrorDialogType2

/**
 * Событие показа ошибки.
 */
data class OnShowError(val errorDialogType: ErrorDialogType2) : Event()
