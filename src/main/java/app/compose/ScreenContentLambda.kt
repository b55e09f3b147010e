/*
 * Supplies the bodies of several screen pieces (toolbars, their navigation icons, a bottom bar, a
 * block with a one-argument handler, two column layouts) and two plain callbacks, all behind one
 * two-argument function chosen by an integer kind. Every branch works with the same onAction: it
 * calls it directly, passes it to a renderer, wraps it in a remembered handler object, or gives it
 * to a nested instance. Toolbar kinds build a second instance of this class with the same onAction
 * and a navigation-icon kind (1 uses 0, 6 uses 5, 9 uses 8, 13 uses 12, 15 uses 14, 18 uses 17, 21
 * uses 20, 23 uses 22, 28 uses 27) and pass it into the toolbar. Composable kinds expect a
 * Composer first and a Number changed mask second. Kinds 24 and 25 instead expect a Boolean and a
 * nullable product id, and every branch returns Unit.
 */
package app.compose

import actions.ActionInvoker
import actions.ValueActionInvoker
import app.item2.Analytics
import androidx.compose.foundation.layout.FillElement
import blocks.ModifiableblockBuilder
import callbacks.ClickCallback
import events.SetUsernameDispatcher
import graphics.Shapes
import handlers.ClickHandler
import app.tasks.CancellationSignalFactory
import keys.CompositeKeyHelper
import app.render.ComposableLambdaFactory
import layout.Arrangements
import layout.ColumnScope
import layout.LimitedInsets
import app.productui.ProductUiUtils
import layout.RowColumnLayoutFactory
import layout.Spacer
import layout.ThemeAccessor
import app.dispatch4.ColorSpec
import app.dispatch4.LocalContentColor
import material.Texts
import navigation.BottomNavigationBar
import node.ComposeUiNodeSetters
import product.ui.ProductItemIdUi
import app.util4.SkinCareUtils
import runtime.Composer
import runtime.ComposerCompanion
import runtime.Updater
import scoring.ScoringComposables
import scroll.ScrollModifiers
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import text.ParagraphText
import app.preview.ColorPalette
import app.preview.TextStyles
import app.ui.components2.UiComponents
import app.fold.AlignmentCompanion
import app.fold.ModifierCompanion
import widgets.ComposeUtils

/**
 * Holds the shared callback and the branch selector; kind is a val, so one instance renders the
 * same piece every time it is invoked.
 */
class ScreenContentLambda(@JvmField val onAction: (Any) -> Unit, @JvmField val kind: Int) : Function2<Any?, Any?, Any> {

    /**
     * The meaning of p1 and p2 depends on kind. A wrong argument type fails at the cast, for
     * example a non-Composer p1 in kind 0 or a non-Number p2 in any composable kind.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Marker the composer returns when nothing has been remembered yet
        val empty = ComposerCompanion.empty

        // Composable bodies skip when the changed flags say so and the composer allows it
        when (kind) {
            // Kind 0 is the icon slot of kind 1's toolbar: it remembers an ActionInvoker around
            // onAction and renders it as the navigation icon.
            0 -> {
                val composer = p1 as Composer
                // Only the low two bits of p2 are tested. With p2 = 2 or 6 the result is 2, so the
                // body is skipped if shouldSkip() also agrees. With p2 = 0, 1 or 3 the test fails
                // and the body always runs.
                if (((p2 as Number).toInt() and 3) == 2 && composer.shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // The replace group brackets only the remember step and is closed by the
                    // end(false) call below, before the icon is drawn.
                    composer.startReplaceGroup(939024422)
                    // changed() compares onAction with the value recorded on the previous pass; it
                    // is called on every run, before the remembered slot is read.
                    val changed = composer.changed(onAction)
                    var remembered = composer.rememberedValue()
                    // A new handler is built on the first pass, when the slot still holds the
                    // empty marker, or when onAction differs. Otherwise the stored instance is
                    // reused, so the icon receives the same function object across recompositions.
                    if (changed || remembered === empty) {
                        remembered = ActionInvoker(onAction, 2)
                        composer.updateRememberedValue(remembered)
                    }
                    // The stored handler is used as a no-argument function; the cast throws if the
                    // slot holds anything else.
                    val function = remembered as Function0<*>
                    composer.end(false)
                    // Only the remembered click function varies between icon branches; the other
                    // arguments are the same constants in each of them.
                    UiComponents.navigationIcon(0, 3, null, function, composer, false)
                }
                return Unit
            }
            // Kind 1 draws a toolbar titled from a string resource and fills its icon slot with a
            // kind-0 instance sharing onAction.
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // A fresh kind-0 instance is created on each run and wrapped by
                    // composableLambda with its own integer key before topBar receives it.
                    UiComponents.topBar(SkinCareUtils.stringResource(R.string.community_thread_toolbar, composer), 0L, false, false, false, ComposableLambdaFactory.composableLambda(-438519374, ScreenContentLambda(onAction, 0), composer), null, null, composer, 196608, 222)
                }
                return Unit
            }
            // Kind 2 follows the icon pattern with ActionInvoker(onAction, 8); no toolbar branch
            // in this class creates a kind-2 instance.
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(1187214398)
                    val changed = composer.changed(onAction)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === empty) {
                        remembered = ActionInvoker(onAction, 8)
                        composer.updateRememberedValue(remembered)
                    }
                    val function = remembered as Function0<*>
                    composer.end(false)
                    UiComponents.navigationIcon(0, 3, null, function, composer, false)
                }
                return Unit
            }
            // Kind 3 differs from kind 2 only in its group key and the ActionInvoker argument 12;
            // like kind 2, no toolbar branch here nests it.
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-13597128)
                    val changed = composer.changed(onAction)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === empty) {
                        remembered = ActionInvoker(onAction, 12)
                        composer.updateRememberedValue(remembered)
                    }
                    val function = remembered as Function0<*>
                    composer.end(false)
                    UiComponents.navigationIcon(0, 3, null, function, composer, false)
                }
                return Unit
            }
            // Kind 4 hands onAction and the composer straight to Analytics.render with no
            // remembered wrapper, so that renderer decides how actions are raised.
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    Analytics.render(onAction, composer, 0)
                }
                return Unit
            }
            // Kind 5 is the icon for kind 6's toolbar and is built from ActionInvoker(onAction,
            // 27).
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-240636182)
                    val changed = composer.changed(onAction)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === empty) {
                        remembered = ActionInvoker(onAction, 27)
                        composer.updateRememberedValue(remembered)
                    }
                    val function = remembered as Function0<*>
                    composer.end(false)
                    UiComponents.navigationIcon(0, 3, null, function, composer, false)
                }
                return Unit
            }
            // Kind 6 is a toolbar titled with the manage-account string and nests a kind-5 icon.
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    UiComponents.topBar(SkinCareUtils.stringResource(R.string.manage_account, composer), 0L, false, false, false, ComposableLambdaFactory.composableLambda(4924637, ScreenContentLambda(onAction, 5), composer), null, null, composer, 196608, 222)
                }
                return Unit
            }
            // Kind 7 switches the remembered handler type to ClickHandler with argument 0;
            // otherwise it matches kind 0. No toolbar branch here nests it.
            7 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(623720168)
                    val changed = composer.changed(onAction)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === empty) {
                        remembered = ClickHandler(onAction, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    val function = remembered as Function0<*>
                    composer.end(false)
                    UiComponents.navigationIcon(0, 3, null, function, composer, false)
                }
                return Unit
            }
            // Kind 8 supplies the icon for kind 9's toolbar through ClickHandler(onAction, 4).
            8 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1357837600)
                    val changed = composer.changed(onAction)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === empty) {
                        remembered = ClickHandler(onAction, 4)
                        composer.updateRememberedValue(remembered)
                    }
                    val function = remembered as Function0<*>
                    composer.end(false)
                    UiComponents.navigationIcon(0, 3, null, function, composer, false)
                }
                return Unit
            }
            // Kind 9 is the product-reviews toolbar; its icon comes from a kind-8 instance.
            9 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    UiComponents.topBar(SkinCareUtils.stringResource(R.string.user_reviews_on_product_title, composer), 0L, false, false, false, ComposableLambdaFactory.composableLambda(1214358955, ScreenContentLambda(onAction, 8), composer), null, null, composer, 196608, 222)
                }
                return Unit
            }
            // Kind 10 is an icon branch with ClickHandler(onAction, 7) that no toolbar branch in
            // this class creates.
            10 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-961466323)
                    val changed = composer.changed(onAction)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === empty) {
                        remembered = ClickHandler(onAction, 7)
                        composer.updateRememberedValue(remembered)
                    }
                    val function = remembered as Function0<*>
                    composer.end(false)
                    UiComponents.navigationIcon(0, 3, null, function, composer, false)
                }
                return Unit
            }
            // Kind 11 renders a ModifiableblockBuilder block and passes it a remembered
            // one-argument handler rather than a click function.
            11 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val fill: FillElement = androidx.compose.foundation.layout.f_2.c
                    // The modifier combines the fill value with screenInsets from the current
                    // theme; kind 28 builds its outer modifier the same way but with
                    // contentInsets.
                    val modifier = ProductUiUtils.composeModifierGroup(fill, ThemeAccessor.current(composer).screenInsets)
                    composer.startReplaceGroup(117949669)
                    val changed = composer.changed(onAction)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === empty) {
                        // Unlike the icon branches, this slot stores a ValueActionInvoker, which
                        // is cast below to a one-argument Function1.
                        remembered = ValueActionInvoker(onAction, 16)
                        composer.updateRememberedValue(remembered)
                    }
                    val function = remembered as Function1<*, *>
                    composer.end(false)
                    // Only the modifier and the remembered function vary here; every other
                    // argument is a fixed value in this call.
                    ModifiableblockBuilder.render(modifier, null, null, false, null, null, null, false, function, composer, 0, 254)
                }
                return Unit
            }
            // Kind 12 is the icon for kind 13's topic toolbar, via ClickHandler(onAction, 8).
            12 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(1639771812)
                    val changed = composer.changed(onAction)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === empty) {
                        remembered = ClickHandler(onAction, 8)
                        composer.updateRememberedValue(remembered)
                    }
                    val function = remembered as Function0<*>
                    composer.end(false)
                    UiComponents.navigationIcon(0, 3, null, function, composer, false)
                }
                return Unit
            }
            13 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 13 mirrors kind 1 with the community-topic title and a kind-12 icon.
                    UiComponents.topBar(SkinCareUtils.stringResource(R.string.community_topic_toolbar, composer), 0L, false, false, false, ComposableLambdaFactory.composableLambda(782050927, ScreenContentLambda(onAction, 12), composer), null, null, composer, 196608, 222)
                }
                return Unit
            }
            // Kind 14 is nested by kind 15 rather than by a plain toolbar branch and uses
            // ClickHandler(onAction, 17).
            14 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1424460984)
                    val changed = composer.changed(onAction)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === empty) {
                        remembered = ClickHandler(onAction, 17)
                        composer.updateRememberedValue(remembered)
                    }
                    val function = remembered as Function0<*>
                    composer.end(false)
                    UiComponents.navigationIcon(0, 3, null, function, composer, false)
                }
                return Unit
            }
            // Kind 15 emits its own column node directly instead of calling a layout helper, then
            // places a toolbar inside that node.
            15 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // The colour is read from the value provided through LocalContentColor. The
                    // cast throws if that value is not a ColorSpec.
                    val backgroundColor = (composer.consume(LocalContentColor.local) as ColorSpec).backgroundColor
                    val shape = Shapes.rectangle
                    val modifier = ModifierCompanion.INSTANCE
                    val backgroundModifier = androidx.compose.foundation.a_2.b(modifier, backgroundColor, shape)
                    val insets = ThemeAccessor.current(composer).edgeInsets
                    // The theme's edge insets are wrapped in LimitedInsets with 16 and then
                    // composed onto the modifier built from the background colour and rectangle
                    // shape.
                    val paddedModifier = ProductUiUtils.composeModifierGroup(backgroundModifier, LimitedInsets(insets, 16))
                    // The measure policy, key hash, local map and materialized modifier are all
                    // collected first and applied right after the node is started or reused.
                    val measurePolicy = RowColumnLayoutFactory.columnMeasurePolicy(Arrangements.top, AlignmentCompanion.start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposeUtils.materializeModifier(paddedModifier, composer)
                    val factory = ComposeUiNodeSetters.nodeFactory
                    // Emit the column node, then apply its policy, locals, key hash and modifier
                    composer.startReusableNode()
                    // inserting is true when this position is composed for the first time, so a
                    // new node is created from the factory. On later passes the existing node is
                    // reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set applies each value through its setter; the same setters from
                    // ComposeUiNodeSetters are used by kind 28.
                    Updater.set(measurePolicy, ComposeUiNodeSetters.setMeasurePolicy, composer)
                    Updater.set(localMap, ComposeUiNodeSetters.setLocalMap, composer)
                    val setKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                    // The key hash is written only on insertion or when the stored value differs
                    // from the current compoundKeyHash, so an unchanged hash skips the setter.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeyHelper.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.set(materialized, ComposeUiNodeSetters.setModifier, composer)
                    // The title comes from spacerThenString with 25 and the brand-hint string
                    // resource, and the icon slot holds a kind-14 instance. This topBar call
                    // passes different trailing integers from the plain toolbar branches.
                    UiComponents.topBar(CancellationSignalFactory.spacerThenString(modifier, 25, composer, R.string.submit_product_basic_information_brand_hint, composer), 0L, false, false, false, ComposableLambdaFactory.composableLambda(-1572725666, ScreenContentLambda(onAction, 14), composer), null, null, composer, 196992, 218)
                    // end(true) closes the node opened by startReusableNode. The toolbar is
                    // emitted before it so that it is placed inside this column.
                    composer.end(true)
                }
                return Unit
            }
            // Kind 16 is an icon branch with ClickHandler(onAction, 23) that no toolbar branch
            // here creates.
            16 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-2115419221)
                    val changed = composer.changed(onAction)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === empty) {
                        remembered = ClickHandler(onAction, 23)
                        composer.updateRememberedValue(remembered)
                    }
                    val function = remembered as Function0<*>
                    composer.end(false)
                    UiComponents.navigationIcon(0, 3, null, function, composer, false)
                }
                return Unit
            }
            // Kind 17 is the icon for kind 18's notification toolbar and uses
            // ClickHandler(onAction, 24).
            17 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1570648448)
                    val changed = composer.changed(onAction)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === empty) {
                        remembered = ClickHandler(onAction, 24)
                        composer.updateRememberedValue(remembered)
                    }
                    val function = remembered as Function0<*>
                    composer.end(false)
                    UiComponents.navigationIcon(0, 3, null, function, composer, false)
                }
                return Unit
            }
            18 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 18 mirrors kind 1 with the notification-screen title and a kind-17
                    // icon.
                    UiComponents.topBar(SkinCareUtils.stringResource(R.string.notification_screen_title, composer), 0L, false, false, false, ComposableLambdaFactory.composableLambda(-792577471, ScreenContentLambda(onAction, 17), composer), null, null, composer, 196608, 222)
                }
                return Unit
            }
            // Kind 19 is an icon branch with ClickHandler(onAction, 29); it is not nested by any
            // toolbar branch in this class.
            19 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(464517672)
                    val changed = composer.changed(onAction)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === empty) {
                        remembered = ClickHandler(onAction, 29)
                        composer.updateRememberedValue(remembered)
                    }
                    val function = remembered as Function0<*>
                    composer.end(false)
                    UiComponents.navigationIcon(0, 3, null, function, composer, false)
                }
                return Unit
            }
            // Kind 20 is the first ClickCallback icon, with argument 0, and is nested by kind 21.
            20 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-567888352)
                    val changed = composer.changed(onAction)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === empty) {
                        remembered = ClickCallback(onAction, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    val function = remembered as Function0<*>
                    composer.end(false)
                    UiComponents.navigationIcon(0, 3, null, function, composer, false)
                }
                return Unit
            }
            21 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 21 mirrors kind 1 with the mystery-product title and a kind-20 icon.
                    UiComponents.topBar(SkinCareUtils.stringResource(R.string.mystery_product_game_toolbar, composer), 0L, false, false, false, ComposableLambdaFactory.composableLambda(696468680, ScreenContentLambda(onAction, 20), composer), null, null, composer, 196608, 222)
                }
                return Unit
            }
            // Kind 22 uses ClickCallback(onAction, 1) and is nested by kind 23's toolbar.
            22 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1472467958)
                    val changed = composer.changed(onAction)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === empty) {
                        remembered = ClickCallback(onAction, 1)
                        composer.updateRememberedValue(remembered)
                    }
                    val function = remembered as Function0<*>
                    composer.end(false)
                    UiComponents.navigationIcon(0, 3, null, function, composer, false)
                }
                return Unit
            }
            23 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 23 mirrors kind 1 with the skin-and-hair settings title and a kind-22
                    // icon.
                    UiComponents.topBar(SkinCareUtils.stringResource(R.string.skin_and_hair_settings_toolbar_title, composer), 0L, false, false, false, ComposableLambdaFactory.composableLambda(967038750, ScreenContentLambda(onAction, 22), composer), null, null, composer, 196608, 222)
                }
                return Unit
            }
            // Kind 24 is not composable: p1 is a Boolean flag and p2 a nullable product id, and
            // the pair is sent to onAction as one SetUsernameDispatcher.
            24 -> {
                // The cast throws if p1 is null or not a Boolean.
                val checked = p1 as Boolean
                // A null p2 is allowed: pid?.id then yields null, so (true, null) sends
                // SetUsernameDispatcher(null, true).
                val pid = p2 as ProductItemIdUi?
                onAction(SetUsernameDispatcher(pid?.id, checked))
                return Unit
            }
            // Kind 25 does the same as kind 24; only the local name of the flag differs.
            25 -> {
                val isMysteryResult = p1 as Boolean
                val pid = p2 as ProductItemIdUi?
                onAction(SetUsernameDispatcher(pid?.id, isMysteryResult))
                return Unit
            }
            // Kind 26 passes null and onAction to BottomNavigationBar.render with no remembered
            // wrapper.
            26 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    BottomNavigationBar.render(null, onAction, composer, 0)
                }
                return Unit
            }
            // Kind 27 is the icon for kind 28's scoring screen, using ClickCallback(onAction, 13).
            27 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(1072275399)
                    val changed = composer.changed(onAction)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === empty) {
                        remembered = ClickCallback(onAction, 13)
                        composer.updateRememberedValue(remembered)
                    }
                    val function = remembered as Function0<*>
                    composer.end(false)
                    UiComponents.navigationIcon(0, 3, null, function, composer, false)
                }
                return Unit
            }
            // Kind 28 builds a whole screen: an outer column with the scoring toolbar on top, and
            // an inner scrolling column holding the scoring explanation.
            28 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val fill: FillElement = androidx.compose.foundation.layout.f_2.c
                    val outerModifier = ProductUiUtils.composeModifierGroup(fill, ThemeAccessor.current(composer).contentInsets)
                    // The same arrangement and alignment values are reused for the inner column's
                    // measure policy.
                    val arrangement = Arrangements.top
                    val alignment = AlignmentCompanion.start
                    val measurePolicy = RowColumnLayoutFactory.columnMeasurePolicy(arrangement, alignment, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposeUtils.materializeModifier(outerModifier, composer)
                    // One factory serves both the outer and the inner node.
                    val factory = ComposeUiNodeSetters.nodeFactory
                    // Outer column: toolbar above a scrolling body
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Setters are held in locals because both nodes apply them in the same order:
                    // policy, locals, key hash, then modifier.
                    val setMeasurePolicy = ComposeUiNodeSetters.setMeasurePolicy
                    Updater.set(measurePolicy, setMeasurePolicy, composer)
                    val setLocalMap = ComposeUiNodeSetters.setLocalMap
                    Updater.set(localMap, setLocalMap, composer)
                    val setKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeyHelper.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNodeSetters.setModifier
                    Updater.set(materialized, setModifier, composer)
                    // The toolbar is emitted as the first child of the outer column, before the
                    // inner column node is started.
                    UiComponents.topBar(SkinCareUtils.stringResource(R.string.product_about_scoring_title, composer), 0L, false, false, false, ComposableLambdaFactory.composableLambda(1197763065, ScreenContentLambda(onAction, 27), composer), null, null, composer, 196608, 222)
                    val modifier = ModifierCompanion.INSTANCE
                    // The inner modifier is weighted 1.0f through ColumnScope.weight and made
                    // vertically scrollable with a scroll state remembered through the composer.
                    val scrollModifier = ScrollModifiers.verticalScroll(ColumnScope.weight(modifier, 1.0f), ScrollModifiers.rememberScrollState(composer))
                    // Fresh values are read for the inner node rather than reusing the outer
                    // policy, key hash and local map.
                    val innerPolicy = RowColumnLayoutFactory.columnMeasurePolicy(arrangement, alignment, composer, 0)
                    val innerKeyHash = composer.compoundKeyHash
                    val innerLocalMap = composer.currentCompositionLocalMap()
                    val innerMaterialized = ComposeUtils.materializeModifier(scrollModifier, composer)
                    // Inner scrolling column with the scoring explanation
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(innerPolicy, setMeasurePolicy, composer)
                    Updater.set(innerLocalMap, setLocalMap, composer)
                    // Same insert-or-changed check as the outer node, this time against
                    // innerKeyHash.
                    if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                        CompositeKeyHelper.applyCompositeKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    Updater.set(innerMaterialized, setModifier, composer)
                    // Three spacing values are used below: 20f between paragraphs, 24f around the
                    // divider, and 8f passed through a_2.l on body paragraphs 1, 2 and 4.
                    val mediumGap = 20f
                    Spacer.render(androidx.compose.foundation.layout.f_2.e(modifier, mediumGap), composer)
                    val description = SkinCareUtils.stringResource(R.string.product_about_scoring_description, composer)
                    val bodyStyle = TextStyles.bodyStyle
                    val bodyColor = ColorPalette.primaryText
                    val horizontalPadding = 16f
                    // The description uses the body style and primary text colour. The text,
                    // paragraphs and divider below all receive horizontalPadding 16f through
                    // a_2.j, and the scoring block receives it through a_2.h.
                    Texts.text(description, androidx.compose.foundation.layout.a_2.j(modifier, horizontalPadding, 0.0f, 2), bodyColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 65528)
                    val firstBody = SkinCareUtils.stringResource(R.string.product_about_scoring_body_1, composer)
                    val smallGap = 8f
                    // Paragraphs 1, 2 and 4 wrap the modifier with a_2.l (smallGap) before a_2.j;
                    // paragraph 3 uses a_2.j alone.
                    ParagraphText.render(firstBody, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.l(modifier, 0.0f, smallGap, 0.0f, 0.0f, 13), horizontalPadding, 0.0f, 2), composer, 48)
                    Spacer.render(androidx.compose.foundation.layout.f_2.e(modifier, mediumGap), composer)
                    ParagraphText.render(SkinCareUtils.stringResource(R.string.product_about_scoring_body_2, composer), androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.l(modifier, 0.0f, smallGap, 0.0f, 0.0f, 13), horizontalPadding, 0.0f, 2), composer, 48)
                    val largeGap = 24f
                    Spacer.render(androidx.compose.foundation.layout.f_2.e(modifier, largeGap), composer)
                    // The divider sits between two 24f spacers and separates paragraphs 1 and 2
                    // from paragraphs 3 and 4.
                    ComposeUtils.divider(6, androidx.compose.foundation.layout.a_2.j(modifier, horizontalPadding, 0.0f, 2), composer)
                    Spacer.render(androidx.compose.foundation.layout.f_2.e(modifier, largeGap), composer)
                    ParagraphText.render(SkinCareUtils.stringResource(R.string.product_about_scoring_body_3, composer), androidx.compose.foundation.layout.a_2.j(modifier, horizontalPadding, 0.0f, 2), composer, 48)
                    Spacer.render(androidx.compose.foundation.layout.f_2.e(modifier, mediumGap), composer)
                    ParagraphText.render(SkinCareUtils.stringResource(R.string.product_about_scoring_body_4, composer), androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.l(modifier, 0.0f, smallGap, 0.0f, 0.0f, 13), horizontalPadding, 0.0f, 2), composer, 48)
                    // ScoringComposables.render follows paragraph 4 directly, with no spacer
                    // between them.
                    ScoringComposables.render(6, androidx.compose.foundation.layout.a_2.h(modifier, horizontalPadding), composer)
                    val postscript = SkinCareUtils.stringResource(R.string.product_about_scoring_postscriptum, composer)
                    val captionStyle = TextStyles.captionStyle
                    val captionColor = ColorPalette.secondaryText
                    // The postscript uses the caption style and secondary text colour, passes 32f
                    // through a_2.l, and is the last child of the scrolling column.
                    Texts.text(postscript, androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.a_2.j(modifier, horizontalPadding, 0.0f, 2), 0.0f, 0.0f, 0.0f, 32f, 7), captionColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 48, 0, 65528)
                    // The first end(true) closes the inner column and the second closes the outer
                    // one; each startReusableNode in this branch is matched by exactly one of
                    // them.
                    composer.end(true)
                    composer.end(true)
                }
                return Unit
            }
            else -> {
                // Any kind not matched above, such as 29 or -1, lands here: a
                // ClickCallback(onAction, 14) icon that no toolbar branch in this class creates.
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.shouldSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(518758437)
                    val changed = composer.changed(onAction)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === empty) {
                        remembered = ClickCallback(onAction, 14)
                        composer.updateRememberedValue(remembered)
                    }
                    val function = remembered as Function0<*>
                    composer.end(false)
                    UiComponents.navigationIcon(0, 3, null, function, composer, false)
                }
                return Unit
            }
        }
    }
}
