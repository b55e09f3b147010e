package app.ui.insets

/** How the image-crop screen crops the image (carried by its state beside [CropEndType]). */
interface CropType
