package app.inject

/** A Firebase component's lazily resolved dependency (com.google.firebase.inject.Provider) under the name the component runtime code uses. */
typealias ComponentProvider<T> = com.google.firebase.inject.Provider<T>
