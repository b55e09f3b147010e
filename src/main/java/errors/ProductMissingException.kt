package errors

/** A product the request needs is not stored (the mystery game's answer without a current mystery product). */
class ProductMissingException(message: String) : Exception(message)
