/*
 * A zero-argument property member that offers get() and its NullaryFunction.
 */
package app.item2;

import kotlin.jvm.functions.Function0;

public interface NullaryProvider extends PropertyMember, Function0 {
    NullaryFunction getNullaryFunction();

    Object get();
}
