package productdata

/** The product DAO under the name the product local source (TaskHolder's product role) uses: app.data.ProductDao. */
typealias ProductDao = app.data.ProductDao

/**
 * The product DAO's query callable (dao, query, kind: the row mapping; 0 a product row, 18 the mystery products):
 * app.data.ProductQueryCallable.
 */
typealias ProductQueryCallable = app.data.ProductQueryCallable

/** The product DAO's batch write (dao, list, kind: 0 product rows, 1 product-and-ingredient links). */
typealias ProductWriteCallable = app.data.ProductWriteCallable

/** The product DAO's delete by product ids (dao, ids, kind: 1 the product-and-ingredient links). */
typealias ProductDeleteCallable = app.data.ProductDeleteCallable
