package app.product

/**
 * Implementations must supply all six members; ProductEntry adds none.
 */
interface ProductItem : ClickableNotification {
   fun isAvailable(): Boolean

   fun request(): ProductRequest

   val description: String

   val id: Int

   val title: String

   fun group(): NotificationGroup

   /** A click on the notification runs the payload's [request]. */
   override val clickAction: ProductRequest get() = request()
}
