/*
 * Holds one shared Indication that wraps the AddInfoPrefixIcon singleton with false and a fixed
 * int.
 */
package app.ui.prefix;

import app.render.Indication;

public abstract class PrefixIconHolder {
    public static final Indication prefixIcon = new Indication(AddInfoPrefixIcon.INSTANCE, false, -1924606081);
}
