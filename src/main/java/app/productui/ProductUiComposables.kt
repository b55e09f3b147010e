/*
 * Draws parts of the product screen, the UV location prompt, a web view and a back-press handler
 * as functions that take the composer and a changed bit set directly. Each function packs every
 * parameter into a three-bit slot of a dirty value (0xe, 0x70, 0x380, 0x1c00, 0xe000), then either
 * calls composer.L() or runs its body. Lambdas and state objects are kept in slots read with
 * composer.H() and written with composer.b0(), and they are rebuilt when a key parameter's slot
 * shows a change. Parents shift their dirty bits into a child's slot order before calling it.
 */
@file:OptIn(androidx.constraintlayout.compose.ExperimentalMotionApi::class)

package app.productui

import ga0.c
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.os.CancellationSignal
import android.util.Log
import android.view.View

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbaaj
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbpb

import app.data.DaoTask
import app.data.DeleteAllCallable
import app.data.DeleteReviewsCallable
import app.data.KeyDeleteCallable
import app.data.ReviewDao
import app.data.ReviewQueryCallable
import app.review.model.UserReviewEntity
import app.review.model.UserReviewOwnershipEntity
import app.review.model.UserReviewProductMetricsEntity

import app.chat.list.UiHelpers
import app.constraints.HeaderConstraints
import app.animation2.ContentLambda
import app.content.IngredientGroupContentLambda
import app.content.StateContentLambda
import app.content.WebViewFactoryLambda
import app.device.DeviceLocals
import app.device.DeviceSizeType
import app.events.EventLambda
import app.favorite.FavoriteIconLambda
import app.ingredient.risk.ProductAboutGroupOfIngredientsUi
import app.ingredients.IngredientHeaderContent
import location2.LocationPlaceUi
import app.model.DalmeZoScoreUi
import app.permission.PermissionContentLambda
import app.preview.ColorPalette
import app.preview.TextStyles
import app.product.header.ProductHeaderContent
import app.product.screen.ProductScreenState
import app.dalmezo.FavoriteStateUi
import app.review3.ReviewState
import app.sheet.ProductSheetState
import app.sheets.SheetContentLambda
import app.text2.TextSource
import app.topbar.BackEventLambda
import app.ui.action.ActionsUi
import app.ui.components.CommonComponents
import app.ui.components.Components
import app.ui.components.ToggleEventLambda
import app.web.WebEffectLambda
import app.webupdate.UrlUpdateLambda
import app.webview.ViewCallbackLambda

import java.time.OffsetDateTime
import java.util.Collections

import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import j4.b
import x80.a
import x80.b
import x80.f
import j2.f
import j2.i
import j2.a
import q3.a
import h3.a

/**
 * Header for a product ingredient.
 */
fun ProductIngredientHeader(changed: Int, modifier: j2.q_2, composer: x1.o_2) {
    composer.T(-1263473551)
    // (changed and 3) == 2 needs bit 1 set and bit 0 clear. The restart lambda below passes
    // changed or 1, so a restarted call always draws the ContentBox.
    if ((changed and 3) == 2 && composer.y()) {
        composer.L()
    } else {
        Components.ContentBox(modifier, IngredientHeaderContent.content, composer, 54)
    }
    // Every function in this file ends the same way: the stored lambda calls the function again
    // with changed or 1. Because bit 0 is then set, each skip test, which compares against a value
    // with bit 0 clear, fails and the body runs.
    composer.s()?.d = { nextComposer: x1.o_2, _: Int ->
        ProductIngredientHeader(changed or 1, modifier, nextComposer)
    }
}

/**
 * Scaffold for the product screen. Without [onEvent] a remembered no-op handler is used.
 */
fun ProductScaffold(
    productState: ReviewState,
    onEvent: Function1<Any?, Unit>?,
    composer: x1.o_2,
    changed: Int,
    defaults: Int
) {
    composer.T(1159326827)
    // productState adds 4 when composer.f returns true and 2 otherwise, in slot 0. This function
    // does not look at changed's slot bits first, so the two are ORed together.
    val stateDirty = changed or (if (composer.f(productState)) 4 else 2)
    // Bit 1 of defaults (value 2) means onEvent was left out by the caller.
    val defaultOnEvent = defaults and 2
    val dirty: Int
    var onEventUsed: Function1<Any?, Unit>?
    if (defaultOnEvent != 0) {
        // With onEvent left out, its slot gets both bits, 0x30. The value 16 that the skip test
        // needs is then already set.
        dirty = stateDirty or 0x30
        onEventUsed = onEvent
    } else {
        onEventUsed = onEvent
        dirty = stateDirty or (if (composer.h(onEvent)) 32 else 16)
    }
    // Worked example: with changed 0, composer.f false and composer.h false, dirty is 2 or 16 =
    // 18, the test matches and composer.y() decides. If composer.f is true instead, dirty is 20,
    // the masked value is 16 and the body runs.
    if ((dirty and 0x13) == 18 && composer.y()) {
        composer.L()
    } else {
        if (defaultOnEvent != 0) {
            composer.R(-725095675)
            var remembered = composer.H()
            // The no-op is created only when the slot still holds x1.l_2.a. Later compositions
            // reuse that same lambda instance rather than a fresh one each time.
            if (remembered === x1.l_2.a) {
                remembered = { _: Any? -> }
                composer.b0(remembered)
            }
            onEventUsed = remembered as Function1<Any?, Unit>
            composer.p(false)
        }
        s1.v3_2.a(
            null, f2.e_2.c(-521259217, SheetContentLambda(10, productState, onEventUsed), composer), null, null, null,
            0, 0L, 0L, null, f2.e_2.c(-559365510, ContentLambda(28, productState, onEventUsed), composer), composer,
            805306416, 509
        )
    }
    // The restart passes the resolved handler and the unchanged defaults. A call that left onEvent
    // out goes through the default branch again and picks up the remembered no-op.
    composer.s()?.d = { nextComposer: x1.o_2, _: Int ->
        ProductScaffold(productState, onEventUsed, nextComposer, changed or 1, defaults)
    }
}

/**
 * The favorite button for the product.
 */
fun FavoriteButton(
    modifier: j2.q_2,
    isFavorite: Boolean,
    favoriteState: FavoriteStateUi,
    onEvent: Function1<Any?, Unit>,
    composer: x1.o_2,
    changed: Int
) {
    composer.T(-1034476936)
    // A slot is checked through the composer only while changed's bits for it are 0. ProductTopBar
    // fills these slots itself, so for those parameters the checks here are skipped.
    var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(isFavorite)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(favoriteState)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(onEvent)) 2048 else 1024)
    }
    // 0x493 tests bit 0 and the low bit of each of the four slots. 1170 (0x492) matches only if
    // every parameter gave 2, 16, 128 or 1024 and bit 0 is clear.
    if ((dirty and 0x493) == 1170 && composer.y()) {
        composer.L()
    } else {
        composer.R(989313105)
        // The click lambda is rebuilt only when isFavorite's slot is 32 or onEvent's slot is 2048.
        // favoriteState is not a key, since ToggleEventLambda captures only isFavorite and
        // onEvent.
        val invalid = ((dirty and 0x70) == 32) or ((dirty and 0x1c00) == 2048)
        var clickSlot = composer.H()
        if (invalid || clickSlot === x1.l_2.a) {
            clickSlot = ToggleEventLambda(isFavorite, onEvent, 4)
            composer.b0(clickSlot)
        }
        val onClick = clickSlot as Function0<Unit>
        composer.p(false)
        // (dirty shl 3) and 0x70 moves the modifier's bits from slot 0 here to slot 1 of
        // s1.g1_2.d, where modifier is the second argument; 0x30000 is added to that.
        s1.g1_2.d(
            onClick, modifier, false, null,
            f2.e_2.c(1026219963, FavoriteIconLambda(isFavorite, favoriteState, 1), composer), composer,
            ((dirty shl 3) and 0x70) or 0x30000, 28
        )
    }
    composer.s()?.d = { nextComposer: x1.o_2, _: Int ->
        FavoriteButton(modifier, isFavorite, favoriteState, onEvent, nextComposer, changed or 1)
    }
}

/**
 * A surface holding the sheet content for [productState]. Without [onProductAction] a remembered
 * no-op handler is used.
 */
fun SheetContainer(
    productState: ProductSheetState,
    onProductAction: Function1<Any?, Unit>?,
    composer: x1.o_2,
    changed: Int,
    defaults: Int
) {
    composer.T(-1265353973)
    val stateDirty = changed or (if (composer.f(productState)) 4 else 2)
    val defaultAction = defaults and 2
    val actionUsed: Function1<Any?, Unit>?
    if (((if (defaultAction != 0) stateDirty or 0x30 else stateDirty or (if (composer.h(onProductAction)) 32 else 16)) and 0x13) == 18 && composer.y()) {
        composer.L()
        // On this branch the handler is the passed value, which can be null. The restart call
        // keeps the same defaults, so a null from an omitted handler goes through the no-op branch
        // on the next run.
        actionUsed = onProductAction
    } else {
        if (defaultAction != 0) {
            composer.R(1832784934)
            var remembered = composer.H()
            if (remembered === x1.l_2.a) {
                remembered = { _: Any? -> }
                composer.b0(remembered)
            }
            actionUsed = remembered as Function1<Any?, Unit>
            composer.p(false)
        } else {
            actionUsed = onProductAction
        }
        s1.i4_2.a(
            null, null, 0L, 0L, 0.0f, 0.0f, null,
            f2.e_2.c(1620603302, SheetContentLambda(2, productState, actionUsed), composer), composer, 12582912, 127
        )
    }
    composer.s()?.d = { nextComposer: x1.o_2, _: Int ->
        SheetContainer(productState, actionUsed, nextComposer, changed or 1, defaults)
    }
}

/**
 * A row with the location place and a button to update the location, followed by a divider.
 * The button is enabled when the permission is granted, updating is enabled and nothing is loading.
 */
fun LocationPermissionCard(
    locationPlace: LocationPlaceUi,
    isPermissionGranted: Boolean,
    isLocationUpdateButtonEnabled: Boolean,
    isLoadingState: Boolean,
    onEvent: Function1<Any?, Unit>,
    composer: x1.o_2,
    changed: Int
) {
    composer.T(1176658923)
    // Bit 3 of changed (value 8) chooses composer.h instead of composer.f for locationPlace. The
    // slot result is still 4 or 2 either way.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.f(locationPlace) else composer.h(locationPlace)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(isPermissionGranted)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(isLocationUpdateButtonEnabled)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.g(isLoadingState)) 2048 else 1024)
    }
    // onEvent lands in slot 4: 16384 when composer.h is true, otherwise 8192.
    val fullDirty = if ((changed and 0x6000) == 0) dirty or (if (composer.h(onEvent)) 16384 else 8192) else dirty
    // 0x2493 tests bit 0 plus the low bit of all five slots. 9362 (0x2492) needs every slot at its
    // unchanged value and bit 0 clear.
    if ((fullDirty and 0x2493) == 9362 && composer.y()) {
        composer.L()
    } else {
        val spacing = 16f
        val companion = j2.n_2.a
        // A 16-high spacer is drawn first, then the row built between composer.V() and
        // composer.p(true), and finally the divider.
        d1.c_2.a(androidx.compose.foundation.layout.f_2.j(companion, spacing), composer)
        val rowModifier = androidx.compose.foundation.layout.a_2.j(
            androidx.compose.foundation.layout.f_2.e(androidx.compose.foundation.layout.f_2.d(companion, 1.0f), 54f),
            spacing, 0.0f, 2
        )
        val verticalAlignment = j2.b_2.Y
        val rowPolicy = d1.o1_2.b(d1.i.f, verticalAlignment, composer, 54)
        val compositeKey = composer.P
        val locals = composer.m()
        val materialized = rowModifier.composeModifierGroup(composer)
        val nodeFactory = h3.j_2.b
        composer.V()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.e0()
        }
        x1.p_2.j(rowPolicy, h3.j_2.f, composer)
        x1.p_2.j(locals, h3.j_2.e, composer)
        val setCompositeKey = h3.j_2.g
        if (composer.O || composer.H() != compositeKey) {
            s4.e_2.m(compositeKey, composer, compositeKey, setCompositeKey)
        }
        x1.p_2.j(materialized, h3.j_2.d, composer)
        val placeText = UiHelpers.resolveText(locationPlace.place, composer)
        val style = TextStyles.compactTitleStyle
        val textColor = ColorPalette.primaryText
        // The text's LayoutWeightElement keeps weight 1.0 but has fill set to true only while not
        // loading. In both cases it takes the row's free width next to the button.
        val fillWeight = !isLoadingState
        if (!(1.0f > 0.0f)) {
            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString())
        }
        s1.r5_2.b(
            placeText,
            CommonComponents.placeholder(
                LayoutWeightElement(1.0f, fillWeight), isLoadingState, q2.v_2.b(0.35f, ColorPalette.mutedColor),
                k1.e_2.a, 8
            ),
            textColor, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, style, composer, 0, 3120, 55288
        )
        val buttonText = ga0.s_2.Q(R.string.uv_location_update_button, composer)
        val contentPadding = androidx.compose.foundation.layout.a_2.a(0.0f, 0.0f, 3)
        val isEnabled = isPermissionGranted && isLocationUpdateButtonEnabled && !isLoadingState
        composer.R(1322945655)
        // The click lambda is rebuilt only when onEvent's slot reads 16384. A change in the three
        // booleans keeps the stored EventLambda, because that lambda captures only onEvent.
        val invalid = (0xe000 and fullDirty) == 16384
        var clickSlot = composer.H()
        if (invalid || clickSlot === x1.l_2.a) {
            clickSlot = EventLambda(onEvent, 28)
            composer.b0(clickSlot)
        }
        val onClick = clickSlot as Function0<Unit>
        composer.p(false)
        // (fullDirty and 0x1c00) hands isLoadingState's slot bits through unchanged. 0xc00000 is
        // added to them.
        Components.LoadingButton(
            buttonText, isEnabled, isLoadingState, 0L, null, 0.0f, contentPadding, null, 0.0f, 0L, null, onClick,
            composer, (fullDirty and 0x1c00) or 0xc00000, 0, 28532
        )
        composer.p(true)
        // The divider is outside the row, after composer.p(true), and uses the same 16 padding as
        // the row.
        s40.b_2.g(0L, androidx.compose.foundation.layout.a_2.j(companion, spacing, 0.0f, 2), composer, 48, 1)
    }
    composer.s()?.d = { nextComposer: x1.o_2, _: Int ->
        LocationPermissionCard(
            locationPlace, isPermissionGranted, isLocationUpdateButtonEnabled, isLoadingState, onEvent,
            nextComposer, changed or 1
        )
    }
}

/**
 * A view filling its container that shows [url], built for [webClientType].
 */
fun WebContentView(
    url: String?,
    webClientType: ActionsUi,
    onWebAction: Function1<Any?, Unit>,
    modifier: j2.q_2,
    composer: x1.o_2,
    changed: Int
) {
    composer.T(-2127040663)
    // Slots: url 4 or 2, onWebAction 256 or 128, and 0xc00 always for modifier. webClientType adds
    // no bits, so its slot (16 or 32) comes only from changed. The test at 1170 therefore needs 16
    // to be present in changed.
    val dirty = changed or (if (composer.f(url)) 4 else 2) or (if (composer.h(onWebAction)) 256 else 128) or 0xc00
    val usedModifier: j2.q_2
    if ((dirty and 0x493) == 1170 && composer.y()) {
        composer.L()
        usedModifier = modifier
    } else {
        val configuration = composer.k(AndroidCompositionLocals_androidKt.a) as Configuration
        composer.R(553207019)
        val actionBits = dirty and 0x380
        // The configuration effect and the view factory are both rebuilt only when onWebAction's
        // slot reads 256. A new webClientType alone keeps the old factory.
        val actionChanged = actionBits == 256
        var effectSlot = composer.H()
        val empty = x1.l_2.a
        if (actionChanged || effectSlot === empty) {
            effectSlot = WebEffectLambda(0, onWebAction, null)
            composer.b0(effectSlot)
        }
        val configurationEffect = effectSlot as Function2<Any?, Any?, Any?>
        composer.p(false)
        // The effect is keyed on the current Configuration, so a configuration change reruns
        // WebEffectLambda with the current onWebAction.
        x1.u_2.e(configuration, configurationEffect, composer)
        val fillModifier = androidx.compose.foundation.layout.f_2.c
        composer.R(553211809)
        val factoryChanged = actionBits == 256
        var factorySlot = composer.H()
        if (factoryChanged || factorySlot === empty) {
            factorySlot = WebViewFactoryLambda(16, webClientType, onWebAction)
            composer.b0(factorySlot)
        }
        val factory = factorySlot as Function1<Any?, Any?>
        // The release callback is created once, on the first composition, and never replaced.
        var releaseSlot = l1.o0_2.i(553270081, composer, false)
        if (releaseSlot === empty) {
            releaseSlot = ViewCallbackLambda(7)
            composer.b0(releaseSlot)
        }
        val onRelease = releaseSlot as Function1<Any?, Any?>
        composer.p(false)
        composer.R(553265729)
        // Only a url whose slot reads 4 rebuilds the update lambda. With the same url, the stored
        // UrlUpdateLambda keeps the old value.
        val urlChanged = (dirty and 0xe) == 4
        var updateSlot = composer.H()
        if (urlChanged || updateSlot === empty) {
            updateSlot = UrlUpdateLambda(url, 8)
            composer.b0(updateSlot)
        }
        val update = updateSlot as Function1<Any?, Any?>
        composer.p(false)
        androidx.compose.ui.viewinterop.a_2.a(factory, fillModifier, onRelease, update, composer, 3072)
        // After the body runs, the restart lambda receives j2.n_2.a in place of the caller's
        // modifier. The body uses fillModifier rather than the modifier parameter.
        usedModifier = j2.n_2.a
    }
    composer.s()?.d = { nextComposer: x1.o_2, _: Int ->
        WebContentView(url, webClientType, onWebAction, usedModifier, nextComposer, changed or 1)
    }
}

/**
 * The surface of the product screen. The device size type defaults to the current local value.
 */
fun ProductSurface(
    productState: ProductScreenState,
    deviceSizeType: DeviceSizeType?,
    onEvent: Function1<Any?, Unit>,
    composer: x1.o_2,
    changed: Int
) {
    composer.T(1803801716)
    val usedSizeType: DeviceSizeType?
    if (((changed or (if (composer.f(productState)) 4 else 2) or 0x10 or (if (composer.h(onEvent)) 256 else 128)) and 0x93) == 146 && composer.y()) {
        composer.L()
        usedSizeType = deviceSizeType
    } else {
        composer.N()
        // The passed deviceSizeType is kept when bit 0 of changed is set and composer.x() is
        // false, or when it is non-null. Otherwise the null value is replaced by
        // DeviceLocals.localDeviceSizeType.
        if ((changed and 1) != 0 && !composer.x()) {
            composer.L()
            usedSizeType = deviceSizeType
        } else {
            usedSizeType = deviceSizeType ?: composer.k(DeviceLocals.localDeviceSizeType) as DeviceSizeType
        }
        composer.q()
        // The resolved size type, not the passed one, goes into StateContentLambda, and the
        // restart lambda passes it on as well. A looked-up value therefore stays fixed across
        // restarts.
        s1.i4_2.a(
            androidx.compose.foundation.layout.f_2.c, null, 0L, 0L, 0.0f, 0.0f, null,
            f2.e_2.c(-766157639, StateContentLambda(6, productState, usedSizeType, onEvent), composer), composer,
            12582918, 126
        )
    }
    composer.s()?.d = { nextComposer: x1.o_2, _: Int ->
        ProductSurface(productState, usedSizeType, onEvent, nextComposer, changed or 1)
    }
}

/**
 * Section about a group of ingredients.
 */
fun AboutIngredientsSection(
    aboutGroupOfIngredients: ProductAboutGroupOfIngredientsUi,
    composer: x1.o_2,
    changed: Int
) {
    composer.T(-385234428)
    // Only aboutGroupOfIngredients is checked. It must give 2 with bit 0 clear for composer.y() to
    // be asked at all.
    if ((((if (composer.f(aboutGroupOfIngredients)) 4 else 2) or changed) and 3) == 2 && composer.y()) {
        composer.L()
    } else {
        m3.d_2.c(
            null, null, null,
            f2.e_2.c(-2078578831, IngredientGroupContentLambda(aboutGroupOfIngredients, 5), composer), composer,
            3072, 7
        )
    }
    composer.s()?.d = { nextComposer: x1.o_2, _: Int ->
        AboutIngredientsSection(aboutGroupOfIngredients, nextComposer, changed or 1)
    }
}

/**
 * The product header, laid out as a transition between two constraint sets driven by [progress].
 */
fun ProductScoreHeader(
    progress: Float,
    isFavorite: Boolean,
    favoriteState: FavoriteStateUi,
    dalmeZoScore: DalmeZoScoreUi,
    onEvent: Function1<Any?, Unit>,
    composer: x1.o_2,
    changed: Int
) {
    composer.T(2031730191)
    // All five parameters are checked through the composer every time, whatever bits changed
    // already holds. Slots: progress 0xe, isFavorite 0x70, favoriteState 0x380, dalmeZoScore
    // 0x1c00, onEvent 0xe000.
    val dirty = changed or (if (composer.c(progress)) 4 else 2) or (if (composer.g(isFavorite)) 32 else 16) or
        (if (composer.f(favoriteState)) 256 else 128) or (if (composer.f(dalmeZoScore)) 2048 else 1024) or
        (if (composer.h(onEvent)) 16384 else 8192)
    if ((dirty and 0x2493) == 9362 && composer.y()) {
        composer.L()
    } else {
        composer.R(-938121579)
        val progressChanged = (dirty and 0xe) == 4
        var progressSlot = composer.H()
        val empty = x1.l_2.a
        if (progressChanged || progressSlot === empty) {
            // The progress state object is replaced only when progress's slot reads 4. Otherwise
            // the stored object and the value it was made with stay in use.
            progressSlot = x1.u_2.w { progress }
            composer.b0(progressSlot)
        }
        val progressState = progressSlot as x1.f2_2
        composer.p(false)
        val background = ColorPalette.headerBackground
        val rectangle = q2.q0_2.a
        val layoutModifier = androidx.compose.foundation.layout.f_2.p(
            androidx.compose.foundation.a_2.b(j2.n_2.a, background, rectangle)
        )
        composer.R(-110343672)
        composer.R(1826023096)
        var startSlot = composer.H()
        // The start scene is built from HeaderConstraints(27) only while the slot is empty. Later
        // compositions reuse it even if the constraints would come out different.
        if (startSlot === empty) {
            val constraints = HeaderConstraints(27)
            val scene = j4.m_2(constraints)
            composer.b0(scene)
            startSlot = scene
        }
        val startScene = startSlot as j4.m_2
        composer.p(false)
        composer.p(false)
        composer.R(-1599502911)
        composer.R(-36019388)
        var endSlot = composer.H()
        // The end scene is built once from HeaderConstraints(28) in the same way as the start
        // scene.
        if (endSlot === empty) {
            val constraints = HeaderConstraints(28)
            val scene = j4.m_2(constraints)
            composer.b0(scene)
            endSlot = scene
        }
        val endScene = endSlot as j4.m_2
        composer.p(false)
        composer.p(false)
        composer.R(397661634)
        composer.R(546798573)
        var transitionSlot = composer.H()
        // The transition is built once, from HeaderConstraints(29), by s40.b_2.m.
        if (transitionSlot === empty) {
            transitionSlot = s40.b_2.m(HeaderConstraints(29))
            composer.b0(transitionSlot)
        }
        val transition = transitionSlot as j4.c0_2
        composer.p(false)
        composer.p(false)
        // The progress is read back from the stored state as a Number and converted to Float, then
        // passed to fb0.h_2.e together with both scenes.
        val currentProgress = (progressState.value as Number).toFloat()
        val invalidationStrategy = j4.b_2.b
        var remeasureSlot = composer.H()
        if (remeasureSlot === empty) {
            remeasureSlot = x1.u_2.z(Unit, x1.p0_2.c)
            composer.b0(remeasureSlot)
        }
        val remeasureState = remeasureSlot as x1.u0_2
        var holderSlot = composer.H()
        // The holder is created once, and its a field is set to j4.e_2.Unknown before the holder
        // is stored.
        if (holderSlot === empty) {
            val holder = h3.m1_2()
            holderSlot = holder
            holder.a = j4.e_2.Unknown
            composer.b0(holderSlot)
        }
        val layoutHolder = holderSlot as h3.m1_2
        // The same remeasureState, invalidationStrategy and layoutHolder go both to fb0.h_2.e and
        // into ProductHeaderContent, so both work on shared objects.
        fb0.h_2.e(
            startScene, endScene, transition, currentProgress, false, false, false, layoutModifier, remeasureState,
            layoutHolder, invalidationStrategy,
            f2.e_2.c(
                284503157,
                ProductHeaderContent(
                    remeasureState, invalidationStrategy, layoutHolder, isFavorite, favoriteState,
                    dalmeZoScore, onEvent
                ),
                composer
            ),
            composer, 24576
        )
    }
    composer.s()?.d = { nextComposer: x1.o_2, _: Int ->
        ProductScoreHeader(progress, isFavorite, favoriteState, dalmeZoScore, onEvent, nextComposer, changed or 1)
    }
}

/**
 * Shows the resolved [message] in [style], animating it in only while it is not empty.
 */
fun AnimatedMessageText(message: TextSource, style: q3.n0_2, composer: x1.o_2, changed: Int) {
    composer.T(1874449312)
    if ((((if (composer.f(message)) 4 else 2) or changed or (if (composer.f(style)) 32 else 16)) and 0x13) == 18 && composer.y()) {
        composer.L()
    } else {
        val text = UiHelpers.resolveText(message, composer)
        // The visibility flag is text.length > 0, taken after resolving. A TextSource that
        // resolves to "" hides the text and its content lambda.
        androidx.compose.animation.a_2.d(
            text.length > 0, null, w0.y.c(null, 3), w0.y.d(null, 3), null,
            f2.e_2.c(115105736, ContentLambda(5, text, style), composer), composer, 200064, 18
        )
    }
    composer.s()?.d = { nextComposer: x1.o_2, _: Int ->
        AnimatedMessageText(message, style, nextComposer, changed or 1)
    }
}

/**
 * The top bar for the product: background, back button, title, safety score, favorite button and divider,
 * each tagged with a layout id.
 */
fun ProductTopBar(
    isFavorite: Boolean,
    favoriteState: FavoriteStateUi,
    dalmeZoScore: DalmeZoScoreUi,
    onEvent: Function1<Any?, Unit>,
    composer: x1.o_2,
    changed: Int
) {
    composer.T(-555441780)
    // Slots here: isFavorite 0xe, favoriteState 0x70, dalmeZoScore 0x380, onEvent 0x1c00.
    // Changed's own bits are ORed in and never tested first.
    val dirty = changed or (if (composer.g(isFavorite)) 4 else 2) or (if (composer.f(favoriteState)) 32 else 16) or
        (if (composer.f(dalmeZoScore)) 256 else 128) or (if (composer.h(onEvent)) 2048 else 1024)
    if ((dirty and 0x493) == 1170 && composer.y()) {
        composer.L()
    } else {
        val companion = j2.n_2.a
        d1.p_2.a(
            6,
            androidx.compose.ui.layout.a_2.b(
                androidx.compose.foundation.layout.f_2.e(androidx.compose.foundation.layout.f_2.d(companion, 1.0f), 72f),
                "product_top_bar_background"
            ),
            composer
        )
        // back icon
        val backModifier = androidx.compose.ui.layout.a_2.b(companion, "product_top_bar_back_button")
        composer.R(-901108432)
        val eventBits = dirty and 0x1c00
        // The back lambda is rebuilt only when onEvent's slot reads 2048. eventBits is also handed
        // on unshifted to FavoriteButton, whose onEvent slot is 0x1c00 as well.
        val eventChanged = eventBits == 2048
        var backSlot = composer.H()
        if (eventChanged || backSlot === x1.l_2.a) {
            backSlot = BackEventLambda(onEvent, 2)
            composer.b0(backSlot)
        }
        val onBack = backSlot as Function0<Unit>
        composer.p(false)
        CommonComponents.BackButton(6, 2, backModifier, onBack, composer, false)
        // title
        val titleModifier = androidx.compose.ui.layout.a_2.b(companion, "product_top_bar_title")
        val title = ga0.s_2.Q(R.string.product_app_bar_title, composer)
        val titleStyle = TextStyles.titleStyle
        s1.r5_2.b(
            title, titleModifier, ColorPalette.primaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            titleStyle, composer, 48, 0, 65528
        )
        // (dirty shr 3) and 0x70 moves dalmeZoScore from the third slot here to the second
        // slot of the callee, so 256 becomes 32. The value 6 fills the modifier slot.
        SafetyScoreLabel(
            androidx.compose.ui.layout.a_2.b(companion, "product_top_bar_score"), dalmeZoScore, composer,
            6 or ((dirty shr 3) and 0x70)
        )
        // favorite icon
        val favoriteModifier = androidx.compose.ui.layout.a_2.b(companion, "product_top_bar_favorite_icon")
        // Worked example: isFavorite changed gives 4 in slot 0, and shl 3 turns it into 32 in
        // FavoriteButton's isFavorite slot. favoriteState's 0x70 bits become 0x380, and 6 fills
        // the modifier slot, so FavoriteButton checks none of these itself.
        val shifted = dirty shl 3
        FavoriteButton(
            favoriteModifier, isFavorite, favoriteState, onEvent, composer,
            (shifted and 0x380) or ((shifted and 0x70) or 6) or eventBits
        )
        // The divider is placed last, with its own layout id like the other parts.
        s40.b_2.g(0L, androidx.compose.ui.layout.a_2.b(companion, "product_top_bar_divider"), composer, 48, 1)
    }
    composer.s()?.d = { nextComposer: x1.o_2, _: Int ->
        ProductTopBar(isFavorite, favoriteState, dalmeZoScore, onEvent, nextComposer, changed or 1)
    }
}

/**
 * The location permission content: two description texts, the location card and, unless permission is
 * granted and the update button is enabled, the permission controls.
 */
fun LocationPermissionPrompt(
    locationPlace: LocationPlaceUi,
    isPermissionGranted: Boolean,
    isLoadingState: Boolean,
    isLocationUpdateButtonEnabled: Boolean,
    onEvent: Function1<Any?, Unit>,
    composer: x1.o_2,
    changed: Int
) {
    composer.T(-239887928)
    // Prompt order differs from the card: isLoadingState sits in slot 2 (0x380) and
    // isLocationUpdateButtonEnabled in slot 3 (0x1c00).
    val dirty = changed or (if (composer.f(locationPlace)) 4 else 2) or (if (composer.g(isPermissionGranted)) 32 else 16) or
        (if (composer.g(isLoadingState)) 256 else 128) or (if (composer.g(isLocationUpdateButtonEnabled)) 2048 else 1024) or
        (if (composer.h(onEvent)) 16384 else 8192)
    if ((dirty and 0x2493) == 9362 && composer.y()) {
        composer.L()
    } else {
        val topSpacing = 20f
        val companion = j2.n_2.a
        d1.c_2.a(androidx.compose.foundation.layout.f_2.j(companion, topSpacing), composer)
        val spacing = 16f
        // description text
        val firstModifier = androidx.compose.foundation.layout.a_2.j(companion, spacing, 0.0f, 2)
        val firstText = ga0.s_2.Q(R.string.uv_location_description_1, composer)
        val bodyStyle = TextStyles.bodyStyle
        val textColor = ColorPalette.primaryText
        s1.r5_2.b(
            firstText, firstModifier, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle,
            composer, 48, 0, 65528
        )
        d1.c_2.a(androidx.compose.foundation.layout.f_2.j(companion, spacing), composer)
        // description text
        val secondModifier = androidx.compose.foundation.layout.a_2.j(companion, spacing, 0.0f, 2)
        s1.r5_2.b(
            ga0.s_2.Q(R.string.uv_location_description_2, composer), secondModifier, textColor, 0L, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, TextStyles.captionStyle, composer, 48, 0, 65528
        )
        d1.c_2.a(androidx.compose.foundation.layout.f_2.j(companion, spacing), composer)
        // Worked example: isLoadingState's 256 shifts left by 3 to 2048 in the card's loading
        // slot, and the update flag's 2048 shifts right by 3 to 256. 0x7e keeps slots 0 and 1 but
        // drops bit 0, and onEvent's 0xe000 stays in place.
        LocationPermissionCard(
            locationPlace, isPermissionGranted, isLocationUpdateButtonEnabled, isLoadingState, onEvent, composer,
            (dirty and 0x7e) or ((dirty shr 3) and 0x380) or ((dirty shl 3) and 0x1c00) or (dirty and 0xe000)
        )
        d1.c_2.a(androidx.compose.foundation.layout.f_2.j(companion, spacing), composer)
        // permission state controller
        androidx.compose.animation.a_2.d(
            !isPermissionGranted || !isLocationUpdateButtonEnabled, null, w0.y.c(null, 3), w0.y.d(null, 3), null,
            f2.e_2.c(342518768, PermissionContentLambda(isLocationUpdateButtonEnabled, onEvent, 1), composer),
            composer, 200064, 18
        )
    }
    composer.s()?.d = { nextComposer: x1.o_2, _: Int ->
        LocationPermissionPrompt(
            locationPlace, isPermissionGranted, isLoadingState, isLocationUpdateButtonEnabled, onEvent,
            nextComposer, changed or 1
        )
    }
}

/**
 * Handles the back press while [enabled], calling the latest [onNavigateBack].
 */
fun BackPressHandler(
    enabled: Boolean,
    onNavigateBack: Function0<Unit>,
    composer: x1.o_2,
    changed: Int
) {
    composer.T(-361453782)
    // enabled is checked only when changed's slot 0 is empty, and onNavigateBack only when slot 1
    // is empty.
    val dirty = if ((changed and 6) == 0) (if (composer.g(enabled)) 4 else 2) or changed else changed
    if (((if ((changed and 0x30) == 0) dirty or (if (composer.f(onNavigateBack)) 32 else 16) else dirty) and 0x13) == 18 && composer.y()) {
        composer.L()
    } else {
        val currentOnBack = x1.u_2.A(onNavigateBack, composer)
        composer.S(-971159753)
        var callbackSlot = composer.H()
        val empty = x1.l_2.a
        // The callback is made once, from the first enabled value and currentOnBack. A later
        // enabled value reaches it only through the effect below.
        if (callbackSlot === empty) {
            callbackSlot = d.f_2(enabled, currentOnBack)
            composer.b0(callbackSlot)
        }
        val backCallback = callbackSlot as d.f_2
        composer.p(false)
        composer.S(-971159481)
        // The effect lambda is rebuilt when the callback or enabled changes, and x1.u_2.g is
        // handed the new lambda.
        val callbackChanged = composer.f(backCallback) or composer.g(enabled)
        var effectSlot = composer.H()
        if (callbackChanged || effectSlot === empty) {
            effectSlot = d.d_2(backCallback, enabled, 0)
            composer.b0(effectSlot)
        }
        val enabledEffect = effectSlot as Function0<Unit>
        composer.p(false)
        x1.u_2.g(enabledEffect, composer)
        composer.S(-2068013981)
        // The owner is looked up in order: first composer.k(d.i.a), then from the current View,
        // then from the Context chain.
        var owner = composer.k(d.i.a) as c.h0_2?
        composer.S(1680121597)
        if (owner == null) {
            val view = composer.k(AndroidCompositionLocals_androidKt.f) as View
            owner = yc0.q_2.m(yc0.q_2.q(yc0.m_2.e(c.j0_2.b, view), c.j0_2.c)) as c.h0_2?
        }
        composer.p(false)
        if (owner == null) {
            // Walks the context wrappers until one of them owns a dispatcher
            var context = composer.k(AndroidCompositionLocals_androidKt.b) as Context?
            while (true) {
                // Worked example: a wrapper of a wrapper whose base is the owner type takes two
                // baseContext steps and stops there. A Context that is not a ContextWrapper ends
                // the search with null.
                if (context is ContextWrapper) {
                    if (context !is c.h0_2) {
                        context = context.baseContext
                        continue
                    }
                } else {
                    context = null
                }
                owner = context as c.h0_2?
                break
            }
        }
        composer.p(false)
        // Once all three lookups come back null, composing this function throws, so it needs a
        // provided owner.
        if (owner == null) {
            throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
        }
        val dispatcher = owner.a()
        val lifecycleOwner = composer.k(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as androidx.lifecycle.u_2
        composer.S(-971159120)
        // The registration is rebuilt when the dispatcher, the lifecycle owner or the callback
        // changes. x1.u_2.a is keyed on the lifecycle owner and the dispatcher.
        val registrationChanged = composer.f(dispatcher) or composer.f(lifecycleOwner) or composer.f(backCallback)
        var registrationSlot = composer.H()
        if (registrationChanged || registrationSlot === empty) {
            registrationSlot = a1.j_2(dispatcher, lifecycleOwner, backCallback, 3)
            composer.b0(registrationSlot)
        }
        val registration = registrationSlot as Function1<Any?, Any?>
        composer.p(false)
        x1.u_2.a(lifecycleOwner, dispatcher, registration, composer)
    }
    composer.s()?.d = { nextComposer: x1.o_2, _: Int ->
        BackPressHandler(enabled, onNavigateBack, nextComposer, changed or 1)
    }
}

/**
 * The centered product name, at most two lines, styled for the device size.
 */
fun ProductNameText(productName: String, deviceSizeType: DeviceSizeType, composer: x1.o_2, changed: Int) {
    composer.T(-14239155)
    // Only productName's slot 0xe and deviceSizeType's slot 0x70 count. The skip test needs 2 and
    // 16 with bit 0 clear.
    var dirty = if ((changed and 6) == 0) changed or (if (composer.f(productName)) 4 else 2) else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(deviceSizeType)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && composer.y()) {
        composer.L()
    } else {
        val modifier = androidx.compose.foundation.layout.a_2.j(
            androidx.compose.foundation.layout.f_2.d(j2.n_2.a, 1.0f), 32f, 0.0f, 2
        )
        // SW0_5_COMPACT takes compactTitleStyle as it is. Every other size type gets titleStyle
        // passed through q3.n0_2.a with a0.e_2.K(22) and a0.e_2.K(0).
        val style = when (deviceSizeType) {
            DeviceSizeType.SW0_5_COMPACT -> TextStyles.compactTitleStyle
            else -> q3.n0_2.a(TextStyles.titleStyle, 0L, a0.e_2.K(22), null, null, a0.e_2.K(0), 0L, null, 16777085)
        }
        // (dirty and 0xe) forwards productName's bits unchanged, and 0x30 fills the modifier slot.
        s1.r5_2.b(
            productName, modifier, ColorPalette.primaryText, 0L, null, null, 0L, null, b4.g_2(3), 0L, 2, false, 2, 0,
            null, style, composer, (dirty and 0xe) or 0x30, 3120, 54776
        )
    }
    composer.s()?.d = { nextComposer: x1.o_2, _: Int ->
        ProductNameText(productName, deviceSizeType, nextComposer, changed or 1)
    }
}
