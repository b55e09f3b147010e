package app.di;

import app.scope.ScopeMarker;

/**
 * Keeps only the AppComponent and adds no providers or other state.
 */
public final class ScopedComponent implements
        ScopeMarker,
        dagger.hilt.internal.GeneratedComponent {

    public final AppComponent appModule;

    public ScopedComponent(AppComponent appModule) {
        this.appModule = appModule;
    }
}
