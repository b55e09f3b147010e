/*
 * Provides the INT constant, handing the description "Int" and the getter TypeGetters.INT to
 * TypeCheckBase.
 */
package app.types;

import kotlin.jvm.functions.Function1;

public final class IntType extends TypeCheckBase {
    public static final IntType INT = new IntType("Int", TypeGetters.INT);

    public IntType(String description, Function1 getter) {
        super(description, getter);
    }
}
