package lifecycle

/** The store of each screen's lifecycle owners and disposables (remove(screen) disposes them): Voyager's ScreenLifecycleStore. */
typealias ScreenLifecycleStore = cafe.adriel.voyager.core.lifecycle.ScreenLifecycleStore
