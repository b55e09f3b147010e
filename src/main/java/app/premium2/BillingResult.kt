package app.premium2

/** The outcome of a billing call; [BillingError] is its failure, holding what was thrown. */
sealed interface BillingResult
