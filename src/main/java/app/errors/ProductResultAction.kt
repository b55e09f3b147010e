package app.errors

/**
 * The key is a plain String, yet toString renders it as Key(value=...).
 */
data class ProductResultAction(
    val type: ProductResultType,
    val key: String,
    val paidStatus: PaidStatus,
) {
    // The key is printed in its wrapped form
    override fun toString(): String =
        "ProductResultAction(type=$type, key=Key(value=$key), paidStatus=$paidStatus)"
}
