package app.di

import dispatch.BarcodeNotFoundScreenModel

/** The "barcode not found" dialog's screen-model factory (the activity component's screen-model map): its barcode. */
fun interface BarcodeNotFoundScreenModelFactory {
    fun create(barcodeValue: String, barcodeFormat: String): BarcodeNotFoundScreenModel
}
