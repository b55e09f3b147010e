package app.item

/** The home screen's bottom tabs (job 6: Home, Skin Helper, History, Scan, Profile). */
enum class Tab { HOME, SKINHELPER, HISTORY, SCAN, PROFILE }
