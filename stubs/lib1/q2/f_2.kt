// Stands for androidx.compose.ui.graphics.ImageBitmap (R8 name q2.f_2): a real ImageBitmap; of() gives any
// ImageBitmap this type, handing every member on to it.
package q2

import androidx.compose.ui.graphics.ImageBitmap

interface f_2 : ImageBitmap {
    companion object {
        @JvmStatic
        fun of(bitmap: ImageBitmap): f_2 = bitmap as? f_2 ?: object : f_2, ImageBitmap by bitmap {}
    }
}
