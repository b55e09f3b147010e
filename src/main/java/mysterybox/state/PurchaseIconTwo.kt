package mysterybox.state

/** Purchase action sent from the premium screen's second button. */
data object PurchaseIconTwo
