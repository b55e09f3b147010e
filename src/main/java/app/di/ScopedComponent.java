package app.di;

import app.scope.ScopeMarker;

/**
 * Keeps only the AppComponent and adds no providers or other state.
 */
public final class ScopedComponent implements
        ScopeMarker,
        e80.a_2 {

    public final AppComponent appModule;

    public ScopedComponent(AppComponent appModule) {
        this.appModule = appModule;
    }
}
