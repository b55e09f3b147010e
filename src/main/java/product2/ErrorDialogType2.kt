package product2

/** Any kind of error dialog that an effect or state can name; [ErrorDialogType] is the app's set. */
interface ErrorDialogType2
