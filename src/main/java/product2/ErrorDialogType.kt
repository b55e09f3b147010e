package product2

/** Kind of error dialog a screen shows. */
sealed class ErrorDialogType : ErrorDialogType2 {
    data object Default : ErrorDialogType()
    data object Common : ErrorDialogType()
    data object Generic : ErrorDialogType()
    data object Network : ErrorDialogType()
    data object NoConnection : ErrorDialogType()
    data object Unavailable : ErrorDialogType()

    companion object {
        @JvmField val DEFAULT: ErrorDialogType = Default
        @JvmField val INSTANCE: ErrorDialogType = Default
    }
}

/** Error dialog kind that screen models send when an action fails. */
data object ScreenModel : ErrorDialogType()
