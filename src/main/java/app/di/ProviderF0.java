/*
 * Stores the SwitchingProvider that builds it for index 49 in a public field.
 */
package app.di;

public final class ProviderF0 {
    public final SwitchingProvider provider;

    public ProviderF0(SwitchingProvider switchingProvider) {
        this.provider = switchingProvider;
    }
}
