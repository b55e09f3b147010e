/*
 * Holds a url that is serializable by both kotlinx.serialization and Java serialization.
 */
package product2

import java.io.Serializable

@kotlinx.serialization.Serializable
class ProductLink(
    val url: String
) : Serializable
