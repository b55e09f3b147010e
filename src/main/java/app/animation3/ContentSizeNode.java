/*
 * Layout node that measures one child and animates its size, offset, slide and graphics-layer
 * values while an enter/exit transition runs. A lookahead pass measures the child and records its
 * packed size in animatedSize. A later animated pass uses that recorded size as the start size for
 * the size, offset and slide animations. The isVisible callback decides whether the animated path
 * runs at all; otherwise the child is placed as measured. Alignment is resolved once when a
 * transition starts and cached until the current and target states match again.
 */
package app.animation3;

import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function0;

import app.fold.AlignmentCompanion;
import app.shared.AppHelpers;
import app.state5.AnimatedState;
import app.state5.AnimatedValue;
import androidx.compose.animation.core.Transition;

import blocks.LayerBlock;

import graphics.PackedOffset;

import layout.PlacementLambda;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import measure.Placeable;

import unit.IntOffsetValue;
import androidx.compose.ui.unit.LayoutDirection;
import unit.OffsetValue;

public final class ContentSizeNode extends ModifierNodeBase {
    /**
     * Cached for the length of one transition so placement does not change mid-animation; null
     * whenever the transition is settled.
     */
    public Alignment alignment;
    /**
     * Mode 0 selector: supplies the size-change spec for the size animation.
     */
    public final AnimationSelector enterSizeLambda;
    /**
     * Mode 1 selector: supplies the slide spec; measure uses it with alphaAnimation to compute the
     * slide offset.
     */
    public final AnimationSelector exitSizeLambda;
    public AnimatedValue offsetAnimation;
    public Function0 isVisible;
    public AnimatedValue sizeAnimation;
    public SizeTransform enterData;
    public OffsetTransform exitData;
    public Transition transitionState;
    public TransitionDataSet transitionData;
    /**
     * Packed width (high 32 bits) and height (low 32 bits) recorded by the last lookahead pass, or
     * the b_2.a_3 constant when none has been recorded.
     */
    public long animatedSize;
    public AnimatedValue alphaAnimation;

    public ContentSizeNode(Transition transition, AnimatedValue animatedValue, AnimatedValue animatedValue2, AnimatedValue animatedValue3, SizeTransform sizeTransform, OffsetTransform offsetTransform, Function0 function0, TransitionDataSet transitionDataSet) {
        this.transitionState = transition;
        this.sizeAnimation = animatedValue;
        this.offsetAnimation = animatedValue2;
        this.alphaAnimation = animatedValue3;
        this.enterData = sizeTransform;
        this.exitData = offsetTransform;
        this.isVisible = function0;
        this.transitionData = transitionDataSet;
        // Starting at the b_2.a_3 constant makes the first animated pass fall back to the child's
        // measured size.
        this.animatedSize = androidx.compose.animation.b_2.a_3;
        AppHelpers.createConstraints(0, 0, 15);
        // Both selectors capture this node, so they always read its current enterData and
        // exitData.
        this.enterSizeLambda = new AnimationSelector(this, 0);
        this.exitSizeLambda = new AnimationSelector(this, 1);
    }

    @Override
    public final void onReset() {
        // Putting back the b_2.a_3 constant stops a later pass from starting its animations from a
        // size recorded before the reset.
        this.animatedSize = androidx.compose.animation.b_2.a_3;
    }

    /**
     * When entering (PreEnter to Visible), prefers the enter size change's alignment and falls
     * back to the exit's; in every other segment the order is reversed. Returns null when neither
     * side has a size change; the caller then uses the default alignment.
     */
    public final Alignment resolveAlignment() {
        if (transitionState.segment().isBetween(EnterExitState.PreEnter, EnterExitState.Visible)) {
            TransitionData enterChange = enterData.data.sizeChange;
            if (enterChange != null) {
                Alignment enterAlignment = enterChange.alignment;
                if (enterAlignment != null) {
                    return enterAlignment;
                }
            }
            TransitionData exitChange = exitData.data.sizeChange;
            if (exitChange != null) {
                return exitChange.alignment;
            }
            return null;
        }
        TransitionData exitChange = exitData.data.sizeChange;
        if (exitChange != null) {
            Alignment exitAlignment = exitChange.alignment;
            if (exitAlignment != null) {
                return exitAlignment;
            }
        }
        TransitionData enterChange = enterData.data.sizeChange;
        if (enterChange != null) {
            return enterChange.alignment;
        }
        return null;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long j) {
        Object currentState = this.transitionState.currentState();
        Object targetState = this.transitionState.targetState.getValue();
        AnimatedState sizeState = null;
        // Identity comparison of the states: equal means no transition is running, so the cached
        // alignment is cleared and resolved afresh for the next one.
        if (currentState == targetState) {
            this.alignment = null;
        } else if (this.alignment == null) {
            Alignment resolveAlignment = resolveAlignment();
            this.alignment = resolveAlignment == null ? AlignmentCompanion.defaultAlignment : resolveAlignment;
        }
        // Lookahead only records the target size and places the child unchanged. For example, a
        // 300×200 child packs to (300 << 32) | 200, which the layout call unpacks with >> 32 and
        // the low-32-bit mask.
        if (measureScope.isLookingAhead()) {
            Placeable placeable = measurable.measure(j);
            long packIntPair = AppHelpers.packIntPair(placeable.width, placeable.height);
            this.animatedSize = packIntPair;
            return MeasureScope.layout(measureScope, (int) (packIntPair >> 32), (int) (packIntPair & 0xffffffffL), new PlacementLambda(placeable, 14));
        }
        // Only a visible node runs the animated path; otherwise control skips to the plain measure
        // at the end.
        if ((Boolean) this.isVisible.invoke()) {
            TransitionDataSet dataSet = this.transitionData;
            AnimatedValue alphaData = dataSet.alphaAnimation;
            AnimatedValue scaleData = dataSet.scaleAnimation;
            Transition transitionState2 = dataSet.transition;
            SizeTransform sizeData2 = dataSet.enter;
            TransitionSpecSet enterSpecs = sizeData2.data;
            OffsetTransform offsetData2 = dataSet.exit;
            AnimatedValue originData = dataSet.originAnimation;
            // Alpha and scale states are built only when the data set supplies those animations; a
            // null state is passed on to the layer block as is.
            AnimatedState alphaState = alphaData != null ? alphaData.animate(new TransitionLambda(sizeData2, offsetData2, 0), new TransitionLambda(sizeData2, offsetData2, 1)) : null;
            AnimatedState scaleState = scaleData != null ? scaleData.animate(new TransitionLambda(sizeData2, offsetData2, 2), new TransitionLambda(sizeData2, offsetData2, 3)) : null;
            PackedOffset origin;
            // The scale origin follows the same preference rule as alignment. In PreEnter the
            // enter scale wins, otherwise the exit scale wins, and the origin is null when neither
            // side has a scale.
            if (transitionState2.currentState() == EnterExitState.PreEnter) {
                ScaleData enterScale = enterSpecs.scale;
                if (enterScale != null) {
                    long packed = enterScale.origin;
                    origin = new PackedOffset(packed);
                } else {
                    ScaleData exitScale = offsetData2.data.scale;
                    if (exitScale != null) {
                        long packed = exitScale.origin;
                        origin = new PackedOffset(packed);
                    } else {
                        origin = null;
                    }
                }
            } else {
                ScaleData exitScale = offsetData2.data.scale;
                if (exitScale != null) {
                    long packed = exitScale.origin;
                    origin = new PackedOffset(packed);
                } else {
                    ScaleData enterScale = enterSpecs.scale;
                    if (enterScale != null) {
                        long packed = enterScale.origin;
                        origin = new PackedOffset(packed);
                    } else {
                        origin = null;
                    }
                }
            }
            AnimatedState originState = originData != null ? originData.animate(TransitionMapper.originSpec, new LayerBlock(origin, sizeData2, offsetData2, 22)) : null;
            LayerBlock layerBlock = new LayerBlock(alphaState, scaleState, originState, 21);
            Placeable placeable = measurable.measure(j);
            long measuredSize = AppHelpers.packIntPair(placeable.width, placeable.height);
            long startSize;
            // The start size is the lookahead size when one was recorded, else this pass's
            // measured size, so an absent lookahead means no size change to animate from.
            if (!IntOffsetValue.areEqual(this.animatedSize, androidx.compose.animation.b_2.a_3)) {
                startSize = this.animatedSize;
            } else {
                startSize = measuredSize;
            }
            AnimatedValue sizeAnimation = this.sizeAnimation;
            if (sizeAnimation != null) {
                SizeLambda sizeLambda = new SizeLambda(this, startSize, 0);
                // Runs the size animation with the mode-0 spec selector, targeting values from a
                // SizeLambda built around the start size.
                sizeState = sizeAnimation.animate(enterSizeLambda, sizeLambda);
            }
            // Clamps the animated size, or the measured size when there is no size animation, into
            // the incoming constraints j.
            long size = AppHelpers.constrainSize(j, sizeState != null ? ((IntOffsetValue) sizeState.getValue()).packed : measuredSize);
            AnimatedValue offsetAnimation = this.offsetAnimation;
            long zero = 0L;
            // Without an offset animation the offset stays 0, which is the packed value for (0,
            // 0).
            long offset = offsetAnimation != null ? ((OffsetValue) offsetAnimation.animate(TransitionMapper.slideSpec, new SizeLambda(this, startSize, 1)).getValue()).packed : 0L;
            AnimatedValue alphaAnimation = this.alphaAnimation;
            long slideOffset;
            if (alphaAnimation != null) {
                SizeLambda sizeLambda = new SizeLambda(this, startSize, 2);
                // Runs alphaAnimation with the mode-1 (slide) selector, and its value is read as a
                // packed offset.
                slideOffset = ((OffsetValue) alphaAnimation.animate(exitSizeLambda, sizeLambda).getValue()).packed;
            } else {
                slideOffset = 0L;
            }
            Alignment alignment = this.alignment;
            // Places the start size inside the animated size with the cached alignment, always
            // left-to-right, then adds the slide offset. With no alignment the base is 0.
            long position = OffsetValue.plus(alignment != null ? alignment.align(startSize, size, LayoutDirection.Ltr) : zero, slideOffset);
            return MeasureScope.layout(measureScope, (int) (size >> 32), (int) (size & 0xffffffffL), new PlacementBlock(placeable, position, offset, layerBlock, 0));
        }
        // Invisible path: the child is laid out at its own measured size with no animation
        // applied.
        Placeable placeable = measurable.measure(j);
        return MeasureScope.layout(measureScope, placeable.width, placeable.height, new PlacementLambda(placeable, 15));
    }
}
