package app.dispatch4

import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.domerrors.DomError
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException

/**
 * Helpers R8 merged into one class (R8 name app.dispatch4.m2_2): S and H hand on to kotlin.ResultKt's
 * throwOnFailure and createFailure (internal to Kotlin, reached through reflection), w is
 * androidx.credentials' DomExceptionUtils.generateException, O is kotlin-reflect's listOfNonEmptyScopes.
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

    /** kotlin-reflect's SmartList in its R8 form: a is its size. */
    class ScopeList : ArrayList<Any?>() {
        val a: Int get() = size
    }
}
