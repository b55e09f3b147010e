package f80

/** Stands for dagger.internal.Provider (R8 name f80.c_2): a provider of instances, the real interface's subtype. */
interface c_2<T> : dagger.internal.Provider<T>
