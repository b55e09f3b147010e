package ingredient.match

/** Which match the product screen loads: none yet, skin or hair. */
enum class LoadState { NONE, SKIN, HAIR }
