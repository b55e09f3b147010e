package strings

/** String template of a data class's toString with one field already turned to text. */
object StringHelpers {
    /** prefix + value + suffix, e.g. "IngredientClick(ingredientId=" + "12" + ")". */
    @JvmStatic
    fun concat(prefix: String, value: String, suffix: String): String = prefix + value + suffix
}
