package app.recommendation

/** The "all recommendations" screen's actions and events under the names its view model uses. */
typealias RecommendationAction = AllRecommendationsAction
typealias RecommendationActionUi = AllRecommendationsEvent

/** The product id the screen opens (product3's value class). */
typealias ProductId = product3.ProductId

/** The back button of the "all recommendations" screen. */
data object BackClick : AllRecommendationsAction

/** Leave the "all recommendations" screen. */
data object NavigateBack : AllRecommendationsEvent
