package app.ui.like

/** How a like button lays out its icon and count: side by side, or the count under the icon. */
enum class LikeOrientation { HORIZONTAL, VERTICAL }
