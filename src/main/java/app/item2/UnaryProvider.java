/*
 * A one-argument property member that offers get(obj) and its TypeSubstituter.
 */
package app.item2;

import kotlin.jvm.functions.Function1;

public interface UnaryProvider extends PropertyMember, Function1 {
    TypeSubstituter getUnaryFunction();

    Object get(Object obj);
}
