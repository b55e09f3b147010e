/*
 * One class backs two composable lambdas, chosen by type. Type 0 fills a pull-to-refresh scope
 * with the paged message section. Any other type builds the screen body for a PaddingValues. That
 * body is a top-aligned column with the skin background colour, padded and inset by innerPadding.
 * Inside the column, a weighted pull-to-refresh area sits above the message input bar. The refresh
 * area's content is a new instance of this class with type 0, sharing the same state and onAction,
 * so one instance renders the other. The refresh callback is remembered and rebuilt only when
 * onAction changes or nothing has been stored yet. Node creation and group starts must be matched
 * by the two composer.end calls in the same order.
 */
package app.questions.ui

import app.actions5.State
import app.composable.ComposableLambdas
import app.composed.ComposedModifiers
import app.events.EventLambda
import app.functions.BooleanTransform
import app.graphics.Shapes
import app.input.QuestionInput
import app.insets.InsetsModifiers
import app.layout.Arrangement
import app.layout.ColumnMeasurePolicies
import app.layout.ColumnScopeModifiers
import app.layout.PaddingValues
import app.layout.PullToRefreshScope
import app.layout.WindowInsetsPadding
import app.messages.PagingMessages
import app.node.NodeSetters
import app.nodes.KeyHashUpdater
import app.refresh.PullToRefresh
import app.render.SkinColors
import app.render.SkinTheme
import app.runtime.Composer
import app.runtime.ComposerEmpty
import app.runtime.Updater
import app.ui.Alignment
import app.fold.ModifierCompanion

class PullToRefreshLambda(
    val state: State,
    val onAction: (Any?) -> Any?,
    val type: Int,
) : BooleanTransform {
    /**
     * The arguments are cast to match the chosen overload, and both paths return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (type) {
            0 -> {
                invoke0(
                    p1 as PullToRefreshScope,
                    p2 as Composer,
                    (p3 as Number).toInt()
                )
                return Unit
            }

            else -> {
                invoke0(
                    p1 as PaddingValues,
                    p2 as Composer,
                    (p3 as Number).toInt()
                )
                return Unit
            }
        }

    }

    private fun invoke0(
        innerPadding: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        // When the caller leaves bits 2 and 4 unset, the composer itself is asked whether
        // innerPadding changed: 4 is recorded if it did, 2 if it did not.
        val dirty = if ((changed and 6) == 0) {
            changed or (if (composer.changed(innerPadding)) 4 else 2)
        } else {
            changed
        }
        // For example, when changed is 16 and the padding is unchanged, dirty is 18, which
        // matches, so the body is skipped if the composer allows it. If the padding changed, dirty
        // is 20, which masks to 16, so the body is rebuilt.
        if ((dirty and 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // The background colour is read from LocalSkinColor on every non-skipped pass, so a
            // skin change shows up on the next recomposition.
            val modifier = WindowInsetsPadding.consumeWindowInsets(
                androidx.compose.foundation.layout.a_2.g(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.f_2.c,
                        (composer.consume(SkinTheme.LocalSkinColor) as SkinColors).background,
                        Shapes.RECTANGLE
                    ),
                    innerPadding
                ),
                innerPadding
            )
            val measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(Arrangement.TOP, Alignment.START, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ComposedModifiers.materialize(modifier, composer)
            val factory = NodeSetters.CONSTRUCTOR
            // Column node: created or reused, then measure policy, locals, key hash and modifier are applied
            composer.startReusableNode()
            // The composer is inserting on first composition, which creates the node; on later
            // passes the existing node is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set(measurePolicy, NodeSetters.SET_MEASURE_POLICY, composer)
            Updater.set(localMap, NodeSetters.SET_RESOLVED_LOCALS, composer)
            val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
            // The key hash is reapplied only on insert or when the remembered hash differs, which
            // avoids a redundant update.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            Updater.set(materialized, NodeSetters.SET_MODIFIER, composer)
            val baseModifier = ModifierCompanion.INSTANCE
            // A weight of 1 gives the refresh area all the column height left over after the input
            // bar.
            val refreshModifier = ColumnScopeModifiers.weight(baseModifier, 1.0f)
            val isRefreshing = state.isRefreshing
            // This replace group holds only the remembered refresh callback and is closed by
            // end(false) before any later content is emitted.
            composer.startReplaceGroup(-772509250)
            val onActionChanged = composer.changed(onAction)
            var onRefresh = composer.rememberedValue()
            // EMPTY marks a slot with nothing stored yet, so the callback is created on first
            // composition and again whenever onAction changes identity.
            if (onActionChanged || onRefresh === ComposerEmpty.EMPTY) {
                onRefresh = EventLambda(onAction, 19)
                composer.updateRememberedValue(onRefresh)
            }
            val refresh = onRefresh as Function0<*>
            composer.end(false)
            // The content lambda is remembered under a fixed key, and its type 0 routes to the
            // PullToRefreshScope overload below.
            PullToRefresh.OnSkinPullToRefresh(
                refreshModifier,
                isRefreshing,
                0.0f,
                0L,
                0L,
                refresh,
                ComposableLambdas.rememberComposableLambda(1880694831, PullToRefreshLambda(state, onAction, 0), composer),
                composer,
                1572864,
                28
            )
            // The input bar uses the plain base modifier with imePadding, not the weighted one, so
            // it keeps only its own height.
            QuestionInput.InputBar(
                InsetsModifiers.imePadding(baseModifier),
                state.messageInput,
                state.replyMessage,
                onAction,
                composer,
                0
            )
            // This closes the reusable column node opened by startReusableNode.
            composer.end(true)
        }
    }

    private fun invoke0(
        scope: PullToRefreshScope,
        composer: Composer,
        changed: Int
    ) {
        // The section is skipped only when the masked flags equal 16 and the composer can skip;
        // otherwise it is rebuilt with the current state.
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // All content comes from state and onAction. The section receives the refresh and
            // scroll-to-top flags, the question info, the pager and the selected message type.
            PagingMessages.PagingMessageSection(
                state.isNeedToStartRefresh,
                state.isNeedToScrollToTop,
                state.isRefreshing,
                state.questionInfo,
                state.pagingMessage,
                state.selectedMessageType,
                onAction,
                composer,
                0,
                0
            )
        }
    }
}
