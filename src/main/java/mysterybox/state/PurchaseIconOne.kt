package mysterybox.state

/** Purchase action sent from the premium screen's first button. */
data object PurchaseIconOne
