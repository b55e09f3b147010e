package app.product3

/** Effect of the sunscreen picks list: show the sunscreen tips dialog. */
data object ShowTipsDialog

/** Effect of the sunscreen picks list: leave the screen. */
data object NavigateBack
