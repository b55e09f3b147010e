/*
 * Chooses the animation spec for a ContentSizeNode's current transition segment. Mode 0 picks the
 * size-change spec and any other mode picks the slide spec. A segment from PreEnter to Visible
 * reads the owner's enter data, and a segment from Visible to PostExit reads its exit data. Any
 * other segment, or missing data, falls back to the shared default spec in EnterExitTransitions.
 * The owner builds one instance per mode and uses them as spec selectors in its measure pass.
 */
package app.animation3;

import kotlin.jvm.functions.Function1;

import app.state5.TransitionSegment;
import app.state5.TransitionValue;

import app.util4.LambdaBase;

public final class AnimationSelector extends LambdaBase implements Function1 {
    /**
     * 0 selects the size-change spec; every other value selects the slide spec.
     */
    public final int mode;
    public final ContentSizeNode owner;

    public AnimationSelector(ContentSizeNode node, int i) {
        super(1);
        this.mode = i;
        this.owner = node;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object targetState) {
        TransitionValue transitionValue;
        TransitionValue transitionValue2;
        switch (mode) {
            case 0:
                // spec for the size change of the current segment
                TransitionSegment targetState2 = (TransitionSegment) targetState;
                // The enter range is checked first, so a segment matching neither range ends up in
                // the final else branch and gets the default size spec.
                boolean between = targetState2.isBetween(EnterExitState.PreEnter, EnterExitState.Visible);
                // Starts as null so that a missing sizeChange in either branch is caught by the
                // fallback on the return line.
                transitionValue2 = null;
                ContentSizeNode node = owner;
                if (between) {
                    TransitionData transitionData = node.enterData.data.sizeChange;
                    if (transitionData != null) {
                        transitionValue2 = transitionData.spec;
                    }
                } else if (targetState2.isBetween(EnterExitState.Visible, EnterExitState.PostExit)) {
                    TransitionData transitionData2 = node.exitData.data.sizeChange;
                    if (transitionData2 != null) {
                        transitionValue2 = transitionData2.spec;
                    }
                } else {
                    transitionValue2 = EnterExitTransitions.defaultSizeSpec;
                }
                // An entering or exiting segment whose data has no size change, or a change with a
                // null spec, still gets EnterExitTransitions.defaultSizeSpec, so this mode never
                // returns null.
                return transitionValue2 == null ? EnterExitTransitions.defaultSizeSpec : transitionValue2;
            default:
                // spec for the slide of the current segment
                TransitionSegment segment = (TransitionSegment) targetState;
                boolean between2 = segment.isBetween(EnterExitState.PreEnter, EnterExitState.Visible);
                ContentSizeNode slideInUp = owner;
                if (between2) {
                    SlideData specs = slideInUp.enterData.data.slide;
                    // The assignment inside the condition means a missing slide and a slide with a
                    // null spec both fall through to defaultSlideSpec.
                    if (specs == null || (transitionValue = specs.spec) == null) {
                        transitionValue = EnterExitTransitions.defaultSlideSpec;
                    }
                } else if (segment.isBetween(EnterExitState.Visible, EnterExitState.PostExit)) {
                    SlideData specs2 = slideInUp.exitData.data.slide;
                    if (specs2 == null || (transitionValue = specs2.spec) == null) {
                        transitionValue = EnterExitTransitions.defaultSlideSpec;
                    }
                } else {
                    transitionValue = EnterExitTransitions.defaultSlideSpec;
                }
                // As in mode 0, every path sets a non-null spec, so no final null check is needed.
                return transitionValue;
        }
    }
}
