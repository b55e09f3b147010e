/*
 * Stateless AssistedFactory; SwitchingProvider builds it for switchId 0, index 2, passing nothing.
 */
package app.di;

import assisted.AssistedFactory;

public final class ProviderC implements AssistedFactory {
    public ProviderC() {
    }
}
