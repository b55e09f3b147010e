package app.ui.model

/** A product's safety score, 0 to 100, as the score bar under a product card shows it. */
@JvmInline
value class DalmeZoScore(val value: Int)
