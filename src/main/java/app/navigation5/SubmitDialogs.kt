package app.navigation5

/** The submit flow's "leave without submitting?" dialog under the name the brand search step opens it. */
@JvmField
val ExitDialogScreen: QuitSubmitProductDialogScreen = QuitSubmitProductDialogScreen.INSTANCE

/** The submit flow's product-category picker dialog. */
data object SubmitProductCategoryDialog : NavigationScreen()
