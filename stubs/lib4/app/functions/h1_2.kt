/*
 * Exposes eighteen of compose ui's platform composition locals as static Java fields named a to r,
 * each one the real local object itself.
 */
@file:Suppress("DEPRECATION")

package app.functions

import androidx.compose.ui.platform.LocalAccessibilityManager
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalFontLoader
import androidx.compose.ui.platform.LocalGraphicsContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalTextInputService
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.LocalWindowInfo

/** Stands for androidx.compose.ui.platform.CompositionLocalsKt (R8 name app.functions.h1_2): the real locals, in declaration order. */
object h1_2 {
    @JvmField val a = LocalAccessibilityManager
    @JvmField val b = LocalAutofill
    @JvmField val c = LocalAutofillTree
    @JvmField val d = LocalClipboardManager
    @JvmField val e = LocalGraphicsContext
    @JvmField val f = LocalDensity
    @JvmField val g = LocalFocusManager
    @JvmField val h = LocalFontLoader
    @JvmField val i = LocalFontFamilyResolver
    @JvmField val j = LocalHapticFeedback
    @JvmField val k = LocalInputModeManager
    @JvmField val l = LocalLayoutDirection
    @JvmField val m = LocalTextInputService
    @JvmField val n = LocalSoftwareKeyboardController
    @JvmField val o = LocalTextToolbar
    @JvmField val p = LocalUriHandler
    @JvmField val q = LocalViewConfiguration
    @JvmField val r = LocalWindowInfo
}
