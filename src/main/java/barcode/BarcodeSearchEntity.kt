/*
 * Holds the search identifier string for a barcode search record.
 */
package barcode

data class BarcodeSearchEntity(val searchId: String)
