package app.coroutines4

import app.category.CategorySearchSubstringUi
import app.category.CategoryUi
import items.CategoryItem

/** A listed category as the category step shows it: its name with the part that matched the search marked. */
internal fun CategoryItem.toUi() = CategoryUi(
    id = categoryId,
    name = name,
    hasChildren = hasChildren,
    searchSubstring = nameHighlight?.let { CategorySearchSubstringUi(it.start, it.length) },
)
