package app.errors

/** Whether the player of a mystery-product answer is premium or free, as logged in [ProductResultAction]. */
interface PaidStatus
