/*
 * Stores the SwitchingProvider that builds it for index 76 in a public field.
 */
package app.di;

public final class ProviderE0 {
    public final SwitchingProvider provider;

    public ProviderE0(SwitchingProvider switchingProvider) {
        this.provider = switchingProvider;
    }
}
