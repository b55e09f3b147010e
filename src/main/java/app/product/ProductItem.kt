package app.product

/**
 * Implementations must supply all six members; ProductEntry adds none.
 */
interface ProductItem {
   fun isAvailable(): Boolean

   fun request(): ProductRequest

   val description: String

   val id: Int

   val title: String

   fun group(): NotificationGroup
}
