package app.ui.layout

/** The tabs of the product screen. */
enum class ProductTab { SAFETY_RATING, SKIN_HAIR_MATCH }
