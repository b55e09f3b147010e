package app.ingredient

/**
 * What the hair-lab ingredient group screen's view model asks its screen to do once
 * (OpenIngredientInfoScreen); MysteryLootBoxViewModel sends it as its effect.
 */
abstract class ProductRenraTorEvent
