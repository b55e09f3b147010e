package app.catalog

/**
 * An item a catalog can list; T is the item type itself.
 */
interface Product<T : Product<T>>
