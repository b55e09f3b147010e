package app.ui.model

/** The ad slot format an AdBanner asks for. */
enum class AdFormat { BANNER }
