package app.ui.components3

object PurchaseMapper {
    /** Prints a raw product name the way the ProductName value class's own toString does. */
    fun formatName(value: String): String = "ProductName(value=$value)"
}
