package product3

import ge.ImagePathFormatter

/**
 * 'Ingredients' photo with its recognized text
 * */
data class ProductIngredientImage(
    val photoPath: ImagePathFormatter,
    val recognitionText: String
)
