package app.cosmetics.product

/**
 * A product's ingredient row in GetProductResponse (ingredient_id, name, score, index): the same
 * record as ProductIngredientsResponse.
 */
typealias IngredientResponse = ProductIngredientsResponse

/** GetProductResponseSerializer's name for the same ingredient record. */
typealias Ingredient = ProductIngredientsResponse

/** GetProductResponseSerializer's name for a recommended product: RecommendationResponse. */
typealias Recommendation = RecommendationResponse

/** The serializer GetProductRenraTorResponse names for itself: RenraTorSerializer. */
typealias GetProductRenraTorResponseSerializer = RenraTorSerializer

/** The skin-match answer of GET products/{id}/skin-match under its callers' name: GetProductSkinMatchResponse. */
typealias SkinMatchResponse = GetProductSkinMatchResponse

/** The serializer GetProductSkinMatchResponse names for itself: GetProductSkinMatchResponseSerializer. */
typealias SkinMatchResponseSerializer = GetProductSkinMatchResponseSerializer

/** A skin-match tag under the serializer's name: Tag. */
typealias SkinMatchTag = Tag

/** A popular product of GET history/popular-products under the remote source's name: GetPopularProductResponse. */
typealias PopularProductResponse = GetPopularProductResponse
