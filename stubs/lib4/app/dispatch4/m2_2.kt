package app.dispatch4

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.credentials.exceptions.CreateCredentialException
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import androidx.credentials.exceptions.domerrors.DomError
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException

/**
 * Helpers R8 merged into one class (R8 name app.dispatch4.m2_2): S and H hand on to kotlin.ResultKt's
 * throwOnFailure and createFailure (internal to Kotlin, reached through reflection), w is
 * androidx.credentials' DomExceptionUtils.generateException, O is kotlin-reflect's listOfNonEmptyScopes,
 * l and m are lottie-compose's LottieAnimation in compiled form.
 */
object m2_2 {
    private val resultKt by lazy { Class.forName("kotlin.ResultKt") }
    private val throwOnFailure by lazy { resultKt.getMethod("throwOnFailure", Any::class.java) }
    private val createFailure by lazy { resultKt.getMethod("createFailure", Throwable::class.java) }

    /** kotlin.ResultKt.throwOnFailure: rethrows the failure a raw result holds. */
    @JvmStatic
    fun S(result: Any?) {
        try {
            throwOnFailure.invoke(null, result)
        } catch (e: java.lang.reflect.InvocationTargetException) {
            throw e.targetException
        }
    }

    /** kotlin.ResultKt.createFailure: the raw failed result of the exception. */
    @JvmStatic
    fun H(exception: Throwable): Any = createFailure.invoke(null, exception)!!

    /** DomExceptionUtils.generateException: a DOM exception of the same kind as the prototype. */
    @JvmStatic
    fun w(domError: DomError, message: String?, prototype: Any): Exception =
        if (prototype is CreateCredentialException) CreatePublicKeyCredentialDomException(domError, message)
        else GetPublicKeyCredentialDomException(domError, message)

    /** listOfNonEmptyScopes: the non-null scopes, in order. */
    @JvmStatic
    fun O(scopes: Iterable<*>): ScopeList = ScopeList().apply { scopes.forEach { if (it != null) add(it) } }

    /**
     * LottieAnimation(composition, modifier, ..., iterations) in its compiled form, with the arguments R8
     * kept; only the iterations (mask bit 6) are set by the app, the rest stay at their defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun l(composition: LottieComposition?, modifier: Modifier?, isPlaying: Boolean, iterations: Int, restartOnPlay: Boolean,
          clipSpec: Any?, composer: Composer, changed: Int, changed1: Int, default: Int) {
        CompiledCalls.call(composer) {
            LottieAnimation(composition, modifier ?: Modifier, iterations = if (CompiledCalls.isDefault(default, 6)) 1 else iterations)
        }
    }

    /**
     * LottieAnimation(composition, progress, modifier, ...) in its compiled form, with the arguments R8
     * kept (alignment dropped, enums as ints); the app sets the content scale (mask bit 11), the rest stay
     * at their defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun m(composition: LottieComposition?, progress: Function0<*>, modifier: Modifier?, outlineMasksAndMattes: Boolean,
          applyOpacityToLayers: Boolean, applyShadowToLayers: Boolean, enableMergePaths: Boolean, renderMode: Int,
          maintainOriginalImageBounds: Boolean, dynamicProperties: Any?, contentScale: Any?, clipToCompositionBounds: Boolean,
          clipTextToBoundingBoxes: Boolean, fontMap: Any?, asyncUpdates: Int, safeMode: Boolean, composer: Composer,
          changed: Int, changed1: Int, default: Int) {
        val scale = (if (CompiledCalls.isDefault(default, 11)) null else contentScale as? ContentScale) ?: ContentScale.Fit
        CompiledCalls.call(composer) {
            LottieAnimation(composition, { (progress.invoke() as Number).toFloat() }, modifier ?: Modifier, contentScale = scale)
        }
    }

    /** kotlin-reflect's SmartList in its R8 form: a is its size. */
    class ScopeList : ArrayList<Any?>() {
        val a: Int get() = size
    }
}
