/*
 * Exposes the shared function that builds an InputMethodManagerImpl from a View.
 */
package app.textinput;

public abstract class LegacyNodeFactoryAccess {

    public static final LegacyNodeFactoryHolder FACTORY = LegacyNodeFactoryHolder.INSTANCE;
}
