package app.dispatch4;

import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.domerrors.DomError;
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException;
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException;
import java.util.ArrayList;

/**
 * Helpers R8 merged into one class (R8 name app.dispatch4.m2_2): S and H hand on to kotlin.ResultKt's
 * throwOnFailure and createFailure, w is androidx.credentials' DomExceptionUtils.generateException,
 * O is kotlin-reflect's listOfNonEmptyScopes.
 */
public final class m2_2 {
    private m2_2() {}

    /** kotlin.ResultKt.throwOnFailure: rethrows the failure a raw result holds. */
    public static void S(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** kotlin.ResultKt.createFailure: the raw failed result of the exception. */
    public static Object H(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /** DomExceptionUtils.generateException: a DOM exception of the same kind as the prototype. */
    public static Exception w(DomError domError, String message, Object prototype) {
        if (prototype instanceof CreateCredentialException) {
            return new CreatePublicKeyCredentialDomException(domError, message);
        }
        return new GetPublicKeyCredentialDomException(domError, message);
    }

    /** listOfNonEmptyScopes: the non-null scopes, in order. */
    public static ScopeList O(Iterable<?> scopes) {
        ScopeList list = new ScopeList();
        for (Object scope : scopes) {
            if (scope != null) {
                list.add(scope);
            }
        }
        return list;
    }

    /** kotlin-reflect's SmartList in its R8 form: a is its size. */
    public static final class ScopeList extends ArrayList<Object> {
        public int getA() {
            return size();
        }
    }
}
