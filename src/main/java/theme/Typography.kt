package theme

/** The app's text styles under the name the badge and label contents use; the one object is AppTypography. */
typealias Typography = AppTypography
