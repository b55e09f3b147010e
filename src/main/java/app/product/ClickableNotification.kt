package app.product

/**
 * A notification payload whose click runs [clickAction]: the Parcelable action the click receiver reads
 * (every [ProductItem]'s request()).
 */
interface ClickableNotification {
    val clickAction: ProductRequest
}
