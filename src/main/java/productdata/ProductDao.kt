package productdata

/** The product DAO under the name the product local source (TaskHolder's product role) uses: app.data.ProductDao. */
typealias ProductDao = app.data.ProductDao

/**
 * The product DAO's query callable (dao, query, id: the row mapping; 0 a product row, 18 the mystery products):
 * app.data.ProductQueryTask.
 */
typealias ProductQueryCallable = app.data.ProductQueryTask
