/*
 * Visibility named protected_static with its flag set, whose display text is a fixed string and
 * which maps to ProtectedVisibility.INSTANCE when asked for its canonical visibility.
 */
package app.protect;

import app.visibility.ProtectedVisibility;
import app.visibility.Visibility;

public final class ProtectedStaticFlag extends Visibility {

    public static final ProtectedStaticFlag protectedStatic = new ProtectedStaticFlag("protected_static", true);

    public ProtectedStaticFlag(String name, boolean flag) {
        super(name, flag);
    }

    @Override
    public final String displayName() {
        return "protected/*protected static*/";
    }

    @Override
    public final Visibility canonical() {
        return ProtectedVisibility.INSTANCE;
    }
}
