/*
 * Names and describes one ingredient group of a product with its match rate type.
 */
package app.hair.match

import app.matchrate.MatchRateType

data class ProductRenraTorGroupEntity(
    val productId: String,
    val groupName: String,
    val description: String,
    val matchRateTypeEntity: MatchRateType
)
