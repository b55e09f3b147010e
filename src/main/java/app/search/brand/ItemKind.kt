package app.search.brand

/** The lazy list content types of the brand search list: letter headers, brand rows and the "new brand" row. */
enum class ItemKind {
    LETTER,
    BRAND,
    NEW_BRAND,
}
