package scan

/** "No" of the leave-the-mystery-product-game dialog: stay (icons2.ScreenSelector kind 24). */
data object ScanIconOne

/** "Yes" of the leave-the-mystery-product-game dialog: leave (icons2.ScreenSelector kind 23). */
data object ScanIconTwo
