package product3

/** Kind of a product-request update from the history API: a product got scored, a request got scored or rejected. */
enum class RequestType { PRODUCT_SCORED, REQUEST_SCORED, REQUEST_REJECT }
