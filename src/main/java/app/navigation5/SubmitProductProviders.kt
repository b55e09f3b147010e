package app.navigation5

/** The submit page's next step after its basic information: the category list, from the top when both are null. */
typealias ProductScreenProvider = Category

/** The submit page's quit dialog ("Quit adding the product?"), under the name the page resolves it by. */
@JvmField
val SubmitProductDialogProvider: QuitSubmitProductDialogScreen = QuitSubmitProductDialogScreen.INSTANCE
