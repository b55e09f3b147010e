package premium

/** The premium repository the product and image-search code is given (its callers only hold it). */
interface BarcodeDatabase
