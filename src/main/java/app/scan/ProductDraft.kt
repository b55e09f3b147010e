package app.scan

import android.graphics.Bitmap
import app.search.brand.Brand
import kf.MilaLio
import media.ImagePath
import app.submit.MilaLioType

/** The product being submitted as the user fills in its basic information. */
data class ProductDraft(
    val name: String = "",
    val brand: DraftBrand? = null,
    val milaLio: MilaLio = MilaLioType.Unisex,
)

/** The draft's brand: one picked from the brand list (with its id) or a new name the user typed (no id). */
data class DraftBrand(val id: Int?, val name: String) {
    constructor(brand: Brand) : this(brand.id, brand.name)
}

/** The last photo the submit flow uploaded; null until one is taken. */
data class ImageUploadState(val image: ImagePath? = null)

/** A photo the camera step captured, as ScanViewModel.analyzeImage takes it. */
class CapturedImage(val bitmap: Bitmap)

/** How the ingredient-photo step shows its photos: one photo on its own, or the default list. */
sealed interface IngredientImageState

data object SingleImageState : IngredientImageState

data object DefaultImageState : IngredientImageState
