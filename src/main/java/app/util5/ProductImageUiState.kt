package app.util5

/** Where a product card's picture comes from: the network (NetworkProductImageUi) or a bundled drawable (ImageFromResources). */
abstract class ProductImageUiState
