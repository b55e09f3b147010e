package app.item

/** Kind of an entry in the app's lists and tabs. */
enum class ItemType {
    PRODUCT, REQUEST, COMMUNITY, PROFILE;

    /** The name the home screen matches against app.navigation2.TabUi's constants (TabUi.valueOf(key)). */
    val key: String get() = name

    companion object {
        /** The product tab's screen type (HomeViewModel opens a rated product only while it is selected). */
        val Purple: ItemType get() = PRODUCT
    }
}
