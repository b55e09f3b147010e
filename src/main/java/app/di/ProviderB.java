/*
 * AssistedFactory that SwitchingProvider builds for switchId 0, index 1; it only keeps that
 * provider in a public field.
 */
package app.di;

import assisted.AssistedFactory;

public final class ProviderB implements AssistedFactory {
    public final SwitchingProvider provider;

    public ProviderB(SwitchingProvider switchingProvider) {
        this.provider = switchingProvider;
    }
}
