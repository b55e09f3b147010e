package app.dispatch4;

import cafe.adriel.voyager.core.registry.ScreenProvider;
import cafe.adriel.voyager.core.registry.ScreenRegistry;
import cafe.adriel.voyager.core.screen.Screen;
import timber.log.Timber;

/**
 * Shared helpers of the coroutine state machines and screens: rethrowing a failed resumed result,
 * turning a registered destination into its screen, and log tagging. Subclasses are the texts a
 * screen's toggle shows.
 */
public abstract class AppHelpers {

    /** Throws the exception a failed Result carries; any other value passes. */
    public static void throwIfFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** The screen the app registered for the destination (voyager's ScreenRegistry). */
    public static Screen createError(ScreenProvider provider) {
        return ScreenRegistry.INSTANCE.get(provider);
    }

    public static Timber.Tree logWarning(Object sink, String tag) {
        return Timber.tag(tag);
    }
}
