package app.ui.components2

/**
 * The base of an image size dimension (ui.dimension.PixelDimension holds a pixel count, UndefinedDimension stands
 * for "no constraint"); it has no members of its own.
 */
abstract class UiComponents
