package app.di;

/**
 * self always refers to this same instance, and provider is built once in the constructor.
 */
public final class SingletonComponent implements
        b80.a_2,
        b80.e_2,
        dagger.hilt.internal.GeneratedComponent {

    public final AppComponent appModule;
    public final f80.c_2 provider;
    public final SingletonComponent self = this;

    public SingletonComponent(AppComponent appModule) {
        this.appModule = appModule;
        this.provider = f80.a_2.a(
                new NewInstanceProvider());
    }
}
