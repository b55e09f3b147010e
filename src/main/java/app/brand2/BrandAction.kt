package app.brand2

/**
 * An action of the new-brand screen.
 */
abstract class BrandAction
