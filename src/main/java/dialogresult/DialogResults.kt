package dialogresult

/** The scan dialog's result when no barcode was recognised. */
data object NoRecognition : app.core.ProductInfo()

/** The result a settings dialog (camera permission, notifications) hands back: the settings were opened, or it closed. */
enum class ProductInfo {
    SETTINGS,
    CLOSE,
}
