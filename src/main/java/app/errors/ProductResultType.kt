package app.errors

/** Whether a mystery-product answer was right or wrong, as logged in [ProductResultAction]. */
interface ProductResultType
