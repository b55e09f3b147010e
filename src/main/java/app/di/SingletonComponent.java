/*
 * Stores the given object and a NewInstanceProvider passed through f80.a_2.a, built once at
 * construction; self always refers back to this instance.
 */
package app.di;

public final class SingletonComponent implements
        b80.a_2,
        b80.e_2,
        di.ViewModelEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

    public final Object appModule;
    public final f80.c_2 provider;
    public final SingletonComponent self = this;

    public SingletonComponent(Object appModule) {
        this.appModule = appModule;
        this.provider = f80.a_2.a(
                new NewInstanceProvider());
    }
}
