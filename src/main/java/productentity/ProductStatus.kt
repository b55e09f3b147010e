package productentity

/** Review state of a stored product on the backend; stored by name. */
enum class ProductStatus { CREATING, APPROVED, ON_REQUEST }
