// R8 short names of androidx.compose.ui.text.font types, each the real one: h_2 = FontFamily.Resolver (the
// LocalFontFamilyResolver value), j_2 = the same resolver where the app reads it as the library's
// FontFamilyResolverImpl (b = resolve with the style and synthesis given as their int values), x_2 = Font.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "ERROR_SUPPRESSION")

package v3

import androidx.compose.runtime.State
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

typealias h_2 = FontFamily.Resolver
typealias j_2 = FontFamily.Resolver
typealias x_2 = Font

/** FontFamily.Resolver.resolve(family, weight, FontStyle(style), FontSynthesis(synthesis)). */
fun FontFamily.Resolver.b(family: FontFamily?, weight: FontWeight, style: Int, synthesis: Int): State<Any> =
    resolve(family, weight, FontStyle(style), FontSynthesis(synthesis))
