/*
 * Immutable holder for one SwitchingProvider, set once at construction.
 */
package app.di;

public final class ProviderHolderR {
    public final SwitchingProvider provider;
    public ProviderHolderR(SwitchingProvider provider) {
        this.provider = provider;
    }
}
