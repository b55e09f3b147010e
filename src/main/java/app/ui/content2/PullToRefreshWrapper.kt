/*
 * Composable slot bodies for a question screen, chosen by kind. Any kind other than 0 builds the
 * outer frame: a pull-to-refresh box over a padded background, driven by the state's isRefreshing
 * flag and a remembered wrapper around onRefresh. The last content slot of that box is a new
 * PullToRefreshWrapper of kind 0, built from the same state and onRefresh. Kind 0 draws the
 * question list from the state's refresh request, topic info and paged questions, and never reads
 * p1.
 */
package app.ui.content2

import animation.fling.FloatAnimatable
import app.callbacks.CallbackLambda
import app.dispatch4.ColorSpec
import app.dispatch4.ColorSpecLocal
import app.graphics.ShapeConstants
import layout.ModifierChainBuilder
import app.layout.ShapeToken
import app.render.ComposableLambdaFactory
import app.runtime.CompositionMarkers
import app.runtime.UiComposer
import app.ui.ScreenContentLambda2
import app.util3.AwaitAllHelper
import app.util4.BooleanTransform
import qa.discussion.QaScreenState

class PullToRefreshWrapper(
    val state: QaScreenState,
    val onRefresh: (Any?) -> Unit,
    val kind: Int
) : BooleanTransform {
    override fun invoke(p1: Any, p2: Any, p3: Any): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as UiComposer
                val changed = (p3 as Number).toInt()
                // Skips when bit 4 is set, bit 0 is clear (for example changed = 16) and the
                // composer allows it. Otherwise the list is drawn with the state's current values.
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    AwaitAllHelper.QuestionList(
                        state.isNeedToStartRefresh,
                        state.topicInfo,
                        state.pagingTopicQuestions,
                        onRefresh,
                        composer,
                        0,
                        0
                    )
                }
                return Unit
            }
            else -> {
                // Only the outer kind reads p1, which must be a ShapeToken of padding values.
                val paddingValues = p1 as ShapeToken
                val composer = p2 as UiComposer
                val changed = (p3 as Number).toInt()
                // Mark the padding as changed or unchanged when the caller left it undecided.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(paddingValues)) 4 else 2)
                } else {
                    changed
                }
                // Skipping needs bits 1 and 4 set and bit 0 clear. changed = 16 with unchanged
                // padding gives 18 and skips. Changed padding gives 20, and 20 and 0x13 = 16, so
                // the frame redraws.
                if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The refresh state is shared by the box and by ScreenContentLambda2.
                    val refreshState = FloatAnimatable.rememberState(composer)
                    // The background colour comes from ColorSpecLocal, with ShapeConstants.DEFAULT
                    // as its shape. The padding values are applied at two points in the chain.
                    val modifier = ModifierChainBuilder.chain(
                        androidx.compose.foundation.layout.a_2.g(
                            androidx.compose.foundation.a_2.b(
                                androidx.compose.foundation.layout.f_2.c,
                                (composer.consume(ColorSpecLocal.LOCAL) as ColorSpec).background,
                                ShapeConstants.DEFAULT
                            ),
                            paddingValues
                        ),
                        paddingValues
                    )
                    val screenState = state
                    // The box reads refreshing from the state each time this body runs; nothing
                    // here sets it.
                    val refreshing = screenState.isRefreshing
                    composer.startReplaceGroup(-938488619)
                    val onRefreshCallback = onRefresh
                    val callbackChanged = composer.changed(onRefreshCallback)
                    var remembered = composer.rememberedValue()
                    // The wrapper is rebuilt only when onRefresh changes, so the box gets the same
                    // lambda across recompositions.
                    if (callbackChanged || remembered === CompositionMarkers.EMPTY) {
                        remembered = CallbackLambda(onRefreshCallback, 9)
                        composer.updateRememberedValue(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onPull = remembered as () -> Unit
                    composer.end(false)
                    FloatAnimatable.pullToRefreshBox(
                        refreshing,
                        onPull,
                        modifier,
                        refreshState,
                        null,
                        ComposableLambdaFactory.create(
                            -1681014792,
                            ScreenContentLambda2(11, screenState, refreshState),
                            composer
                        ),
                        ComposableLambdaFactory.create(
                            -1504686535,
                            PullToRefreshWrapper(screenState, onRefreshCallback, 0),
                            composer
                        ),
                        composer,
                        1769472
                    )
                }
                return Unit
            }
        }
    }
}
