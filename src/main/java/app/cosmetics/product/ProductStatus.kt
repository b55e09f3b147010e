package app.cosmetics.product

/**
 * Backend state of a submitted product request, read by ProductStatusSerializer from its exact name;
 * a name it doesn't know is read as Unknown.
 */
enum class ProductStatus { Approved, InProgress, Rejected, Analyzing, Creating, Unknown }
