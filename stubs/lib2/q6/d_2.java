package q6;

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult;

/**
 * Stands for androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult under its R8 member name: a() =
 * runPauseOrOnDisposeEffect. A real LifecyclePauseOrDisposeEffectResult: the real member hands on to a().
 */
public interface d_2 extends LifecyclePauseOrDisposeEffectResult {
    void a();

    @Override
    default void runPauseOrOnDisposeEffect() {
        a();
    }
}
