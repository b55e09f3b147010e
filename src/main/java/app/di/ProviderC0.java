/*
 * Stores the SwitchingProvider that builds it for index 74 in a public field.
 */
package app.di;

public final class ProviderC0 {
    public final SwitchingProvider provider;

    public ProviderC0(SwitchingProvider switchingProvider) {
        this.provider = switchingProvider;
    }
}
