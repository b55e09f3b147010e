/*
 * Supplies many small composable bodies and one Boolean callback from a single Function2 class,
 * choosing the body by the page number fixed at construction. Every instance forwards user events
 * to the same onAction sink. Most pages do this through a callback object that is created once and
 * kept in the composer's remembered slot until onAction changes. Pages 0, 7 and 15 emit a layout
 * node with a background and a toolbar. They fill the toolbar's slots with other instances of this
 * class (pages 6 and 14) or with sibling lambda types built from the same onAction, and pages 2
 * and 18 build toolbars the same way from pages 1 and 17. Callers must pass a Composer and a
 * changed-bits number, except for page 4, which reads only its second argument as a Boolean.
 */
package app.ui.compose5

import androidx.compose.foundation.background
import app.gamepreview.NavigationAction
import app.explore.OnMysteryProductPlayButtonClick
import app.ui.common2.ActionKt
import app.ui.components2.UiComponents
import app.util4.SkinCareUtils
import app.profile.ui2.ItemSelectedAction
import app.compose.wrappers.ComposeLambda
import app.render.ComposableLambdaFactory
import app.compose.ScreenContentLambda
import app.ui.icons2.ScreenSelector
import app.ui.layout.NavigationEventAction
import app.productui.ProductUiUtils
import app.dispatch4.ColorSpec
import app.dispatch4.ContentColorWrapper
import app.keyhash.BooleanHashHelper
import app.ui.compose.ComposeUiNodeSetters
import app.ui.compose.ComposeUiNodeCompanion
import app.fold.AlignmentCompanion
import app.fold.ModifierCompanion
import app.graphics.ShapeValues
import app.text.TitleTexts
import layout.RowColumnLayoutFactory
import layout.ThemeAccessor
import layout.PaddingModifierFactory
import layout.ModifierChainBuilder
import layout.ViewModifiers
import layout.HitResult
import app.compose.ComposerDefaults
import app.compose.Composer
import app.compose.ComposeUpdater
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * Holds the onAction sink and the page number. Both are fixed, so one instance always runs the
 * same branch. Instances for nested slots are made with the same onAction and a different page, so
 * every event of a screen reaches one handler. A page number with no branch of its own, such as 22
 * or -1, falls into the final else branch.
 */
class ComposableContentLambda(
    val onAction: (Any?) -> Unit,
    val page: Int,
) : Function2<Any?, Any?, Any> {

    // [page] selects which body this instance runs; page 4 is a (String, Boolean) callback, all others are composable content.
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Page 4 is tested before any cast because its first argument is not a Composer, and
        // casting p1 would throw. The Boolean in p2 is wrapped in OnMysteryProductPlayButtonClick
        // and handed to onAction. A p2 that is null or not a Boolean throws at the cast.
        if (page == 4) {
            onAction(OnMysteryProductPlayButtonClick(p2 as Boolean))
            // Returning here keeps page 4 out of the composable branches below, so its entry in
            // the when is never reached.
            return Unit
        }

        // Every other page requires p1 to be a Composer and p2 to be a Number; any other type
        // throws at these casts before anything is composed.
        val composer = p1 as Composer
        // Only the low two bits of this value are read below.
        val bits = (p2 as Number).toInt()

        // Each branch opens with the same skip test: the body is skipped when the low two bits
        // equal 2 and the composer reports it is skipping. For bits = 6, 6 and 3 is 2, so a
        // skipping composer jumps to its group end. For bits = 3 or 0 the test fails and the body
        // runs.
        when (page) {
            0 -> {
                // Skipping leaves the previously emitted node and toolbar in place without
                // rebuilding them.
                if (bits and 3 == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The background color comes from the ContentColorWrapper that ColorSpec.local
                    // holds at this point of composition, so the column follows whatever value an
                    // enclosing provider supplies.
                    val modifier = ModifierCompanion.background(
                        (composer.consume(ColorSpec.local) as ContentColorWrapper).backgroundColor,
                        ShapeValues.rectangle,
                    )

                    // The column measure policy is built before the node is started so it is ready
                    // to store on the node right after creation or reuse.
                    val layoutPolicy = RowColumnLayoutFactory.columnPolicy(
                        HitResult.verticalArrangement,
                        AlignmentCompanion.horizontalAlignment,
                        composer,
                        0,
                    )
                    // The key hash and local map are read for this call site before the node
                    // starts; both are written onto the node below.
                    val compositionKey = composer.compoundKeyHash
                    val compositionLocalMap = composer.currentCompositionLocalMap()
                    // materialize turns the background modifier into the value that is later
                    // stored on the node with setModifier.
                    val colorModifierContent = ProductUiUtils.materialize(modifier, composer)

                    val uiNodeCompanion = ComposeUiNodeCompanion.instance
                    val factory = ComposeUiNodeSetters.nodeFactory

                    // Order matters here: start the node, create or reuse it, run the setters,
                    // emit the children, then end(true). The title and toolbar called after the
                    // setters land inside this node.
                    composer.startReusableNode()
                    // A new node is created only while the composer is inserting. On recomposition
                    // the existing node is reused and only the values are written again.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }

                    // Each property goes to ComposeUpdater.set together with its setter, which
                    // applies it to the current node.
                    ComposeUpdater.set(layoutPolicy, ComposeUiNodeSetters.setMeasurePolicy, composer)
                    ComposeUpdater.set(compositionLocalMap, ComposeUiNodeSetters.setLocalMap, composer)

                    val setCompositeKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                    // The key hash is written when the node is new or when the remembered value
                    // differs from compositionKey, so an unchanged hash is not rewritten on each
                    // recomposition.
                    if (composer.inserting || composer.rememberedValue() != compositionKey) {
                        BooleanHashHelper.updateKeyHash(compositionKey, composer, compositionKey, setCompositeKeyHash)
                    }

                    // The modifier is set last among the node properties, after the key hash.
                    ComposeUpdater.set(colorModifierContent, ComposeUiNodeSetters.setModifier, composer)

                    // The title is built from ModifierCompanion, 25 and the designed-for hint
                    // string resource, and it becomes the toolbar's first argument.
                    val text = TitleTexts.spacedString(
                        ModifierCompanion,
                        25,
                        composer,
                        R.string.submit_product_basic_information_designed_for_hint,
                        composer,
                    )

                    // The sixth argument is a ScreenContentLambda built from the same onAction and
                    // 29, wrapped by composableLambda with a fixed integer. The seventh and eighth
                    // arguments stay null, and the two trailing numbers are passed through
                    // unchanged.
                    UiComponents.toolbar(
                        text,
                        0L,
                        false,
                        false,
                        false,
                        ComposableLambdaFactory.composableLambda(
                            1029607748,
                            ScreenContentLambda(onAction, 29),
                            composer,
                        ),
                        null,
                        null,
                        composer,
                        196992,
                        218,
                    )

                    // end(true) closes the node opened by startReusableNode; without it, content
                    // emitted afterwards would nest inside this column.
                    composer.end(true)
                }
            }
            // Pages 1, 3, 5, 6, 8 to 12, 14, 16, 17, 19, 21 and the else branch share one shape:
            // remember a no-argument callback bound to onAction, then draw navigationButton with
            // it. They differ only in the group key and in which callback type and number are
            // stored.
            1 -> {
                if (bits and 3 == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The replace group scopes the remembered slot, so the cached callback is
                    // looked up at the same position on each recomposition.
                    composer.startReplaceGroup(712113728)
                    // changed reports whether onAction differs from the value recorded here. When
                    // it does, the stored callback is replaced so it does not keep calling an
                    // outdated sink.
                    val changedAction = composer.changed(onAction)
                    var value = composer.rememberedValue()

                    // ComposerDefaults.empty marks a slot with nothing stored yet, as on first
                    // composition; the callback is then created and saved. Otherwise the same
                    // instance is reused, so navigationButton receives an identical callback
                    // across recompositions.
                    if (changedAction || value === ComposerDefaults.empty) {
                        value = NavigationAction(onAction, 20)
                        composer.updateRememberedValue(value)
                    }

                    // The cast relies on this slot holding the no-argument function stored just
                    // above.
                    val callback = value as () -> Unit
                    // The group is closed before navigationButton runs, so the button's own slots
                    // sit outside it.
                    composer.end(false)
                    // navigationButton receives 0, 3, null, the callback, the composer and false;
                    // only the callback varies between the pages that use it.
                    UiComponents.navigationButton(0, 3, null, callback, composer, false)
                }
            }
            // Page 2 builds a search toolbar whose sixth argument is page 1 of this class, so that
            // nested button shares this instance's onAction.
            2 -> {
                if (bits and 3 == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The title string is resolved through the composer rather than read from a
                    // Context.
                    val title = SkinCareUtils.stringResource(R.string.search_toolbar_title, composer)
                    val actions =
                        ComposableLambdaFactory.composableLambda(-1375867175, ComposableContentLambda(onAction, 1), composer)

                    // The callback remembered here is a NavigationAction with 19, distinct from
                    // page 1's 20, and it goes to the toolbar instead of a button.
                    composer.startReplaceGroup(-1803137789)
                    val changedAction = composer.changed(onAction)
                    var value = composer.rememberedValue()

                    if (changedAction || value === ComposerDefaults.empty) {
                        value = NavigationAction(onAction, 19)
                        composer.updateRememberedValue(value)
                    }

                    val callback = value as () -> Unit
                    composer.end(false)
                    // No node is started for page 2, so the toolbar is emitted directly into the
                    // caller's content. The callback goes in the eighth argument and true in the
                    // fifth.
                    UiComponents.toolbar(
                        title,
                        0L,
                        false,
                        false,
                        true,
                        actions,
                        null,
                        callback,
                        composer,
                        221568,
                        74,
                    )
                }
            }
            // Same remember pattern as page 1, storing a NavigationAction with 25.
            3 -> {
                if (bits and 3 == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1036219484)
                    val changedAction = composer.changed(onAction)
                    var value = composer.rememberedValue()

                    if (changedAction || value === ComposerDefaults.empty) {
                        value = NavigationAction(onAction, 25)
                        composer.updateRememberedValue(value)
                    }

                    val callback = value as () -> Unit
                    composer.end(false)
                    UiComponents.navigationButton(0, 3, null, callback, composer, false)
                }
            }
            // Page 5 stores a NavigationAction with 29.
            5 -> {
                if (bits and 3 == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-429283981)
                    val changedAction = composer.changed(onAction)
                    var value = composer.rememberedValue()

                    if (changedAction || value === ComposerDefaults.empty) {
                        value = NavigationAction(onAction, 29)
                        composer.updateRememberedValue(value)
                    }

                    val callback = value as () -> Unit
                    composer.end(false)
                    UiComponents.navigationButton(0, 3, null, callback, composer, false)
                }
            }
            // Page 6 is the navigation icon of page 7's toolbar; the ScreenSelector with 1 stored
            // here is the callback that icon triggers.
            6 -> {
                if (bits and 3 == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1286895662)
                    val changedAction = composer.changed(onAction)
                    var value = composer.rememberedValue()

                    if (changedAction || value === ComposerDefaults.empty) {
                        value = ScreenSelector(onAction, 1)
                        composer.updateRememberedValue(value)
                    }

                    val callback = value as () -> Unit
                    composer.end(false)
                    UiComponents.navigationButton(0, 3, null, callback, composer, false)
                }
            }
            // Page 7 repeats page 0's node set-up, but it chains an extra modifier onto the
            // background and fills two toolbar slots.
            7 -> {
                if (bits and 3 == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = ModifierCompanion.background(
                        (composer.consume(ColorSpec.local) as ContentColorWrapper).backgroundColor,
                        ShapeValues.rectangle,
                    )

                    val weakMap = ViewModifiers.viewCache
                    // The theme's colorScheme is read through ThemeAccessor for the current
                    // composer and passed with 16 to PaddingModifierFactory.
                    val colorScheme = ThemeAccessor.current(composer).colorScheme
                    // chain puts the background first and the new modifier after it. This combined
                    // chain, not the plain background, is what gets materialized below.
                    val paddingModifier = PaddingModifierFactory(colorScheme, 16).let {
                        ModifierChainBuilder.chain(modifier, it)
                    }

                    val layoutPolicy = RowColumnLayoutFactory.columnPolicy(
                        HitResult.verticalArrangement,
                        AlignmentCompanion.horizontalAlignment,
                        composer,
                        0,
                    )
                    val compositionKey = composer.compoundKeyHash
                    val compositionLocalMap = composer.currentCompositionLocalMap()
                    val colorModifierContent = ProductUiUtils.materialize(paddingModifier, composer)

                    val uiNodeCompanion = ComposeUiNodeCompanion.instance
                    val factory = ComposeUiNodeSetters.nodeFactory

                    // The node is handled as in page 0: created while inserting, reused otherwise.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }

                    ComposeUpdater.set(layoutPolicy, ComposeUiNodeSetters.setMeasurePolicy, composer)
                    ComposeUpdater.set(compositionLocalMap, ComposeUiNodeSetters.setLocalMap, composer)

                    val setCompositeKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositionKey) {
                        BooleanHashHelper.updateKeyHash(compositionKey, composer, compositionKey, setCompositeKeyHash)
                    }

                    ComposeUpdater.set(colorModifierContent, ComposeUiNodeSetters.setModifier, composer)

                    // This title uses the basic-information toolbar string.
                    val topBar = TitleTexts.spacedString(
                        ModifierCompanion,
                        25,
                        composer,
                        R.string.submit_product_basic_information_toolbar,
                        composer,
                    )

                    // The navigation icon is page 6 of this class and the action icon is a
                    // ComposeLambda with 19. Each is wrapped by composableLambda with its own
                    // fixed integer.
                    val navigationIcon =
                        ComposableLambdaFactory.composableLambda(-1213926832, ComposableContentLambda(onAction, 6), composer)
                    val actionIcon =
                        ComposableLambdaFactory.composableLambda(1652548345, ComposeLambda(onAction, 19), composer)

                    // Here the seventh argument is also filled, whereas pages 0 and 15 pass null
                    // there.
                    UiComponents.toolbar(
                        topBar,
                        0L,
                        false,
                        false,
                        false,
                        navigationIcon,
                        actionIcon,
                        null,
                        composer,
                        1769856,
                        154,
                    )

                    // Closes the node opened for page 7.
                    composer.end(true)
                }
            }
            // Pages 8 to 12 differ only in group key and in the number given to ScreenSelector: 4,
            // 17, 21, 27 and 29.
            8 -> {
                if (bits and 3 == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(299953927)
                    val changedAction = composer.changed(onAction)
                    var value = composer.rememberedValue()

                    if (changedAction || value === ComposerDefaults.empty) {
                        value = ScreenSelector(onAction, 4)
                        composer.updateRememberedValue(value)
                    }

                    val callback = value as () -> Unit
                    composer.end(false)
                    UiComponents.navigationButton(0, 3, null, callback, composer, false)
                }
            }
            // Page 9 stores a ScreenSelector with 17.
            9 -> {
                if (bits and 3 == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1007505468)
                    val changedAction = composer.changed(onAction)
                    var value = composer.rememberedValue()

                    if (changedAction || value === ComposerDefaults.empty) {
                        value = ScreenSelector(onAction, 17)
                        composer.updateRememberedValue(value)
                    }

                    val callback = value as () -> Unit
                    composer.end(false)
                    UiComponents.navigationButton(0, 3, null, callback, composer, false)
                }
            }
            // Page 10 stores a ScreenSelector with 21.
            10 -> {
                if (bits and 3 == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-451821249)
                    val changedAction = composer.changed(onAction)
                    var value = composer.rememberedValue()

                    if (changedAction || value === ComposerDefaults.empty) {
                        value = ScreenSelector(onAction, 21)
                        composer.updateRememberedValue(value)
                    }

                    val callback = value as () -> Unit
                    composer.end(false)
                    UiComponents.navigationButton(0, 3, null, callback, composer, false)
                }
            }
            // Page 11 stores a ScreenSelector with 27.
            11 -> {
                if (bits and 3 == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(1296353382)
                    val changedAction = composer.changed(onAction)
                    var value = composer.rememberedValue()

                    if (changedAction || value === ComposerDefaults.empty) {
                        value = ScreenSelector(onAction, 27)
                        composer.updateRememberedValue(value)
                    }

                    val callback = value as () -> Unit
                    composer.end(false)
                    UiComponents.navigationButton(0, 3, null, callback, composer, false)
                }
            }
            // Page 12 stores a ScreenSelector with 29.
            12 -> {
                if (bits and 3 == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(1216513385)
                    val changedAction = composer.changed(onAction)
                    var value = composer.rememberedValue()

                    if (changedAction || value === ComposerDefaults.empty) {
                        value = ScreenSelector(onAction, 29)
                        composer.updateRememberedValue(value)
                    }

                    val callback = value as () -> Unit
                    composer.end(false)
                    UiComponents.navigationButton(0, 3, null, callback, composer, false)
                }
            }
            // Page 13 hands its whole body to actionContent with the same onAction and 0; no
            // callback is remembered here.
            13 -> {
                if (bits and 3 == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ActionKt.actionContent(onAction, composer, 0)
                }
            }
            // Page 14 is the nested content of page 15's toolbar; its callback is a
            // NavigationEventAction with 5.
            14 -> {
                if (bits and 3 == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1150395731)
                    val changedAction = composer.changed(onAction)
                    var value = composer.rememberedValue()

                    if (changedAction || value === ComposerDefaults.empty) {
                        value = NavigationEventAction(onAction, 5)
                        composer.updateRememberedValue(value)
                    }

                    val callback = value as () -> Unit
                    composer.end(false)
                    UiComponents.navigationButton(0, 3, null, callback, composer, false)
                }
            }
            // Page 15 emits the same background column as page 0, with the new-brand toolbar title
            // and page 14 as its nested content.
            15 -> {
                if (bits and 3 == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = ModifierCompanion.background(
                        (composer.consume(ColorSpec.local) as ContentColorWrapper).backgroundColor,
                        ShapeValues.rectangle,
                    )

                    val layoutPolicy = RowColumnLayoutFactory.columnPolicy(
                        HitResult.verticalArrangement,
                        AlignmentCompanion.horizontalAlignment,
                        composer,
                        0,
                    )
                    val compositionKey = composer.compoundKeyHash
                    val compositionLocalMap = composer.currentCompositionLocalMap()
                    val colorModifierContent = ProductUiUtils.materialize(modifier, composer)

                    val uiNodeCompanion = ComposeUiNodeCompanion.instance
                    val factory = ComposeUiNodeSetters.nodeFactory

                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }

                    ComposeUpdater.set(layoutPolicy, ComposeUiNodeSetters.setMeasurePolicy, composer)
                    ComposeUpdater.set(compositionLocalMap, ComposeUiNodeSetters.setLocalMap, composer)

                    val setCompositeKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositionKey) {
                        BooleanHashHelper.updateKeyHash(compositionKey, composer, compositionKey, setCompositeKeyHash)
                    }

                    ComposeUpdater.set(colorModifierContent, ComposeUiNodeSetters.setModifier, composer)

                    val title = TitleTexts.spacedString(
                        ModifierCompanion,
                        25,
                        composer,
                        R.string.submit_product_basic_information_new_brand_toolbar,
                        composer,
                    )

                    // A new page 14 instance is built on each run of this body and handed to
                    // composableLambda with a fixed integer.
                    UiComponents.toolbar(
                        title,
                        0L,
                        false,
                        false,
                        false,
                        ComposableLambdaFactory.composableLambda(
                            2021768479,
                            ComposableContentLambda(onAction, 14),
                            composer,
                        ),
                        null,
                        null,
                        composer,
                        196992,
                        218,
                    )

                    // Closing the node here ends page 15's column.
                    composer.end(true)
                }
            }
            // Page 16 stores a NavigationEventAction with 8.
            16 -> {
                if (bits and 3 == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(340408180)
                    val changedAction = composer.changed(onAction)
                    var value = composer.rememberedValue()

                    if (changedAction || value === ComposerDefaults.empty) {
                        value = NavigationEventAction(onAction, 8)
                        composer.updateRememberedValue(value)
                    }

                    val callback = value as () -> Unit
                    composer.end(false)
                    UiComponents.navigationButton(0, 3, null, callback, composer, false)
                }
            }
            // Page 17 supplies the content for page 18's toolbar; it stores a
            // NavigationEventAction with 18.
            17 -> {
                if (bits and 3 == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-772529722)
                    val changedAction = composer.changed(onAction)
                    var value = composer.rememberedValue()

                    if (changedAction || value === ComposerDefaults.empty) {
                        value = NavigationEventAction(onAction, 18)
                        composer.updateRememberedValue(value)
                    }

                    val callback = value as () -> Unit
                    composer.end(false)
                    UiComponents.navigationButton(0, 3, null, callback, composer, false)
                }
            }
            // Page 18 builds the community discussion toolbar directly in the caller's content,
            // passing page 17 as the sixth argument and null for both later slots.
            18 -> {
                if (bits and 3 == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val title = SkinCareUtils.stringResource(R.string.community_discussion_toolbar, composer)
                    val actions = ComposableLambdaFactory.composableLambda(
                        -354407924,
                        ComposableContentLambda(onAction, 17),
                        composer,
                    )

                    UiComponents.toolbar(
                        title,
                        0L,
                        false,
                        false,
                        false,
                        actions,
                        null,
                        null,
                        composer,
                        196608,
                        222,
                    )
                }
            }
            // Page 19 stores a NavigationEventAction with 23.
            19 -> {
                if (bits and 3 == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-533210092)
                    val changedAction = composer.changed(onAction)
                    var value = composer.rememberedValue()

                    if (changedAction || value === ComposerDefaults.empty) {
                        value = NavigationEventAction(onAction, 23)
                        composer.updateRememberedValue(value)
                    }

                    val callback = value as () -> Unit
                    composer.end(false)
                    UiComponents.navigationButton(0, 3, null, callback, composer, false)
                }
            }
            // Page 20 calls titleBar instead of toolbar, passing a ComposeLambda with 28 as its
            // sixth argument.
            20 -> {
                if (bits and 3 == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val title = SkinCareUtils.stringResource(R.string.skin_and_hair_profile_toolbar_title, composer)
                    val navigationIcon =
                        ComposableLambdaFactory.composableLambda(-444567263, ComposeLambda(onAction, 28), composer)

                    UiComponents.titleBar(
                        title,
                        false,
                        null,
                        false,
                        false,
                        navigationIcon,
                        null,
                        null,
                        composer,
                        196608,
                        222,
                    )
                }
            }
            // Page 21 stores an ItemSelectedAction with 16.
            21 -> {
                if (bits and 3 == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(1419026417)
                    val changedAction = composer.changed(onAction)
                    var value = composer.rememberedValue()

                    if (changedAction || value === ComposerDefaults.empty) {
                        value = ItemSelectedAction(onAction, 16)
                        composer.updateRememberedValue(value)
                    }

                    val callback = value as () -> Unit
                    composer.end(false)
                    UiComponents.navigationButton(0, 3, null, callback, composer, false)
                }
            }
            else -> {
                // Every page without its own branch ends up here, for example 22 or any negative
                // number; it stores an ItemSelectedAction with 19 under its own group key.
                if (bits and 3 == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-538531124)
                    val changedAction = composer.changed(onAction)
                    var value = composer.rememberedValue()

                    if (changedAction || value === ComposerDefaults.empty) {
                        value = ItemSelectedAction(onAction, 19)
                        composer.updateRememberedValue(value)
                    }

                    val callback = value as () -> Unit
                    composer.end(false)
                    UiComponents.navigationButton(0, 3, null, callback, composer, false)
                }
            }
        }
        // The composable pages return Unit, so callers get no value back from invoke.
        return Unit
    }
}
