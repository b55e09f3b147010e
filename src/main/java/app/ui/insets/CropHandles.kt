package app.ui.insets

/** The crop frame's handle under the pointer: a corner or the middle of a side. */
enum class CropHandle { TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, LEFT, RIGHT, TOP, BOTTOM }

/** The pointer is inside the crop frame but on no handle (the frame moves as a whole). */
enum class CropInside { INSIDE }
