package app.content2

/** A community topic in domain form: id, name and image (the topic preview's thumbnail). */
data class IngredientItem(
    val id: Int,
    val name: String,
    val image: String,
)

/** A topic's details in domain form: id, cover image and description. */
data class IngredientExtra(
    val id: Int,
    val name: String,
    val description: String,
)

/** A topic with its details, when they are stored. */
data class IngredientPair<A, B>(
    val item: A,
    val extra: B,
)
