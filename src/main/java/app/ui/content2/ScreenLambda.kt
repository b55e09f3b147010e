/*
 * Two composable slot bodies share one class, selected by kind, and each public constructor sets
 * the kind and places its arguments into the shared fields. Kind 0 draws a TopicCard whose
 * modifier carries a remembered GraphicsLayerBlock built from the list scroll state, the state
 * holder, an observed state and an offset. Kind 1 remembers a visibility flag and a DialogHost for
 * the navigator passed as p1. It provides that host through DialogHostKt.LOCAL_HOST and renders
 * ThemedContent under it.
 */
package app.ui.content2

import app.common.CommonFunctions
import app.dialog.DialogHost
import app.dialog.DialogHostKt
import app.dialog.StateAdapter
import app.dialog.ThemedContent
import app.dispatch4.SheetStateHolder
import app.environment.DialogEnvironment
import app.fold.ModifierCompanion
import app.layers.GraphicsLayerBlock
import app.lists.ListScrollState
import app.navigation.ScreenNavigator
import app.render.ComposableLambdaFactory
import app.render.ComposableLambdaHolder
import app.runtime.CompositionMarkers
import app.runtime.MutableValue
import app.runtime.ObservedState
import app.runtime.RuntimeFunctions
import app.runtime.RuntimeMarker
import app.runtime.UiComposer
import app.screens.ScreenComponentsKt
import app.topic.TopicInfoUi
import app.util4.BooleanTransform

/**
 * Both kinds reuse these fields with different meanings, so each branch casts them back. For
 * example, callback is an ObservedState in kind 0 but the body BooleanTransform in kind 1.
 */
class ScreenLambda private constructor(
    val kind: Int,
    val owner: Any?,
    val destination: Any?,
    val stateHolder: MutableValue,
    val callback: Any?,
    val state: Any?
) : BooleanTransform {
    constructor(
        listState: ListScrollState,
        topic: TopicInfoUi,
        stateHolder: MutableValue,
        observedState: ObservedState,
        offsetState: MutableValue
    ) : this(0, listState, topic, stateHolder, observedState, offsetState)

    /**
     * The field order differs from the parameter order: content goes into state and body into
     * callback.
     */
    constructor(
        sheetState: SheetStateHolder,
        environment: DialogEnvironment,
        content: ComposableLambdaHolder,
        stateHolder: MutableValue,
        body: BooleanTransform
    ) : this(1, sheetState, environment, stateHolder, body, content)

    override fun invoke(p1: Any, p2: Any, p3: Any): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as UiComposer
                val changed = (p3 as Number).toInt()
                val listState = owner as ListScrollState
                // Skips when bit 4 is set, bit 0 is clear (for example changed = 16) and the
                // composer allows it.
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(1174852636)
                    val listChanged = composer.changed(listState)
                    val observed = callback as ObservedState
                    val offset = state as MutableValue
                    var remembered = composer.rememberedValue()
                    // The layer block is keyed on listState alone. A new stateHolder, observed
                    // state or offset on its own keeps the old block.
                    if (listChanged || remembered === CompositionMarkers.EMPTY) {
                        val holder = stateHolder
                        remembered = GraphicsLayerBlock(listState, holder, observed, offset)
                        composer.updateRememberedValue(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val layerBlock = remembered as (Any?) -> Unit
                    composer.end(false)
                    // The block is attached to ModifierCompanion.DEFAULT, and the result becomes
                    // the card's modifier.
                    ScreenComponentsKt.TopicCard(
                        androidx.compose.ui.graphics.a_2.a(ModifierCompanion.DEFAULT, layerBlock),
                        destination as TopicInfoUi,
                        composer,
                        0
                    )
                }
                return Unit
            }
            else -> {
                val navigator = p1 as ScreenNavigator
                val composer = p2 as UiComposer
                var changed = (p3 as Number).toInt()
                val environment = destination as DialogEnvironment
                val sheetState = owner as SheetStateHolder
                // Bit 3 picks how the navigator is compared: changed when the bit is clear,
                // changedInstance when it is set. The result sets 4 or 2.
                if ((changed and 6) == 0) {
                    val navigatorChanged = if ((changed and 8) == 0) {
                        composer.changed(navigator)
                    } else {
                        composer.changedInstance(navigator)
                    }
                    changed = changed or (if (navigatorChanged) 4 else 2)
                }
                // With changed = 16, bit 3 clear and the navigator unchanged, changed becomes 18.
                // Since 18 and 0x13 = 18, the body is skipped if the composer allows it.
                if ((changed and 0x13) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(1476048802)
                    var rememberedState = composer.rememberedValue()
                    val empty = CompositionMarkers.EMPTY
                    // This has no key: the flag starts false once and keeps its value for as long
                    // as this slot lives, even when the host below is rebuilt.
                    if (rememberedState === empty) {
                        rememberedState = RuntimeFunctions.mutableStateOf(false, RuntimeMarker.DEFAULT_POLICY)
                        composer.updateRememberedValue(rememberedState)
                    }
                    val visible = rememberedState as MutableValue
                    composer.end(false)
                    composer.startReplaceGroup(1476051362)
                    // The navigator counts as changed when bits 1 to 3 read 4, or, with bit 3 set,
                    // when the composer reports a change. With bit 3 set, the step above leaves
                    // those bits at 10 or 12, so only the second test applies. A new sheet state
                    // or environment also rebuilds the host.
                    val invalid = ((changed and 0xe) == 4 || ((changed and 8) != 0 && composer.changed(navigator))) or
                        composer.changed(sheetState) or
                        composer.changed(environment)
                    var rememberedHost = composer.rememberedValue()
                    if (invalid || rememberedHost === empty) {
                        // The adapter wraps the remembered visible flag, so a rebuilt host is
                        // given the same flag.
                        val adapter = StateAdapter(visible, 1)
                        rememberedHost = DialogHost(navigator, sheetState, environment, adapter)
                        composer.updateRememberedValue(rememberedHost)
                    }
                    val dialogHost = rememberedHost as DialogHost
                    composer.end(false)
                    // Exposes the dialog host to the content below.
                    val providedHost = DialogHostKt.LOCAL_HOST.provides(dialogHost)
                    val sheet = owner as SheetStateHolder
                    val content = state as ComposableLambdaHolder
                    val body = callback as BooleanTransform
                    val holder = stateHolder
                    // ThemedContent receives the same host that is provided here, together with
                    // the sheet state, content, visible flag, holder and body.
                    CommonFunctions.provideLocal(
                        providedHost,
                        ComposableLambdaFactory.create(
                            -633822216,
                            ThemedContent(dialogHost, sheet, content, visible, holder, body),
                            composer
                        ),
                        composer,
                        56
                    )
                }
                return Unit
            }
        }
    }
}
