package app.item

/** The home screen's bottom tabs (Home, Skin Helper, History, Scan, Profile). */
enum class Tab { HOME, SKINHELPER, HISTORY, SCAN, PROFILE }
