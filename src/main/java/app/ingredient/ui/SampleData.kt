/*
 * Builds fixed sample data for the rating screen: a list of twelve identical low-risk ingredients,
 * and a DalmeZoRatingScreenState wrapping a DalmeZoRatingStateUi whose ingredient section uses the
 * first four of them. The other fields are constants, except the ingredient ids, which come from
 * Random.nextInt(), and the recommendation text, which comes from TextHelpers.joinWords, so these
 * values can differ between runs.
 */
package app.ingredient.ui

import app.dalmezo.IngredientRisk2
import app.dalmezo.IngredientsState
import app.dalmezo.ProductIngredientUi
import app.dalmezo.DalmeZoRatingScreenState
import app.dalmezo.DalmeZoRatingStateUi
import app.dalmezo.ProductAboutUi
import app.dalmezo.ProductCertificationsUi
import product.ui.ProductImageUi
import product.ui.GoodScore
import product.ui.LoadedProductDetailsUi
import product.recommendation.ProductRecommendationUi
import kotlin.random.Random

/**
 * Property initializers run in declaration order when the object is first accessed. sampleProduct
 * reads sampleIngredients.take(4), so sampleIngredients must stay declared above it. The product
 * has five certifications, with only the second flag true. It also has three recommendations that
 * share the id "123" and GoodScore(78, 6, false) and differ only in their trailing boolean.
 */
internal object SampleData {
    /**
     * A 12-slot nullable array is filled by index, and filterNotNull then turns it into a non-null
     * List. Any slot left unset is dropped, so the list length equals the number of filled slots,
     * here 12.
     */
    val sampleIngredients: List<ProductIngredientUi> = arrayOfNulls<ProductIngredientUi>(
        12
    ).also { array ->
        IngredientRisk2.LOW_RISK.let { risk ->
            array[0] = ProductIngredientUi(
                Random.nextInt(),
                "Bis-PEG-19 Methyl enther dimethyl", null,
                true, risk
            )
            // All twelve entries share the name, the null, the true and LOW_RISK; only the id from
            // Random.nextInt() varies.
            array[1] = ProductIngredientUi(
                Random.nextInt(),
                "Bis-PEG-19 Methyl enther dimethyl", null,
                true, risk
            )
            array[2] = ProductIngredientUi(
                Random.nextInt(),
                "Bis-PEG-19 Methyl enther dimethyl", null,
                true, risk
            )
            array[3] = ProductIngredientUi(
                Random.nextInt(),
                "Bis-PEG-19 Methyl enther dimethyl", null,
                true, risk
            )
            array[4] = ProductIngredientUi(
                Random.nextInt(),
                "Bis-PEG-19 Methyl enther dimethyl", null,
                true, risk
            )
            array[5] = ProductIngredientUi(
                Random.nextInt(),
                "Bis-PEG-19 Methyl enther dimethyl", null,
                true, risk
            )
            array[6] = ProductIngredientUi(
                Random.nextInt(),
                "Bis-PEG-19 Methyl enther dimethyl", null,
                true, risk
            )
            array[7] = ProductIngredientUi(
                Random.nextInt(),
                "Bis-PEG-19 Methyl enther dimethyl", null,
                true, risk
            )
            array[8] = ProductIngredientUi(
                Random.nextInt(),
                "Bis-PEG-19 Methyl enther dimethyl", null,
                true, risk
            )
            array[9] = ProductIngredientUi(
                Random.nextInt(),
                "Bis-PEG-19 Methyl enther dimethyl", null,
                true, risk
            )
            array[10] = ProductIngredientUi(
                Random.nextInt(),
                "Bis-PEG-19 Methyl enther dimethyl", null,
                true, risk
            )
            // Index 11 is the last slot. Adding another entry also needs a larger array size, or
            // the assignment throws ArrayIndexOutOfBoundsException.
            array[11] = ProductIngredientUi(
                Random.nextInt(),
                "Bis-PEG-19 Methyl enther dimethyl", null,
                true, risk
            )
        }
    }.filterNotNull()

    // Recommendation titles and brands are filled with joined sample words
    val sampleProduct: DalmeZoRatingScreenState = DalmeZoRatingStateUi(
        productName = "Body, Face & Hand Moisturizing Cream",
        brand = "Nivea",
        productImageAndScoreUi = storedSetOf(
            ProductCertificationsUi("", false),
            ProductCertificationsUi("", true),
            ProductCertificationsUi("", false),
            ProductCertificationsUi("", false),
            ProductCertificationsUi("", false),
        ),
        about = ProductAboutUi(
            "This product is intended for dry, normal and sensitive skin. It will gently cleanse without disturbing the skin's protective barrier. "
        ),
        ingredientsState = IngredientsState(
            storedListOf(sampleIngredients.take(4))
        ),
        recommendationList = storedSetOf(
            ProductRecommendationUi(
                "123", LoadedProductDetailsUi(
                    sequenceOf(TextHelpers.joinWords(IntCounter(0), SampleText.words.size, 10, " ", 62)).joinToString(),
                    sequenceOf(TextHelpers.joinWords(IntCounter(0), SampleText.words.size, 10, " ", 62)).joinToString(),
                    ProductImageUi(),
                    GoodScore(78, 6, false), null
                ), false
            ),
            ProductRecommendationUi(
                "123", LoadedProductDetailsUi(
                    sequenceOf(TextHelpers.joinWords(IntCounter(0), SampleText.words.size, 10, " ", 62)).joinToString(),
                    sequenceOf(TextHelpers.joinWords(IntCounter(0), SampleText.words.size, 10, " ", 62)).joinToString(),
                    ProductImageUi(),
                    GoodScore(78, 6, false), null
                ), true
            ),
            ProductRecommendationUi(
                "123", LoadedProductDetailsUi(
                    sequenceOf(TextHelpers.joinWords(IntCounter(0), SampleText.words.size, 10, " ", 62)).joinToString(),
                    sequenceOf(TextHelpers.joinWords(IntCounter(0), SampleText.words.size, 10, " ", 62)).joinToString(),
                    ProductImageUi(),
                    GoodScore(78, 6, false), null
                ), false
            )
        ),
    ).let(::DalmeZoRatingScreenState)
}
