package app.item

/** Kind of an entry in the app's lists and tabs. */
enum class ItemType { PRODUCT, REQUEST, COMMUNITY, PROFILE }
