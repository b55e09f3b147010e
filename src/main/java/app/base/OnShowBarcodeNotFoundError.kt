package app.base

/**
 * Событие показа ошибки по считанному с помощью сканера штрихкоду.
 * @param[barcodeValue] значение считанного штрихкода;
 * @param[barcodeFormat] строковый формат считанного штрихкода.
 */
data class OnShowBarcodeNotFoundError(
    val barcodeValue: String,
    val barcodeFormat: String,
) : Event()
