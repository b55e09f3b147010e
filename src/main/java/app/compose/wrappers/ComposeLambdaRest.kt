/*
 * Holds composable content for many screens in one class. ComposeLambda.f reads its three untyped
 * arguments as a scope, a composer and an Int of flags, then branches on kind. Kinds 0 to 16 and
 * the fallback are drawn inline, and kinds 17 to 28 go to one private method each. Each branch
 * casts p1 to the scope type it expects, so pairing a kind with a caller that passes another scope
 * fails with a ClassCastException. Button handlers are small callback objects built around
 * onAction with a per-site number, so onAction alone decides what each button does. Every branch
 * returns Unit.
 */
package app.compose.wrappers

import app.tasks.a0_2
import app.tasks.e_2
import androidx.compose.foundation.layout.f_2
import drawing.brush.g_2
import app.ui.common.ComposeUtils
import callbacks.HitTestNode
import app.sunscreen2.ClickCallbackInvoker
import app.sunscreen2.CloseIconButtonStyle
import community.AddPostMenu
import community.GuidelinesMenu
import community.MyCommentsMenu
import app.compose.ScreenContentLambda
import layout.r1_2
import layout.y
import app.ui.SingletonDispatcher
import app.ui.layout.NavigationEventAction
import app.util4.s_2
import headers.SectionHeader
import host.ScreenHost
import icons.AddButtonIcon
import illustrations.DialogIllustrations
import app.fold.n_2
import app.editor.commands.o0_2
import app.ui.compose3.d_2
import menu.MenuItems
import app.ui.prefix.PrefixIconHolder
import app.ui.components.PreviewHolder
import app.text2.TextResourceSource
import app.dispatch4.b0_2
import app.dispatch4.g1_2
import app.dispatch4.p3_2
import app.dispatch4.r5_2
import scan.ScanIcons
import app.ui.icons2.IconLambdas
import app.ui.icons2.ScreenSelector
import app.profile.ui2.CloseIconCache
import app.profile.ui2.ItemSelectedAction
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import submit.SubmitProductViews
import text.TextBlocks
import app.preview.ColorPalette
import app.preview.TextStyles
import app.ui.components2.UiComponents
import app.transform.TransitionSpecs
import visibility.AppUtilsAlias
import app.animation3.p_2
import x1.o_2
import c1.b
import c1.c

/**
 * Composable content lambdas grouped in one class; [kind] selects which content is drawn
 * and [onAction] receives the user's choices.
 */
class ComposeLambda(@JvmField val onAction: (Any?) -> Unit, @JvmField val kind: Int) : fa0.l_2 {
    /**
     * Dispatch point for every kind. p1 is the receiver scope, p2 the composer and p3 an Int of
     * restart flags. Any kind outside 0 to 28, negative ones included, falls to the else branch
     * and its item button.
     */
    override fun f(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Read only by kind 10, where it supplies the same 2 that kind 9 writes as a literal.
        val sameBit = 2
        // The starting modifier of every inline chain. The private methods read n_2.a directly, so
        // changing it here leaves kinds 17 to 28 as they are.
        val sharedModifier = n_2.a
        // The sentinel that composer.H() results are compared with before a handler is built. The
        // private methods compare with x1.l_2.a directly.
        val composerEmpty = x1.l_2.a
        // The same reference as onAction. The inline branches hand this copy to their handlers,
        // while kind 13 and the private methods use onAction itself.
        val innerOnAction = onAction
        // Declared once and assigned in every inline branch before use, so each branch must set
        // both restartFlags and composer before reading them.
        val restartFlags: Int
        val composer: o_2
        when (kind) {
            // Kind 0 is the notification_no_access dialog body: a title, a description, then two
            // 186f-wide buttons. The first button uses default styling; the second is styled with
            // ColorPalette.secondary and primary.
            0 -> {
                val columnScope = p1 as y
                composer = p2 as o_2
                restartFlags = (p3 as Number).toInt()
                // This is the skip test used by most branches. For flags 16, 16 and 17 gives 16,
                // so if composer.y() is also true only composer.L() runs and nothing below is
                // drawn. For flags 17, 17 and 17 gives 17, which is not 16, so the content is
                // drawn. The content is also drawn whenever composer.y() is false.
                if ((restartFlags and 17) == 16 && composer.y()) {
                    composer.L()
                } else {
                    val title = s_2.Q(R.string.notification_no_access_title, composer)
                    val titleStyle = TextStyles.title
                    r5_2.b(title, null, 0L, 0L, null, null, 0L, null, g_2(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65022)
                    val description = a0_2.j(sharedModifier, 8f, composer, R.string.notification_no_access_description, composer)
                    val descriptionStyle = TextStyles.body
                    r5_2.b(description, null, 0L, 0L, null, null, 0L, null, g_2(3), 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0,
                            0, 65022)
                    d1.c_2.a(f_2.j(sharedModifier, 20f), composer)
                    val button1Modifier = f_2.n(sharedModifier, 186f)
                    val button1Label = s_2.Q(R.string.notification_no_access_button_success, composer)
                    val button1Padding = androidx.compose.foundation.layout.a_2.a(0.0F, 0.0F, 3)
                    // This is the handler pattern repeated across the file. Between composer.R,
                    // called with a key unique to this call site, and composer.p(false), a new
                    // SingletonDispatcher is built only when composer.f(innerOnAction) is true or
                    // composer.H() returns the sentinel. The new object is then handed to
                    // composer.b0. Otherwise the object H() returned is reused, so the same
                    // onAction keeps the same handler instance across recompositions.
                    composer.R(-124667763)
                    val changed1 = composer.f(innerOnAction)
                    var cached1 = composer.H()
                    if (changed1 || cached1 === composerEmpty) {
                        // Both buttons of this dialog wrap the same innerOnAction. Only the second
                        // constructor argument tells them apart: 9 here, 10 for the cancel button.
                        cached1 = SingletonDispatcher(innerOnAction, 9)
                        composer.b0(cached1)
                    }
                    // The cast is unchecked. Whatever composer.H() returned must be a () -> Unit,
                    // or this line throws.
                    val button1OnClick = cached1 as () -> Unit
                    composer.p(false)
                    // The confirm button passes null for the style and 0L for the colour. The
                    // cancel button below passes button2Style and button2BgColor in those two
                    // positions.
                    ComposeUtils.StyledText(button1Label, false, false, 0.0F, 0.0F, 0.0F, null, 0L, button1Padding, button1Modifier, button1OnClick, null, null, composer, 805306368, 6, 12798)
                    d1.c_2.a(f_2.j(sharedModifier, 8f), composer)
                    val button2Modifier = f_2.n(sharedModifier, 186f)
                    val button2Label = s_2.Q(R.string.notification_no_access_button_cancel, composer)
                    // The same ColorPalette.primary value goes into b0_2.a to build the style and
                    // is also passed to StyledText on its own.
                    val button2BgColor = ColorPalette.primary
                    val button2Padding = androidx.compose.foundation.layout.a_2.a(0.0F, 0.0F, 3)
                    val defaultPadding = b0_2.a
                    val button2Style = b0_2.a(ColorPalette.secondary, button2BgColor, 0L, composer, 12)
                    composer.R(-124647129)
                    val changed2 = composer.f(innerOnAction)
                    var cached2 = composer.H()
                    if (changed2 || cached2 === composerEmpty) {
                        cached2 = SingletonDispatcher(innerOnAction, 10)
                        composer.b0(cached2)
                    }
                    val button2OnClick = cached2 as () -> Unit
                    composer.p(false)
                    ComposeUtils.StyledText(button2Label, false, false, 0.0F, 0.0F, 0.0F, button2Style, button2BgColor, button2Padding, button2Modifier, button2OnClick, null,
                            null, composer, 805306368, 6, 12414)
                }
                return Unit
            }
            // Kind 1 is the user_review_go_to_more_say dialog with a single OK button. Its title
            // and description pass f_2.d(sharedModifier, 1.0F) and ColorPalette.textColor, where
            // kind 0 passes null and 0L, and the spacer after the title uses f_2.e instead of
            // a0_2.j.
            1 -> {
                val columnScope = p1 as y
                composer = p2 as o_2
                restartFlags = (p3 as Number).toInt()
                if ((restartFlags and 17) == 16 && composer.y()) {
                    composer.L()
                } else {
                    val title = s_2.Q(R.string.user_review_go_to_more_say_dialog_title, composer)
                    val titleStyle = TextStyles.title
                    val bodyColor = ColorPalette.textColor
                    r5_2.b(title, f_2.d(sharedModifier, 1.0F), bodyColor, 0L, null, null, 0L, null, g_2(3), 0L, 0, false, 0, 0, null,
                            titleStyle, composer, 48, 0, 65016)
                    d1.c_2.a(f_2.e(sharedModifier, 8f), composer)
                    val description = s_2.Q(R.string.user_review_go_to_more_say_dialog_description, composer)
                    val descriptionStyle = TextStyles.body
                    r5_2.b(description, f_2.d(sharedModifier, 1.0F), bodyColor, 0L, null, null, 0L, null, g_2(3), 0L, 0, false, 0, 0,
                            null, descriptionStyle, composer, 48, 0, 65016)
                    d1.c_2.a(f_2.j(sharedModifier, 20f), composer)
                    val okButtonModifier = f_2.n(sharedModifier, 186f)
                    val okButtonLabel = s_2.Q(R.string.user_review_go_to_more_say_dialog_button_ok, composer)
                    val defaultPadding = b0_2.a
                    // The style takes only ColorPalette.primary, with 0L in the second colour
                    // slot, unlike the two-colour cancel styles of kinds 0 and 16.
                    val okButtonStyle = b0_2.a(ColorPalette.primary, 0L, 0L, composer, 14)
                    composer.R(-1961197343)
                    val changed = composer.f(innerOnAction)
                    var cached = composer.H()
                    if (changed || cached === composerEmpty) {
                        // Number 14 on SingletonDispatcher; kinds 0 and 2 to 4 use the same class
                        // with 9, 10, 22, 25 and 26.
                        cached = SingletonDispatcher(innerOnAction, 14)
                        composer.b0(cached)
                    }
                    val okButtonOnClick = cached as () -> Unit
                    composer.p(false)
                    ComposeUtils.StyledText(okButtonLabel, false, false, 0.0F, 0.0F, 0.0F, okButtonStyle, 0L, null, okButtonModifier, okButtonOnClick, null, null, composer, 0, 6, 13182)
                }
                return Unit
            }
            // Kind 2 is a top-bar icon button: g1_2.d gets the remembered handler and ScanIcons.
            // Kinds 3, 5, 19 and 28 have the same shape with another icon object and handler.
            2 -> {
                val topBarScope = p1 as r1_2
                composer = p2 as o_2
                restartFlags = (p3 as Number).toInt()
                if ((restartFlags and 17) == 16 && composer.y()) {
                    composer.L()
                } else {
                    composer.R(901552826)
                    val changed = composer.f(innerOnAction)
                    var cached = composer.H()
                    if (changed || cached === composerEmpty) {
                        cached = SingletonDispatcher(innerOnAction, 22)
                        composer.b0(cached)
                    }
                    val backOnClick = cached as () -> Unit
                    composer.p(false)
                    g1_2.d(backOnClick, null, false, null, ScanIcons, composer, 196608, 30)
                }
                return Unit
            }
            // Kind 3 is the same as kind 2 but uses PreviewHolder and SingletonDispatcher number
            // 25.
            3 -> {
                val topBarScope = p1 as r1_2
                composer = p2 as o_2
                restartFlags = (p3 as Number).toInt()
                if ((restartFlags and 17) == 16 && composer.y()) {
                    composer.L()
                } else {
                    composer.R(1095786615)
                    val changed = composer.f(innerOnAction)
                    var cached = composer.H()
                    if (changed || cached === composerEmpty) {
                        cached = SingletonDispatcher(innerOnAction, 25)
                        composer.b0(cached)
                    }
                    val backOnClick2 = cached as () -> Unit
                    composer.p(false)
                    g1_2.d(backOnClick2, null, false, null, PreviewHolder, composer, 196608, 30)
                }
                return Unit
            }
            // Kind 4 is the product_analyzing dialog: title, description and a single
            // default-styled button whose handler is SingletonDispatcher number 26.
            4 -> {
                val columnScope = p1 as y
                composer = p2 as o_2
                restartFlags = (p3 as Number).toInt()
                if ((restartFlags and 17) == 16 && composer.y()) {
                    composer.L()
                } else {
                    val title = s_2.Q(R.string.product_analyzing_dialog_title, composer)
                    val titleStyle = TextStyles.title
                    r5_2.b(title, null, 0L, 0L, null, null, 0L, null, g_2(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65022)
                    val description = a0_2.j(sharedModifier, 8f, composer, R.string.product_analyzing_dialog_description, composer)
                    val descriptionStyle = TextStyles.body
                    r5_2.b(description, null, 0L, 0L, null, null, 0L, null, g_2(3), 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0,
                            65022)
                    d1.c_2.a(f_2.j(sharedModifier, 20f), composer)
                    val button1Modifier = f_2.n(sharedModifier, 186f)
                    val button1Label = s_2.Q(R.string.product_analyzing_dialog_button, composer)
                    val button1Padding = androidx.compose.foundation.layout.a_2.a(0.0F, 0.0F, 3)
                    composer.R(-1416825144)
                    val changed = composer.f(innerOnAction)
                    var cached = composer.H()
                    if (changed || cached === composerEmpty) {
                        cached = SingletonDispatcher(innerOnAction, 26)
                        composer.b0(cached)
                    }
                    val button1OnClick2 = cached as () -> Unit
                    composer.p(false)
                    ComposeUtils.StyledText(button1Label, false, false, 0.0F, 0.0F, 0.0F, null, 0L, button1Padding, button1Modifier, button1OnClick2, null, null, composer,
                            805306368, 6, 12798)
                }
                return Unit
            }
            // Kind 5 is the top-bar button with CloseIconButtonStyle. Its handler is the first
            // here built from ClickCallbackInvoker (number 1); kinds 7 to 10 use the same class.
            5 -> {
                val topBarScope = p1 as r1_2
                composer = p2 as o_2
                restartFlags = (p3 as Number).toInt()
                if ((restartFlags and 17) == 16 && composer.y()) {
                    composer.L()
                } else {
                    composer.R(623728016)
                    val changed = composer.f(innerOnAction)
                    var cached = composer.H()
                    if (changed || cached === composerEmpty) {
                        cached = ClickCallbackInvoker(innerOnAction, 1)
                        composer.b0(cached)
                    }
                    val onDispatch = cached as () -> Unit
                    composer.p(false)
                    g1_2.d(onDispatch, null, false, null, CloseIconButtonStyle, composer, 196608, 30)
                }
                return Unit
            }
            // Kind 6 casts p1 to the lazy-list scope and draws UiComponents.TopBar titled
            // community_guidelines_toolbar_title. Its content is
            // ScreenContentLambda(innerOnAction, 10) passed through f2.e_2.c with a fixed key, not
            // through the R/H/b0 handler pattern.
            6 -> {
                val lazyScope = p1 as androidx.compose.foundation.lazy.a_2
                composer = p2 as o_2
                restartFlags = (p3 as Number).toInt()
                if ((restartFlags and 17) == 16 && composer.y()) {
                    composer.L()
                } else {
                    val title = s_2.Q(R.string.community_guidelines_toolbar_title, composer)
                    UiComponents.TopBar(title, 0L, false, false, false, f2.e_2.c(-265580916, ScreenContentLambda(innerOnAction, 10), composer), null, null, composer, 196608, 222)
                }
                return Unit
            }
            // Kind 7 is the skin_helper_new_chat dialog. Its layout matches kind 1 step for step;
            // only the strings and the handler (ClickCallbackInvoker number 10) differ.
            7 -> {
                val columnScope = p1 as y
                composer = p2 as o_2
                restartFlags = (p3 as Number).toInt()
                if ((restartFlags and 17) == 16 && composer.y()) {
                    composer.L()
                } else {
                    val title = s_2.Q(R.string.skin_helper_new_chat_title, composer)
                    val titleStyle = TextStyles.title
                    val bodyColor = ColorPalette.textColor
                    r5_2.b(title, f_2.d(sharedModifier, 1.0F), bodyColor, 0L, null, null, 0L, null, g_2(3), 0L, 0, false, 0, 0, null,
                            titleStyle, composer, 48, 0, 65016)
                    d1.c_2.a(f_2.e(sharedModifier, 8f), composer)
                    val description = s_2.Q(R.string.skin_helper_new_chat_description, composer)
                    val descriptionStyle = TextStyles.body
                    r5_2.b(description, f_2.d(sharedModifier, 1.0F), bodyColor, 0L, null, null, 0L, null, g_2(3), 0L, 0, false, 0, 0,
                            null, descriptionStyle, composer, 48, 0, 65016)
                    d1.c_2.a(f_2.j(sharedModifier, 20f), composer)
                    val okButtonModifier2 = f_2.n(sharedModifier, 186f)
                    val okButtonLabel2 = s_2.Q(R.string.skin_helper_new_chat_ok, composer)
                    val defaultPadding = b0_2.a
                    val okButtonStyle2 = b0_2.a(ColorPalette.primary, 0L, 0L, composer, 14)
                    composer.R(-317789687)
                    val changed = composer.f(innerOnAction)
                    var cached = composer.H()
                    if (changed || cached === composerEmpty) {
                        cached = ClickCallbackInvoker(innerOnAction, 10)
                        composer.b0(cached)
                    }
                    val okButtonOnClick2 = cached as () -> Unit
                    composer.p(false)
                    ComposeUtils.StyledText(okButtonLabel2, false, false, 0.0F, 0.0F, 0.0F, okButtonStyle2, 0L, null, okButtonModifier2, okButtonOnClick2, null, null, composer, 0, 6, 13182)
                }
                return Unit
            }
            // Kind 8 has no skip test and draws every time it is called. It shows the
            // mystery_product_guess_lets_play button with ColorPalette.secondary style and
            // ColorPalette.textColor, behind a padding modifier built with 16f.
            8 -> {
                val animatedScope = p1 as p_2
                composer = p2 as o_2
                restartFlags = (p3 as Number).toInt()
                val button3Modifier = androidx.compose.foundation.layout.a_2.j(sharedModifier, 16f, 0.0F, 2)
                val button3Label = s_2.Q(R.string.mystery_product_guess_lets_play_button, composer)
                val button3Padding = b0_2.a
                val button3Style = b0_2.a(ColorPalette.secondary, 0L, 0L, composer, 14)
                val button3TextColor = ColorPalette.textColor
                composer.R(1353894342)
                val changed = composer.f(innerOnAction)
                var cached = composer.H()
                if (changed || cached === composerEmpty) {
                    cached = ClickCallbackInvoker(innerOnAction, 12)
                    composer.b0(cached)
                }
                val button3OnClick = cached as () -> Unit
                composer.p(false)
                ComposeUtils.StyledText(button3Label, false, false, 0.0F, 0.0F, 0.0F, button3Style, button3TextColor, null, button3Modifier, button3OnClick, null, null, composer, 0, 6, 12926)
                return Unit
            }
            // Kind 9 is the submit_product_ingredients dialog: an illustration, a title, two
            // numbered descriptions and an OK button.
            9 -> {
                val columnScope = p1 as y
                composer = p2 as o_2
                restartFlags = (p3 as Number).toInt()
                // This branch reads its scope (columnScope.a below), so it first folds the scope's
                // state into the flags. If bits 2 and 4 are both clear, it adds 4 when
                // composer.f(columnScope) is true and 2 when false. Example: flags 0 becomes 4,
                // then 4 and 19 gives 4, which is not 18, so it draws.
                val flags = if ((restartFlags and 6) == 0) restartFlags or (if (composer.f(columnScope)) 4 else 2) else restartFlags
                // The skip test needs 18, which means the scope bit is 2 and bits 1 and 16 match
                // as in the 17/16 test above. For example, flags 16 with bit 2 added gives 18, so
                // with composer.y() true only composer.L() runs.
                if ((flags and 19) == 18 && composer.y()) {
                    composer.L()
                } else {
                    // The illustration's modifier starts from columnScope.a with 1.0F and false,
                    // and a_2.d then applies 1.9240507F.
                    val illustrationModifier = columnScope.a(sharedModifier, 1.0F, false)
                    val illustrationModifier2 = androidx.compose.foundation.layout.a_2.d(illustrationModifier, 1.9240507F)
                    SubmitProductViews.IngredientsIllustration(0, illustrationModifier2, composer)
                    val title = a0_2.j(sharedModifier, 16f, composer, R.string.submit_product_ingredients_dialog_title, composer)
                    TextBlocks.StyledText(null, title, TextStyles.title, 2, g_2(3), 0L, false, 0.0F, composer, 3072, 225)
                    d1.c_2.a(f_2.j(sharedModifier, 8f), composer)
                    // The two NumberedDescription calls pass 1 and 2 next to their strings, and
                    // spacers of 8f before and 4f between them.
                    SubmitProductViews.NumberedDescription(R.string.submit_product_ingredients_dialog_description_1, 1, composer, 48)
                    d1.c_2.a(f_2.j(sharedModifier, 4f), composer)
                    SubmitProductViews.NumberedDescription(R.string.submit_product_ingredients_dialog_description_2, 2, composer, 48)
                    d1.c_2.a(f_2.j(sharedModifier, 20f), composer)
                    val buttonModifier2 = f_2.n(sharedModifier, 186f)
                    val buttonLabel2 = s_2.Q(R.string.submit_product_ingredients_dialog_ok_button, composer)
                    val buttonPadding2 = androidx.compose.foundation.layout.a_2.a(0.0F, 0.0F, 3)
                    composer.R(-1544716337)
                    val changed = composer.f(innerOnAction)
                    var cached = composer.H()
                    if (changed || cached === composerEmpty) {
                        cached = ClickCallbackInvoker(innerOnAction, 22)
                        composer.b0(cached)
                    }
                    val buttonOnClick2 = cached as () -> Unit
                    composer.p(false)
                    ComposeUtils.StyledText(buttonLabel2, false, false, 0.0F, 0.0F, 0.0F, null, 0L, buttonPadding2, buttonModifier2, buttonOnClick2, null, null, composer,
                            805306368, 6, 12798)
                }
                return Unit
            }
            // Kind 10 is the barcode_recognition_not_found dialog. It uses the same flag steps as
            // kind 9, with sameBit in the place of the literal 2.
            10 -> {
                val columnScope = p1 as y
                composer = p2 as o_2
                restartFlags = (p3 as Number).toInt()
                val flags = if ((restartFlags and 6) == 0) restartFlags or (if (composer.f(columnScope)) 4 else sameBit) else restartFlags
                if ((flags and 19) == 18 && composer.y()) {
                    composer.L()
                } else {
                    val imageModifier = columnScope.a(sharedModifier, 1.0F, false)
                    // The image uses the same ic_not_found_error drawable, "NotFoundError"
                    // description and 1.1014493F value as kind 27. Kind 27 differs in its
                    // image_recognition strings and buttons.
                    val imageModifier2 = androidx.compose.foundation.layout.a_2.d(imageModifier, 1.1014493F)
                    e_2.f(d_2.d0(R.drawable.ic_not_found_error, composer, 0), "NotFoundError", imageModifier2, null, null, 0.0F, null, composer, 48, 120)
                    val title = a0_2.j(sharedModifier, 16f, composer, R.string.barcode_recognition_not_found_error_title, composer)
                    TextBlocks.StyledText(null, title, TextStyles.title, 2, g_2(3), 0L, false, 0.0F, composer, 3072, 225)
                    val description2 = a0_2.j(sharedModifier, 8f, composer, R.string.barcode_recognition_not_found_error_description, composer)
                    // Its description passes 4 where the title passes 2 in the same position. The
                    // other arguments match the title's.
                    TextBlocks.StyledText(null, description2, TextStyles.body, 4, g_2(3), 0L, false, 0.0F, composer, 3072, 225)
                    d1.c_2.a(f_2.j(sharedModifier, 20f), composer)
                    val button5Modifier = f_2.n(sharedModifier, 186f)
                    val button5Label = s_2.Q(R.string.barcode_recognition_not_found_error_add_button, composer)
                    val buttonSpacing = 4f
                    val button5Padding = androidx.compose.foundation.layout.a_2.a(0.0F, 0.0F, 3)
                    composer.R(-586450128)
                    val changed1 = composer.f(innerOnAction)
                    var cached1 = composer.H()
                    if (changed1 || cached1 === composerEmpty) {
                        cached1 = ClickCallbackInvoker(innerOnAction, 27)
                        composer.b0(cached1)
                    }
                    val button5OnClick = cached1 as () -> Unit
                    composer.p(false)
                    // Unlike the other buttons, this one passes buttonSpacing 4f and
                    // AddButtonIcon, with different trailing flag numbers.
                    ComposeUtils.StyledText(button5Label, false, false, buttonSpacing, 0.0F, 0.0F, null, 0L, button5Padding, button5Modifier, button5OnClick, AddButtonIcon, null, composer,
                            805330944, 390, 8686)
                    d1.c_2.a(f_2.j(sharedModifier, 8f), composer)
                    val button6Modifier = f_2.n(sharedModifier, 186f)
                    val button6Label = s_2.Q(R.string.barcode_recognition_not_found_error_another_button, composer)
                    val button6BgColor = ColorPalette.primary
                    val button6Padding = androidx.compose.foundation.layout.a_2.a(0.0F, 0.0F, 3)
                    val defaultPadding = b0_2.a
                    val button6Style = b0_2.a(ColorPalette.secondary, button6BgColor, 0L, composer, 12)
                    composer.R(-586424748)
                    val changed2 = composer.f(innerOnAction)
                    var cached2 = composer.H()
                    if (changed2 || cached2 === composerEmpty) {
                        // ClickCallbackInvoker numbers 27 and 28 tell the add button from the
                        // another button.
                        cached2 = ClickCallbackInvoker(innerOnAction, 28)
                        composer.b0(cached2)
                    }
                    val button6OnClick = cached2 as () -> Unit
                    composer.p(false)
                    ComposeUtils.StyledText(button6Label, false, false, 0.0F, 0.0F, 0.0F, button6Style, button6BgColor, button6Padding, button6Modifier, button6OnClick, null, null, composer,
                            805306368, 6, 12414)
                }
                return Unit
            }
            // Kind 11 has no skip test. It shows ScreenHost.ActionSnackBar with the
            // swipe_to_remove message and button text, wrapped as TextResourceSource values. Kind
            // 24 repeats this shape with review strings.
            11 -> {
                val animatedScope = p1 as p_2
                composer = p2 as o_2
                restartFlags = (p3 as Number).toInt()
                val swipeModifier = androidx.compose.foundation.layout.a_2.j(sharedModifier, 16f, 0.0F, 2)
                val swipeMessage = TextResourceSource(R.string.swipe_to_remove_message)
                val swipeButton = TextResourceSource(R.string.swipe_to_remove_button)
                composer.R(-1565199828)
                val changed = composer.f(innerOnAction)
                var cached = composer.H()
                if (changed || cached === composerEmpty) {
                    // The snack-bar handler is HitTestNode number 2. Kinds 14 to 16 and 18 use the
                    // same class with other numbers.
                    cached = HitTestNode(innerOnAction, 2)
                    composer.b0(cached)
                }
                val swipeOnClick = cached as () -> Unit
                composer.p(false)
                ScreenHost.ActionSnackBar(swipeModifier, swipeButton, swipeMessage, 0L, null, 0L, null, swipeOnClick, composer, 6)
                return Unit
            }
            // Kind 12 hands innerOnAction straight to ComposeUtils.ActionPanel. It builds no
            // remembered handler and has no skip test, so every call passes the current onAction.
            12 -> {
                val animatedScope = p1 as p_2
                composer = p2 as o_2
                restartFlags = (p3 as Number).toInt()
                ComposeUtils.ActionPanel(innerOnAction, composer, 0)
                return Unit
            }
            // Kind 13 is three dropdown entries, called in this order. Each gets its own string,
            // drawable and menu object (GuidelinesMenu, AddPostMenu, MyCommentsMenu) and the same
            // onAction.
            13 -> {
                val columnScope = p1 as y
                composer = p2 as o_2
                restartFlags = (p3 as Number).toInt()
                if ((restartFlags and 17) == 16 && composer.y()) {
                    composer.L()
                } else {
                    MenuItems.DropdownItem(R.string.community_dots_guidelines_menu_title, R.drawable.ic_guidelines_menu, GuidelinesMenu, onAction, composer, 384)
                    MenuItems.DropdownItem(R.string.community_dots_add_post_menu_title, R.drawable.ic_add_post_menu, AddPostMenu, onAction, composer, 384)
                    MenuItems.DropdownItem(R.string.community_dots_my_comments_menu_title, R.drawable.ic_my_comments_menu, MyCommentsMenu, onAction, composer, 384)
                }
                return Unit
            }
            // Kind 14 is an info icon made clickable with an interaction source, an indication and
            // a HitTestNode handler, tinted ColorPalette.primary. It has no skip test.
            14 -> {
                val animatedScope = p1 as p_2
                composer = p2 as o_2
                restartFlags = (p3 as Number).toInt()
                val infoModifier = d_2.C(sharedModifier, k1.e_2.a)
                composer.R(-1775270229)
                // The interaction source is the value composer.H() returns unless that is the
                // sentinel, in which case it comes from o0_2.h(composer). Unlike the handler slot,
                // this check does not depend on onAction.
                var cachedSource = composer.H()
                if (cachedSource === composerEmpty) {
                    cachedSource = o0_2.h(composer)
                }
                val interactionSource = cachedSource as c1.l_2
                composer.p(false)
                val indication = p3_2.b(7, 0.0F)
                composer.R(-1775266237)
                val changed = composer.f(innerOnAction)
                var cached = composer.H()
                if (changed || cached === composerEmpty) {
                    cached = HitTestNode(innerOnAction, 9)
                    composer.b0(cached)
                }
                val infoOnClick = cached as () -> Unit
                composer.p(false)
                // c_2.b gets the modifier, the interaction source, the indication from p3_2.b(7,
                // 0.0F), false, null and the handler, with 28 as its last argument.
                val clickableModifier = androidx.compose.foundation.c_2.b(infoModifier, interactionSource, indication, false, null, infoOnClick, 28)
                s1.j1_2.a(d_2.d0(R.drawable.ic_info, composer, 0), "Uv Index Information Icon", clickableModifier, ColorPalette.primary, composer, 48, 0)
                return Unit
            }
            // Kind 15 is the submit_product_front_of_product dialog: an image, a title, a
            // description and an OK button with PrefixIconHolder as its last content argument.
            15 -> {
                val columnScope = p1 as y
                composer = p2 as o_2
                restartFlags = (p3 as Number).toInt()
                if ((restartFlags and 17) == 16 && composer.y()) {
                    composer.L()
                } else {
                    e_2.f(d_2.d0(2131230945, composer, 0), "Front of product Image", null, null, null, 0.0F, null, composer, 48, 124)
                    val title = a0_2.j(sharedModifier, 16f, composer, R.string.submit_product_front_of_product_dialog_title, composer)
                    // The title passes null where the other dialogs pass g_2(3), and 65534 as its
                    // last number.
                    r5_2.b(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.title, composer, 0, 0, 65534)
                    val description = a0_2.j(sharedModifier, 8f, composer, R.string.submit_product_front_of_product_dialog_description, composer)
                    val descriptionStyle = TextStyles.body
                    r5_2.b(description, null, 0L, 0L, null, null, 0L, null, g_2(3), 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0,
                            0, 65022)
                    // The button label is built through a0_2.j with 20f, the same call the
                    // descriptions use with 8f.
                    val button7Label = a0_2.j(sharedModifier, 20f, composer, R.string.submit_product_front_of_product_dialog_ok_button, composer)
                    val button7Modifier = androidx.compose.foundation.layout.a_2.j(sharedModifier, 59f, 0.0F, 2)
                    composer.R(-1491937058)
                    val changed = composer.f(innerOnAction)
                    var cached = composer.H()
                    if (changed || cached === composerEmpty) {
                        cached = HitTestNode(innerOnAction, 12)
                        composer.b0(cached)
                    }
                    val button7OnClick = cached as () -> Unit
                    composer.p(false)
                    ComposeUtils.StyledText(button7Label, false, false, 0.0F, 0.0F, 0.0F, null, 0L, null, button7Modifier, button7OnClick, null, PrefixIconHolder, composer, 0,
                            3078, 5118)
                }
                return Unit
            }
            // Kind 16 is the submit_product_quit dialog with yes and no buttons. Its layout
            // matches kind 0, and HitTestNode numbers 17 and 18 tell the two handlers apart.
            16 -> {
                val columnScope = p1 as y
                composer = p2 as o_2
                restartFlags = (p3 as Number).toInt()
                if ((restartFlags and 17) == 16 && composer.y()) {
                    composer.L()
                } else {
                    val title = s_2.Q(R.string.submit_product_quit_dialog_title, composer)
                    val titleStyle = TextStyles.title
                    r5_2.b(title, null, 0L, 0L, null, null, 0L, null, g_2(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65022)
                    val description = a0_2.j(sharedModifier, 8f, composer, R.string.submit_product_quit_dialog_description, composer)
                    val descriptionStyle = TextStyles.body
                    r5_2.b(description, null, 0L, 0L, null, null, 0L, null, g_2(3), 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0,
                            0, 65022)
                    d1.c_2.a(f_2.j(sharedModifier, 20f), composer)
                    val button8Modifier = f_2.n(sharedModifier, 186f)
                    val button8Label = s_2.Q(R.string.submit_product_quit_dialog_yes_button, composer)
                    val button8Padding = androidx.compose.foundation.layout.a_2.a(0.0F, 0.0F, 3)
                    composer.R(27046101)
                    val changed1 = composer.f(innerOnAction)
                    var cached1 = composer.H()
                    if (changed1 || cached1 === composerEmpty) {
                        cached1 = HitTestNode(innerOnAction, 17)
                        composer.b0(cached1)
                    }
                    val button8OnClick = cached1 as () -> Unit
                    composer.p(false)
                    ComposeUtils.StyledText(button8Label, false, false, 0.0F, 0.0F, 0.0F, null, 0L, button8Padding, button8Modifier, button8OnClick, null, null, composer,
                            805306368, 6, 12798)
                    d1.c_2.a(f_2.j(sharedModifier, 8f), composer)
                    val button9Modifier = f_2.n(sharedModifier, 186f)
                    val button9Label = s_2.Q(R.string.submit_product_quit_dialog_no_button, composer)
                    val button9BgColor = ColorPalette.primary
                    val button9Padding = androidx.compose.foundation.layout.a_2.a(0.0F, 0.0F, 3)
                    val defaultPadding = b0_2.a
                    val button9Style = b0_2.a(ColorPalette.secondary, button9BgColor, 0L, composer, 12)
                    composer.R(27067284)
                    val changed2 = composer.f(innerOnAction)
                    var cached2 = composer.H()
                    if (changed2 || cached2 === composerEmpty) {
                        cached2 = HitTestNode(innerOnAction, 18)
                        composer.b0(cached2)
                    }
                    val button9OnClick = cached2 as () -> Unit
                    composer.p(false)
                    ComposeUtils.StyledText(button9Label, false, false, 0.0F, 0.0F, 0.0F, button9Style, button9BgColor, button9Padding, button9Modifier, button9OnClick, null,
                            null, composer, 805306368, 6, 12414)
                }
                return Unit
            }
            // Kinds 17 to 28 hand all three arguments to one private method each. Those methods
            // read onAction and x1.l_2.a directly but follow the same skip and handler steps as
            // above.
            17 -> {
                return stickyHeaderContent(p1, p2, p3)
            }
            18 -> {
                return hairNotFilledDialog(p1, p2, p3)
            }
            19 -> {
                return topAppBarBackButton(p1, p2, p3)
            }
            20 -> {
                return visibilityContent(p1, p2, p3)
            }
            21 -> {
                return cameraPermissionDialog(p1, p2, p3)
            }
            22 -> {
                return mysteryLeaveDialog(p1, p2, p3)
            }
            23 -> {
                return navigatorContent(p1, p2, p3)
            }
            24 -> {
                return reviewRemoveSnackBar(p1, p2, p3)
            }
            25 -> {
                return productRatingDialog(p1, p2, p3)
            }
            26 -> {
                return showMoreButton(p1, p2, p3)
            }
            27 -> {
                return notFoundErrorDialog(p1, p2, p3)
            }
            28 -> {
                return topAppBarCloseButton(p1, p2, p3)
            }
            else -> {
                // The fallback covers every kind not listed. p1 must be the lazy-list scope, and
                // it draws SubmitProductViews.ItemButton with an ItemSelectedAction number 6
                // handler.
                val lazyScope = p1 as androidx.compose.foundation.lazy.a_2
                composer = p2 as o_2
                restartFlags = (p3 as Number).toInt()
                if ((restartFlags and 17) == 16 && composer.y()) {
                    composer.L()
                } else {
                    val itemModifier = androidx.compose.foundation.layout.a_2.j(sharedModifier, 16f, 0.0F, 2)
                    composer.R(1366347069)
                    val changed = composer.f(innerOnAction)
                    var cached = composer.H()
                    if (changed || cached === composerEmpty) {
                        cached = ItemSelectedAction(innerOnAction, 6)
                        composer.b0(cached)
                    }
                    val itemOnClick = cached as () -> Unit
                    composer.p(false)
                    SubmitProductViews.ItemButton(itemModifier, itemOnClick, composer, 6, 0)
                }
                return Unit
            }
        }
    }

    /**
     * Kind 17 gives onAction to SectionHeader.StickyHeader unwrapped, guarded only by the 17/16
     * skip test.
     */
    private fun stickyHeaderContent(scope: Any?, rawComposer: Any?, rawFlags: Any?): Any? {
        val lazyScope = scope as androidx.compose.foundation.lazy.a_2
        val composer = rawComposer as o_2
        val flags = (rawFlags as Number).toInt()
        if ((flags and 17) == 16 && composer.y()) {
            composer.L()
        } else {
            SectionHeader.StickyHeader(onAction, composer, 0)
        }
        return Unit
    }

    /**
     * Kind 18 is the product_skin_hair_not_filled_profile dialog. It folds its column scope into
     * the flags as kind 9 does, because the illustration's modifier reads columnScope.a.
     */
    private fun hairNotFilledDialog(scope: Any?, rawComposer: Any?, rawFlags: Any?): Any? {
        val columnScope = scope as y
        val composer = rawComposer as o_2
        var flags = (rawFlags as Number).toInt()
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.f(columnScope)) 4 else 2)
        }
        if ((flags and 19) == 18 && composer.y()) {
            composer.L()
        } else {
            val modifier1 = columnScope.a(n_2.a, 1.0F, false)
            val modifier2 = androidx.compose.foundation.layout.a_2.d(modifier1, 1.3818182F)
            DialogIllustrations.ProfileIllustration(0, modifier2, composer)
            val title = a0_2.j(n_2.a, 16f, composer, R.string.product_skin_hair_not_filled_profile_title, composer)
            val titleStyle = TextStyles.title
            TextBlocks.StyledText(null, title, titleStyle, 2, g_2(3), 0L, false, 0.0F, composer, 3072, 225)
            val description = a0_2.j(n_2.a, 8f, composer, R.string.product_skin_hair_not_filled_profile_description, composer)
            val descriptionStyle = TextStyles.body
            TextBlocks.StyledText(null, description, descriptionStyle, 2, g_2(3), 0L, false, 0.0F, composer, 3072, 225)
            d1.c_2.a(f_2.j(n_2.a, 20f), composer)
            val button1Modifier = f_2.n(n_2.a, 186f)
            val button1Label = s_2.Q(R.string.product_skin_hair_not_filled_profile_ok_button, composer)
            val button1Padding = androidx.compose.foundation.layout.a_2.a(0.0F, 0.0F, 3)
            composer.R(-1886843648)
            val changed1 = composer.f(onAction)
            var cached1 = composer.H()
            if (changed1 || cached1 === x1.l_2.a) {
                // HitTestNode numbers 27 and 28 here. The same class serves kinds 11 and 14 to 16
                // with other numbers.
                cached1 = HitTestNode(onAction, 27)
                composer.b0(cached1)
            }
            val button1OnClick = cached1 as () -> Unit
            composer.p(false)
            ComposeUtils.StyledText(button1Label, false, false, 0.0F, 0.0F, 0.0F, null, 0L, button1Padding, button1Modifier, button1OnClick, null, null, composer, 805306368, 6, 12798)
            d1.c_2.a(f_2.j(n_2.a, 8f), composer)
            val button2Modifier = f_2.n(n_2.a, 186f)
            val button2Label = s_2.Q(R.string.product_skin_hair_not_filled_profile_cancel_button, composer)
            val button2BgColor = ColorPalette.primary
            val button2Padding = androidx.compose.foundation.layout.a_2.a(0.0F, 0.0F, 3)
            val defaultPadding = b0_2.a
            val button2Style = b0_2.a(ColorPalette.secondary, button2BgColor, 0L, composer, 12)
            composer.R(-1886822460)
            val changed2 = composer.f(onAction)
            var cached2 = composer.H()
            if (changed2 || cached2 === x1.l_2.a) {
                cached2 = HitTestNode(onAction, 28)
                composer.b0(cached2)
            }
            val button2OnClick = cached2 as () -> Unit
            composer.p(false)
            ComposeUtils.StyledText(button2Label, false, false, 0.0F, 0.0F, 0.0F, button2Style, button2BgColor, button2Padding, button2Modifier, button2OnClick, null, null, composer, 805306368, 6, 12414)
        }
        return Unit
    }

    /**
     * Kind 19 is a top-bar button with IconLambdas; its handler is ScreenSelector number 2.
     */
    private fun topAppBarBackButton(scope: Any?, rawComposer: Any?, rawFlags: Any?): Any? {
        val topBarScope = scope as r1_2
        val composer = rawComposer as o_2
        val flags = (rawFlags as Number).toInt()
        if ((flags and 17) == 16 && composer.y()) {
            composer.L()
        } else {
            composer.R(-1286886728)
            val changed = composer.f(onAction)
            var cached = composer.H()
            if (changed || cached === x1.l_2.a) {
                cached = ScreenSelector(onAction, 2)
                composer.b0(cached)
            }
            val onClick = cached as () -> Unit
            composer.p(false)
            g1_2.d(onClick, null, false, null, IconLambdas, composer, 196608, 30)
        }
        return Unit
    }

    /**
     * Kind 20 reads the flags without using them, has no skip test and draws AppUtilsAlias.Content
     * with onAction on every call.
     */
    private fun visibilityContent(scope: Any?, rawComposer: Any?, rawFlags: Any?): Any? {
        val animatedScope = scope as p_2
        val composer = rawComposer as o_2
        (rawFlags as Number).toInt()
        AppUtilsAlias.Content(onAction, composer, 0)
        return Unit
    }

    /**
     * Kind 21 is the camera_settings_access_permission dialog. Its layout matches kind 0, with
     * ScreenSelector numbers 12 and 13 for OK and cancel.
     */
    private fun cameraPermissionDialog(scope: Any?, rawComposer: Any?, rawFlags: Any?): Any? {
        val columnScope = scope as y
        val composer = rawComposer as o_2
        val flags = (rawFlags as Number).toInt()
        if ((flags and 17) == 16 && composer.y()) {
            composer.L()
        } else {
            val title = s_2.Q(R.string.camera_settings_access_permission_title, composer)
            val titleStyle = TextStyles.title
            r5_2.b(title, null, 0L, 0L, null, null, 0L, null, g_2(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65022)
            val description = a0_2.j(n_2.a, 8f, composer, R.string.camera_settings_access_permission_description, composer)
            val descriptionStyle = TextStyles.body
            r5_2.b(description, null, 0L, 0L, null, null, 0L, null, g_2(3), 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 65022)
            d1.c_2.a(f_2.j(n_2.a, 20f), composer)
            val button1Modifier = f_2.n(n_2.a, 186f)
            val button1Label = s_2.Q(R.string.camera_settings_access_permission_button_ok, composer)
            val button1Padding = androidx.compose.foundation.layout.a_2.a(0.0F, 0.0F, 3)
            composer.R(1704375985)
            val changed1 = composer.f(onAction)
            var cached1 = composer.H()
            if (changed1 || cached1 === x1.l_2.a) {
                cached1 = ScreenSelector(onAction, 12)
                composer.b0(cached1)
            }
            val button1OnClick = cached1 as () -> Unit
            composer.p(false)
            ComposeUtils.StyledText(button1Label, false, false, 0.0F, 0.0F, 0.0F, null, 0L, button1Padding, button1Modifier, button1OnClick, null, null, composer, 805306368, 6, 12798)
            d1.c_2.a(f_2.j(n_2.a, 8f), composer)
            val button2Modifier = f_2.n(n_2.a, 186f)
            val button2Label = s_2.Q(R.string.camera_settings_access_permission_button_cancel, composer)
            val button2BgColor = ColorPalette.primary
            val button2Padding = androidx.compose.foundation.layout.a_2.a(0.0F, 0.0F, 3)
            val defaultPadding = b0_2.a
            val button2Style = b0_2.a(ColorPalette.secondary, button2BgColor, 0L, composer, 12)
            composer.R(1704396523)
            val changed2 = composer.f(onAction)
            var cached2 = composer.H()
            if (changed2 || cached2 === x1.l_2.a) {
                cached2 = ScreenSelector(onAction, 13)
                composer.b0(cached2)
            }
            val button2OnClick = cached2 as () -> Unit
            composer.p(false)
            ComposeUtils.StyledText(button2Label, false, false, 0.0F, 0.0F, 0.0F, button2Style, button2BgColor, button2Padding, button2Modifier, button2OnClick, null, null, composer, 805306368, 6, 12414)
        }
        return Unit
    }

    /**
     * Kind 22 is the mystery_product_game_leave dialog. Its layout matches kind 0, with
     * ScreenSelector numbers 23 and 24 for yes and no.
     */
    private fun mysteryLeaveDialog(scope: Any?, rawComposer: Any?, rawFlags: Any?): Any? {
        val columnScope = scope as y
        val composer = rawComposer as o_2
        val flags = (rawFlags as Number).toInt()
        if ((flags and 17) == 16 && composer.y()) {
            composer.L()
        } else {
            val title = s_2.Q(R.string.mystery_product_game_leave_title, composer)
            val titleStyle = TextStyles.title
            r5_2.b(title, null, 0L, 0L, null, null, 0L, null, g_2(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65022)
            val description = a0_2.j(n_2.a, 8f, composer, R.string.mystery_product_game_leave_description, composer)
            val descriptionStyle = TextStyles.body
            r5_2.b(description, null, 0L, 0L, null, null, 0L, null, g_2(3), 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 65022)
            d1.c_2.a(f_2.j(n_2.a, 20f), composer)
            val button1Modifier = f_2.n(n_2.a, 186f)
            val button1Label = s_2.Q(R.string.mystery_product_game_leave_button_yes, composer)
            val button1Padding = androidx.compose.foundation.layout.a_2.a(0.0F, 0.0F, 3)
            composer.R(1381537896)
            val changed1 = composer.f(onAction)
            var cached1 = composer.H()
            if (changed1 || cached1 === x1.l_2.a) {
                cached1 = ScreenSelector(onAction, 23)
                composer.b0(cached1)
            }
            val button1OnClick = cached1 as () -> Unit
            composer.p(false)
            ComposeUtils.StyledText(button1Label, false, false, 0.0F, 0.0F, 0.0F, null, 0L, button1Padding, button1Modifier, button1OnClick, null, null, composer, 805306368, 6, 12798)
            d1.c_2.a(f_2.j(n_2.a, 8f), composer)
            val button2Modifier = f_2.n(n_2.a, 186f)
            val button2Label = s_2.Q(R.string.mystery_product_game_leave_button_no, composer)
            val button2BgColor = ColorPalette.primary
            val button2Padding = androidx.compose.foundation.layout.a_2.a(0.0F, 0.0F, 3)
            val defaultPadding = b0_2.a
            val button2Style = b0_2.a(ColorPalette.secondary, button2BgColor, 0L, composer, 12)
            composer.R(1381558503)
            val changed2 = composer.f(onAction)
            var cached2 = composer.H()
            if (changed2 || cached2 === x1.l_2.a) {
                cached2 = ScreenSelector(onAction, 24)
                composer.b0(cached2)
            }
            val button2OnClick = cached2 as () -> Unit
            composer.p(false)
            ComposeUtils.StyledText(button2Label, false, false, 0.0F, 0.0F, 0.0F, button2Style, button2BgColor, button2Padding, button2Modifier, button2OnClick, null, null, composer, 805306368, 6, 12414)
        }
        return Unit
    }

    /**
     * Kind 23 takes p1 as w8.c_2 and passes it both to onAction and to
     * ScreenHost.TransitionNavigator.
     */
    private fun navigatorContent(scope: Any?, rawComposer: Any?, rawFlags: Any?): Any? {
        val navigator = scope as w8.c_2
        val composer = rawComposer as o_2
        var flags = (rawFlags as Number).toInt()
        if ((flags and 6) == 0) {
            // Bit 8 of the incoming flags chooses composer.h over composer.f for the check of
            // navigator, and the result sets 4 or 2. Example: flags 0 gives composer.f(navigator),
            // and a true result makes flags 4.
            flags = flags or (if ((flags and 8) == 0) composer.f(navigator) else composer.h(navigator)).let { if (it) 4 else 2 }
        }
        if ((flags and 19) == 18 && composer.y()) {
            composer.L()
        } else {
            // onAction runs during composition, before the navigator is drawn, on every pass that
            // is not skipped. It therefore runs again on each such recomposition.
            onAction(navigator)
            // The flag word passed on is 0xc08 plus the caller's low bits. Example: flags 4 gives
            // 4 and 14 = 4, so 0xc08 or 4 = 0xc0c.
            ScreenHost.TransitionNavigator(navigator, TransitionSpecs(0), null, true, null, composer, 0xc08 or (flags and 14))
        }
        return Unit
    }

    /**
     * Kind 24 has no skip test. It shows the user_review_remove snack bar, shaped like kind 11,
     * with handler NavigationEventAction number 9.
     */
    private fun reviewRemoveSnackBar(scope: Any?, rawComposer: Any?, rawFlags: Any?): Any? {
        val animatedScope = scope as p_2
        val composer = rawComposer as o_2
        (rawFlags as Number).toInt()
        val snackBarModifier = androidx.compose.foundation.layout.a_2.j(n_2.a, 16f, 0.0F, 2)
        val message = TextResourceSource(R.string.user_review_remove_snack_bar_message)
        val actionLabel = TextResourceSource(R.string.user_review_remove_snack_bar_button)
        composer.R(1044153559)
        val changed = composer.f(onAction)
        var cached = composer.H()
        if (changed || cached === x1.l_2.a) {
            cached = NavigationEventAction(onAction, 9)
            composer.b0(cached)
        }
        val onClick = cached as () -> Unit
        composer.p(false)
        ScreenHost.ActionSnackBar(snackBarModifier, actionLabel, message, 0L, null, 0L, null, onClick, composer, 6)
        return Unit
    }

    /**
     * Kind 25 is the product_rating dialog. Its layout matches kind 0, with NavigationEventAction
     * numbers 12 and 13 for yes and no.
     */
    private fun productRatingDialog(scope: Any?, rawComposer: Any?, rawFlags: Any?): Any? {
        val columnScope = scope as y
        val composer = rawComposer as o_2
        val flags = (rawFlags as Number).toInt()
        if ((flags and 17) == 16 && composer.y()) {
            composer.L()
        } else {
            val title = s_2.Q(R.string.product_rating_dialog_title, composer)
            val titleStyle = TextStyles.title
            r5_2.b(title, null, 0L, 0L, null, null, 0L, null, g_2(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65022)
            val description = a0_2.j(n_2.a, 8f, composer, R.string.product_rating_dialog_description, composer)
            val descriptionStyle = TextStyles.body
            r5_2.b(description, null, 0L, 0L, null, null, 0L, null, g_2(3), 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 65022)
            d1.c_2.a(f_2.j(n_2.a, 20f), composer)
            val button1Modifier = f_2.n(n_2.a, 186f)
            val button1Label = s_2.Q(R.string.product_rating_dialog_button_yes, composer)
            val button1Padding = androidx.compose.foundation.layout.a_2.a(0.0F, 0.0F, 3)
            composer.R(-345774715)
            val changed1 = composer.f(onAction)
            var cached1 = composer.H()
            if (changed1 || cached1 === x1.l_2.a) {
                cached1 = NavigationEventAction(onAction, 12)
                composer.b0(cached1)
            }
            val button1OnClick = cached1 as () -> Unit
            composer.p(false)
            ComposeUtils.StyledText(button1Label, false, false, 0.0F, 0.0F, 0.0F, null, 0L, button1Padding, button1Modifier, button1OnClick, null, null, composer, 805306368, 6, 12798)
            d1.c_2.a(f_2.j(n_2.a, 8f), composer)
            val button2Modifier = f_2.n(n_2.a, 186f)
            val button2Label = s_2.Q(R.string.product_rating_dialog_button_no, composer)
            val button2BgColor = ColorPalette.primary
            val button2Padding = androidx.compose.foundation.layout.a_2.a(0.0F, 0.0F, 3)
            val defaultPadding = b0_2.a
            val button2Style = b0_2.a(ColorPalette.secondary, button2BgColor, 0L, composer, 12)
            composer.R(-345754140)
            val changed2 = composer.f(onAction)
            var cached2 = composer.H()
            if (changed2 || cached2 === x1.l_2.a) {
                cached2 = NavigationEventAction(onAction, 13)
                composer.b0(cached2)
            }
            val button2OnClick = cached2 as () -> Unit
            composer.p(false)
            ComposeUtils.StyledText(button2Label, false, false, 0.0F, 0.0F, 0.0F, button2Style, button2BgColor, button2Padding, button2Modifier, button2OnClick, null, null, composer, 805306368, 6, 12414)
        }
        return Unit
    }

    /**
     * Kind 26 has no skip test. It draws ComposeUtils.ActionButton with the
     * product_hair_match_ingredient_show_more label, ColorPalette.highlight style and an
     * f_2.d(n_2.a, 1.0F) modifier. Its handler is NavigationEventAction number 14.
     */
    private fun showMoreButton(scope: Any?, rawComposer: Any?, rawFlags: Any?): Any? {
        val animatedScope = scope as p_2
        val composer = rawComposer as o_2
        (rawFlags as Number).toInt()
        val buttonLabel = s_2.Q(R.string.product_hair_match_ingredient_show_more_button, composer)
        val buttonPadding = b0_2.a
        val buttonStyle = b0_2.a(ColorPalette.highlight, 0L, 0L, composer, 14)
        val buttonModifier = f_2.d(n_2.a, 1.0F)
        composer.R(1287903779)
        val changed = composer.f(onAction)
        var cached = composer.H()
        if (changed || cached === x1.l_2.a) {
            cached = NavigationEventAction(onAction, 14)
            composer.b0(cached)
        }
        val onClick = cached as () -> Unit
        composer.p(false)
        ComposeUtils.ActionButton(buttonModifier, buttonLabel, false, 0.0F, buttonStyle, 0L, null, onClick, null, null, composer, 6, 0, 1756)
        return Unit
    }

    /**
     * Kind 27 is the image_recognition_not_found dialog. It uses the same scope-folding flag steps
     * as kinds 9, 10 and 18.
     */
    private fun notFoundErrorDialog(scope: Any?, rawComposer: Any?, rawFlags: Any?): Any? {
        val columnScope = scope as y
        val composer = rawComposer as o_2
        var flags = (rawFlags as Number).toInt()
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.f(columnScope)) 4 else 2)
        }
        if ((flags and 19) == 18 && composer.y()) {
            composer.L()
        } else {
            val modifier1 = columnScope.a(n_2.a, 1.0F, false)
            val modifier2 = androidx.compose.foundation.layout.a_2.d(modifier1, 1.1014493F)
            e_2.f(d_2.d0(R.drawable.ic_not_found_error, composer, 0), "NotFoundError", modifier2, null, null, 0.0F, null, composer, 48, 120)
            val title = a0_2.j(n_2.a, 16f, composer, R.string.image_recognition_not_found_error_title, composer)
            val titleStyle = TextStyles.title
            // Its texts pass 0 and the trailing numbers 0 and 233, where kinds 9, 10 and 18 pass 2
            // or 4 and 3072 and 225.
            TextBlocks.StyledText(null, title, titleStyle, 0, g_2(3), 0L, false, 0.0F, composer, 0, 233)
            val description = a0_2.j(n_2.a, 8f, composer, R.string.image_recognition_not_found_error_description, composer)
            val descriptionStyle = TextStyles.body
            TextBlocks.StyledText(null, description, descriptionStyle, 0, g_2(3), 0L, false, 0.0F, composer, 0, 233)
            d1.c_2.a(f_2.j(n_2.a, 20f), composer)
            val button1Modifier = f_2.n(n_2.a, 186f)
            val button1Label = s_2.Q(R.string.image_recognition_not_found_error_barcode_button, composer)
            val button1Padding = androidx.compose.foundation.layout.a_2.a(0.0F, 0.0F, 3)
            val defaultPadding = b0_2.a
            // Here the first button gets the styled look, built from ColorPalette.accent, and the
            // second keeps the default. This is the reverse of the yes/no dialogs.
            val button1Style = b0_2.a(ColorPalette.accent, 0L, 0L, composer, 14)
            composer.R(617487635)
            val changed1 = composer.f(onAction)
            var cached1 = composer.H()
            if (changed1 || cached1 === x1.l_2.a) {
                // NavigationEventAction numbers 21 and 22 tell the barcode button from the manual
                // button.
                cached1 = NavigationEventAction(onAction, 21)
                composer.b0(cached1)
            }
            val button1OnClick = cached1 as () -> Unit
            composer.p(false)
            ComposeUtils.StyledText(button1Label, false, false, 0.0F, 0.0F, 0.0F, button1Style, 0L, button1Padding, button1Modifier, button1OnClick, null, null, composer, 805306368, 6, 12670)
            d1.c_2.a(f_2.j(n_2.a, 8f), composer)
            val button2Modifier = f_2.n(n_2.a, 186f)
            val button2Label = s_2.Q(R.string.image_recognition_not_found_error_manual_button, composer)
            val button2Padding = androidx.compose.foundation.layout.a_2.a(0.0F, 0.0F, 3)
            composer.R(617501426)
            val changed2 = composer.f(onAction)
            var cached2 = composer.H()
            if (changed2 || cached2 === x1.l_2.a) {
                cached2 = NavigationEventAction(onAction, 22)
                composer.b0(cached2)
            }
            val button2OnClick = cached2 as () -> Unit
            composer.p(false)
            ComposeUtils.StyledText(button2Label, false, false, 0.0F, 0.0F, 0.0F, null, 0L, button2Padding, button2Modifier, button2OnClick, null, null, composer, 805306368, 6, 12798)
        }
        return Unit
    }

    /**
     * Kind 28 is a top-bar button with CloseIconCache; its handler is ItemSelectedAction number 0,
     * while the fallback uses the same class with 6.
     */
    private fun topAppBarCloseButton(scope: Any?, rawComposer: Any?, rawFlags: Any?): Any? {
        val topBarScope = scope as r1_2
        val composer = rawComposer as o_2
        val flags = (rawFlags as Number).toInt()
        if ((flags and 17) == 16 && composer.y()) {
            composer.L()
        } else {
            composer.R(-473102545)
            val changed = composer.f(onAction)
            var cached = composer.H()
            if (changed || cached === x1.l_2.a) {
                cached = ItemSelectedAction(onAction, 0)
                composer.b0(cached)
            }
            val onClick = cached as () -> Unit
            composer.p(false)
            g1_2.d(onClick, null, false, null, CloseIconCache, composer, 196608, 30)
        }
        return Unit
    }
}
