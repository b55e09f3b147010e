package billing

/** The app's Play Billing purchases, as the purchase worker receives them; the worker asks nothing of it yet. */
interface BillingRepository
