/*
 * Reads the current float from a LottieAnimationState once, wraps it in an event, and hands the
 * event to a callback. Kind picks the event: 0 builds UpdateLottieAnimationProgress, and any other
 * kind builds FloatValueChanged. invoke does not run on the receiving instance. It asks create for
 * a fresh copy with the same block, state and kind bound to the given continuation, then runs that
 * copy's invokeSuspend with Unit.
 */
package app.belrevel;

import app.dispatch4.AppHelpers;
import app.lottie.state.UpdateLottieAnimationProgress;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import mysterybox.state.FloatValueChanged;
import com.airbnb.lottie.compose.LottieAnimationState;

public final class FloatStateCollector extends x90.i implements Function2 {
    public final Function1 block;
    public final LottieAnimationState state;
    public final int kind;

    public FloatStateCollector(Function1 block, LottieAnimationState state, kotlin.coroutines.Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.block = block;
        this.state = state;
    }

    /**
     * The incoming value is ignored; only block, state and completion carry over. The kind is kept
     * as 0 or folded to 1, which selects the same branch as any nonzero kind.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return new FloatStateCollector(this.block, this.state, completion, 0);
            default:
                return new FloatStateCollector(this.block, this.state, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // Both branches do the same thing. They cast p1 and p2, build a copy through
                // create, and start it with Unit as the first result.
                return ((FloatStateCollector) this.create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((FloatStateCollector) this.create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        LottieAnimationState state;
        Function1 block;
        switch (kind) {
            case 0:
                state = this.state;
                Object suspended = w90.a_2.COROUTINE_SUSPENDED;
                block = this.block;
                // A failure result stored in the resume value is rethrown here before state is
                // read, so block is not called on failure.
                AppHelpers.throwIfFailure(result);
                int id = MysteryComposablesKtKt.mysteryUnsetValue;
                float value = ((Number) state.getValue()).floatValue();
                // The value is read at the moment this runs, not observed over time. Each start
                // delivers exactly one event.
                block.invoke(new UpdateLottieAnimationProgress(value));
                return Unit.INSTANCE;
            default:
                state = this.state;
                Object suspended2 = w90.a_2.COROUTINE_SUSPENDED;
                block = this.block;
                AppHelpers.throwIfFailure(result);
                float value2 = ((Number) state.getValue()).floatValue();
                // Same steps as kind 0, but the value is wrapped as FloatValueChanged.
                block.invoke(new FloatValueChanged(value2));
                return Unit.INSTANCE;
        }
    }
}
