/*
 * Returns the LottieAnimationState's current value as a boxed Float. All three kind branches read
 * it the same way, so kind does not change the result.
 */
package app.belrevel;

import kotlin.jvm.functions.Function0;
import com.airbnb.lottie.compose.LottieAnimationState;

public final class FloatValueGetter implements Function0 {
    public final int kind;
    public final LottieAnimationState state;

    public FloatValueGetter(LottieAnimationState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        float value;
        switch (kind) {
            case 0:
                value = ((Number) this.state.getValue()).floatValue();
                break;
            case 1:
                value = ((Number) this.state.getValue()).floatValue();
                break;
            default:
                value = ((Number) this.state.getValue()).floatValue();
                break;
        }
        return value;
    }
}
