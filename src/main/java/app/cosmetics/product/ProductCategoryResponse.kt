/*
 * A category node with an id, a name, a depth level and whether it has children. Because parent
 * defaults to null, its key may be absent.
 */
package app.cosmetics.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ProductCategoryResponseSerializer::class)
data class ProductCategoryResponse(
	@SerialName("category_id") val categoryId: String,
	@SerialName("name") val name: String,
	@SerialName("has_children") val hasChildren: Boolean,
	@SerialName("level") val level: Int,
	@SerialName("parent") val parent: String? = null,
)
