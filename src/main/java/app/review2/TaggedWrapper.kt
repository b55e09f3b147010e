package app.review2

/** A value handed on under a store's slot (the user-review store's DAO holder, read back as [wrapped]). */
class TaggedWrapper(@JvmField val wrapped: Any?)
