package app.data

/**
 * The loader MultiTypeHandler hands RelationUtil (k0.r_2.M) for a key map of over 999 keys: each chunk goes back
 * to the relation it came from (0 product_favorite, 1 product_hair_match, 2 product, 3 product_skin_match).
 */
class ChunkedRelationLoader(private val handler: MultiTypeHandler, private val kind: Int) : (u0.e_2<Any?, Any?>) -> Unit {
    override fun invoke(map: u0.e_2<Any?, Any?>) = when (kind) {
        0 -> handler.fetchRelationshipProductFavorite(map)
        1 -> handler.fetchRelationshipProductRenraTor(map)
        2 -> handler.fetchRelationshipProduct(map)
        else -> handler.fetchRelationshipProductSkinMatch(map)
    }
}
