package amplitude.identity

import android.os.CancellationSignal
import app.tasks.a0_2
import entity.AddProductAndIngredientsEntity as Product
import preferences.MysteryProductPreferences
import productdata.ProductDao
import productdata.ProductDeleteCallable
import productdata.ProductQueryCallable
import productdata.ProductWriteCallable

/**
 * The product role of the R8-merged TaskHolder (mode 9): ProductSyncRepository's local source over the product
 * DAO, with the mystery-product preferences in [extra]. The members are TaskHolder's own, moved here from
 * TaskHolderRest.kt, which holds the class whole with its other roles.
 */
open class TaskHolder {
    /** Selects which of the merged behaviours this instance provides. */
    @JvmField
    val mode: Int

    @JvmField
    var owner: Any? = null

    @JvmField
    var extra: Any? = null

    constructor(dao: ProductDao, mysteryProductPreferences: MysteryProductPreferences) {
        mode = 9
        owner = dao
        extra = mysteryProductPreferences
    }

    suspend fun getMysteryProducts(): Any? {
        val dao = owner as ProductDao
        val query = a8.t_2.n(0, "SELECT * FROM mystery_product")
        val signal = CancellationSignal()
        val rows = uv.e_2.L(dao.database, false, signal, ProductQueryCallable(dao, query, 18))
        // Null when the table is empty.
        return (rows as List<*>).firstOrNull()
    }

    suspend fun getProductById(productId: String): Any? {
        val dao = owner as ProductDao
        val query = a8.t_2.n(1, "SELECT * FROM product WHERE product_id = ?")
        val signal = a0_2.c(query, 1, productId)
        return uv.e_2.L(dao.database, false, signal, ProductQueryCallable(dao, query, 0))
    }

    suspend fun clearItems(products: List<*>) {
        val dao = owner as ProductDao
        uv.e_2.K(dao.database, ProductWriteCallable(dao, products, 0))
    }

    suspend fun syncItems(products: ArrayList<Product>, onlyPublicProducts: Boolean) {
        // The delete by ids runs first, and only when onlyPublicProducts is true. The delete and
        // the write run as separate K calls.
        if (onlyPublicProducts) {
            val dao = owner as ProductDao
            val productIds = products.map { product -> product.productId }
            uv.e_2.K(dao.database, ProductDeleteCallable(dao, productIds, 1))
        }
        val dao = owner as ProductDao
        uv.e_2.K(dao.database, ProductWriteCallable(dao, products, 1))
    }

    // the product rows of an image search and the photos it crops, kept as files in [extra2].
    @JvmField
    var extra2: Any? = null

    constructor(dao: ProductDao, mysteryProductPreferences: MysteryProductPreferences, pictures: java.io.File) :
        this(dao, mysteryProductPreferences) {
        extra2 = pictures
    }

    suspend fun saveProducts(products: List<productentity.ProductEntity>) {
        val dao = owner as ProductDao
        uv.e_2.K(dao.database, ProductWriteCallable(dao, products, 0))
    }

    /** Writes [bitmap] as a JPEG file in the pictures folder; null when it can't be written. */
    fun saveBitmap(bitmap: android.graphics.Bitmap): java.io.File? = runCatching {
        val directory = extra2 as java.io.File
        directory.mkdirs()
        val file = java.io.File(directory, "Lumora_${java.util.UUID.randomUUID()}.jpg")
        file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, it) }
        file
    }.getOrNull()

    /**
     * The product rows a photo search stored under [searchId] (ImageSearchUseCase.fetchAndStoreSearchResults), each
     * with its score in image_search_score (0 when none is kept there: the scores are the last search's only).
     */
    suspend fun getSearchResults(searchId: String): List<Pair<productentity.ProductEntity, Double>> {
        val dao = owner as ProductDao
        val query = a8.t_2.n(1, "SELECT * FROM product WHERE search_id = ?")
        val signal = a0_2.c(query, 1, searchId)
        @Suppress("UNCHECKED_CAST")
        val products = uv.e_2.L(dao.database, false, signal, ProductQueryCallable(dao, query, 1)) as List<productentity.ProductEntity>
        if (products.isEmpty()) return emptyList()
        val scores = HashMap<String, Double>()
        val ids = products.map { it.productId }
        val sql = "SELECT product_id, score FROM image_search_score WHERE product_id IN (${ids.joinToString(",") { "?" }})"
        dao.database.query(androidx.sqlite.db.SimpleSQLiteQuery(sql, ids.toTypedArray())).use { cursor ->
            while (cursor.moveToNext()) scores[cursor.getString(0)] = cursor.getDouble(1)
        }
        return products.map { it to (scores[it.productId] ?: 0.0) }
    }
}
