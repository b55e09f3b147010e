// R8 short names of androidx.lifecycle classes (lifecycle 2.8), each standing for the real class named here;
// the extension members give the real objects the R8 names their Kotlin callers use (import them by name).
package androidx.lifecycle

import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.viewmodel.CreationExtras

/** ViewModel */
typealias a1_2 = ViewModel
/** ViewModelProvider */
typealias d1_2 = ViewModelProvider
/** ViewModelStore */
typealias f1_2 = ViewModelStore
/** ViewModelStoreOwner */
typealias g1_2 = ViewModelStoreOwner
/** HasDefaultViewModelProviderFactory */
typealias j_2 = HasDefaultViewModelProviderFactory
/** LiveData */
typealias f0_2<T> = LiveData<T>
/** Lifecycle.Event */
typealias o_2 = Lifecycle.Event
/** Lifecycle.State */
typealias p_2 = Lifecycle.State
/** LifecycleObserver */
typealias t_2 = LifecycleObserver
/** LifecycleOwner */
typealias u_2 = LifecycleOwner
/** OnLifecycleEvent */
@Suppress("DEPRECATION")
typealias h0_2 = OnLifecycleEvent
/** SavedStateHandle */
typealias q0_2 = SavedStateHandle

/** HasDefaultViewModelProviderFactory.defaultViewModelCreationExtras */
fun HasDefaultViewModelProviderFactory.d(): CreationExtras = defaultViewModelCreationExtras

/** LiveData.removeObserver */
fun <T> LiveData<T>.i(observer: Observer<in T>) = removeObserver(observer)

/** LifecycleOwner.lifecycle */
fun LifecycleOwner.i(): Lifecycle = lifecycle

/** Lifecycle.addObserver */
fun Lifecycle.n(observer: LifecycleObserver) = addObserver(observer)

/** Lifecycle.removeObserver */
fun Lifecycle.Y(observer: LifecycleObserver) = removeObserver(observer)

/** Lifecycle.currentState */
fun Lifecycle.F(): Lifecycle.State = currentState

/** Lifecycle.State.isAtLeast */
fun Lifecycle.State.a(state: Lifecycle.State): Boolean = isAtLeast(state)

/** SavedStateHandle.getStateFlow(key, initialValue) */
fun <T> SavedStateHandle.c(initialValue: T, key: String): StateFlow<T> = getStateFlow(key, initialValue)

/** SavedStateHandle.set(key, value) */
fun <T> SavedStateHandle.d(value: T, key: String) = set(key, value)
