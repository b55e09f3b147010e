/*
 * Immutable holder for one SwitchingProvider, set once at construction.
 */
package app.di;

public final class ProviderHolderX {
    public final SwitchingProvider provider;
    public ProviderHolderX(SwitchingProvider provider) {
        this.provider = provider;
    }
}
