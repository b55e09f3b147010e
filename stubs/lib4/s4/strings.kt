package s4

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Helpers R8 merged into s4.c_2: string templates (prefix, value, suffix (e) and value, text (f)); k starts a
 * StringBuilder with a text (Room's IN-list queries); c and d are the null-checked steps of lifecycle's
 * viewModel(): c the owner's default factory, d a real androidx.lifecycle.ViewModelProvider over store and factory.
 */
object c_2 {
    @JvmStatic
    fun k(text: String): StringBuilder = StringBuilder(text)

    @JvmStatic
    fun c(owner: HasDefaultViewModelProviderFactory, activity: Any?, activityName: String, factoryName: String): ViewModelProvider.Factory {
        requireNotNull(activity) { activityName }
        return requireNotNull(owner.defaultViewModelProviderFactory) { factoryName }
    }

    @JvmStatic
    fun d(extras: CreationExtras?, extrasName: String, store: ViewModelStore, factory: ViewModelProvider.Factory,
          defaultExtras: CreationExtras): ViewModelProvider {
        requireNotNull(extras) { extrasName }
        return ViewModelProvider(store, factory, defaultExtras)
    }

    @JvmStatic
    fun e(value: Int, prefix: String, suffix: String): String = prefix + value + suffix

    @JvmStatic
    fun e(value: Long, prefix: String, suffix: String): String = prefix + value + suffix

    @JvmStatic
    fun e(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix

    /** A value followed by a text. */
    @JvmStatic
    fun f(value: Any?, text: String): String = value.toString() + text
}

/**
 * Helpers R8 merged into s4.e_2: k and g are string-template helpers (prefix, flag, suffix; value, text); m sets a new
 * composite key hash on the node being composed (the Updater.set step of compiled layouts): it
 * remembers the hash and applies the setter to the current node.
 */
object e_2 {
    /** One step of a data class hashCode: (hash + the boolean's hash) * multiplier. */
    @JvmStatic
    fun b(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier

    /** The Kotlin class of a view model class, after the null checks of viewModel(); its b() is the qualified name. */
    @JvmStatic
    fun <T : Any> l(modelClass: Class<T>, name: String, javaClass: Class<T>, name2: String, name3: String): KClass<T> =
        requireNotNull(javaClass) { name2 }.kotlin

    /** A Spacer of the given size, then the string resource id (stringResource), as compiled code runs them. */
    @JvmStatic
    fun h(modifier: Modifier, size: Float, composer: Composer, id: Int, stringComposer: Composer): String {
        d1.c_2.a(androidx.compose.foundation.layout.f_2.j(modifier, size), composer)
        return app.util4.s_2.Q(id, stringComposer)
    }

    @JvmStatic
    fun k(prefix: String, suffix: String, value: Boolean): String = prefix + value + suffix

    /** A value followed by a text. */
    @JvmStatic
    fun g(value: Any?, text: String): String = value.toString() + text

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun m(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter as Function2<Any?, Int, Unit>)
    }
}

/** KClass.qualifiedName under its R8 name (b), as viewModel() reads it; callers import s4.b. */
fun KClass<*>.b(): String? = qualifiedName
