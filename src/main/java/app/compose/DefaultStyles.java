/*
 * Holds one shared Indication, built once in the static initializer from HitPointerData.INSTANCE.
 */
package app.compose;

import app.render.Indication;

public abstract class DefaultStyles
{
    public static final Indication defaultConfig;
    
    static {
        defaultConfig = new Indication(HitPointerData.INSTANCE, false, -1744000803);
    }
}
