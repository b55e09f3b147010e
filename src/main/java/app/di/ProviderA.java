/*
 * AssistedFactory that SwitchingProvider builds for switchId 0, index 0; it only keeps that
 * provider in a public field.
 */
package app.di;

import assisted.AssistedFactory;

public final class ProviderA implements AssistedFactory {
    public final SwitchingProvider provider;

    public ProviderA(SwitchingProvider switchingProvider) {
        this.provider = switchingProvider;
    }
}
