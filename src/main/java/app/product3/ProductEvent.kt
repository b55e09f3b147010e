package app.product3

/** What the user does on the sunscreen picks list: open tips, go back, open a product, or act on one. */
sealed class ProductEvent

/** The tips button was pressed. */
data object OnTipsClick : ProductEvent()

/** The back button was pressed. */
data object OnBackClick : ProductEvent()
