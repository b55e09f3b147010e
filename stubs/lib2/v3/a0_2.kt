package v3

import android.graphics.Typeface

/**
 * Stands for androidx.compose.ui.text.font.TypefaceHelperMethodsApi28 (internal to Compose ui-text):
 * a is the object, a(typeface, weight, italic) is create, handed on to Typeface.create (API 28).
 */
class a0_2 private constructor() {
    fun a(typeface: Typeface?, weight: Int, italic: Boolean): Typeface = Typeface.create(typeface, weight, italic)

    companion object {
        @JvmField val a = a0_2()
    }
}
