package app.ui.model

/** The mystery-product game's hint after a guess: how far the real value is from it. */
enum class ImageSourceUi { MuchLower, Lower, Higher, MuchHigher }
