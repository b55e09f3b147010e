// R8 short names of androidx.compose.foundation.text types; Java callers name the real classes.
package l1

/** androidx.compose.foundation.text.KeyboardActions */
typealias u0_2 = androidx.compose.foundation.text.KeyboardActions
/** androidx.compose.foundation.text.KeyboardOptions */
typealias v0_2 = androidx.compose.foundation.text.KeyboardOptions
