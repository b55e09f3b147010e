/*
 * Builds one shared Settings value, once, in a static initializer: an ItemCallback created with 1,
 * the placeholders object, the default slot loaders and vertical orientation, with every other
 * argument null, zero or false.
 */
package app.paging;


import androidx.compose.foundation.gestures.Orientation;
import app.validation.ArgumentValidator;

import app.state.ItemCallback;

import kotlin.collections.j0_2;

public abstract class DefaultSettings {
    public static final Settings DEFAULT_CONFIG;

    static {
        ItemCallback itemCallback = new ItemCallback(1);
        j0_2 placeholders = j0_2.a;
        ArgumentValidator.validate(kotlin.coroutines.g_2.a);
        DEFAULT_CONFIG = new Settings(
            null,
            0,
            false,
            0.0f,
            itemCallback,
            false,
            0,
            SlotLoaders.DEFAULT,
            placeholders,
            0,
            0,
            0,
            Orientation.Vertical,
            0,
            0
        );
    }
}
