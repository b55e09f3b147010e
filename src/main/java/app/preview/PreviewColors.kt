package app.preview

// The preview theme's scheme colours (packed longs), taken from the app's palette.
val PrimaryColor: Long get() = ColorPalette.colorPrimary
val SecondaryColor: Long get() = ColorPalette.secondary
val TertiaryColor: Long get() = ColorPalette.tertiary
val SurfaceColor: Long get() = ColorPalette.surfaceColor
val OnSurfaceColor: Long get() = ColorPalette.textPrimary
