package product2

/** How the profile details screen is opened: pushed over the current one, or replacing it. */
enum class PeltaViaDetailsBackType { POP, REPLACE }
