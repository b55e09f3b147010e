package results

/** Which camera assistant is shown over the preview: none, or the frame for the product's front, its ingredients or its barcode. */
enum class AssistantType { NONE, FrontOfProduct, Ingredients, Barcode }

/** The state of the object box drawn over the camera preview. */
interface ObjectBoxStatusUi
