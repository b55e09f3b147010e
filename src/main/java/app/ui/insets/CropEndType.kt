package app.ui.insets

/** How the image-crop screen ends (carried by its state and handed to the crop result effect and banner). */
interface CropEndType
