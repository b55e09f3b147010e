/*
 * Provides the shared BOOLEAN constant, handing the description "Boolean" and the getter
 * TypeGetters.BOOLEAN to TypeCheckBase.
 */
package app.types;

import kotlin.jvm.functions.Function1;

public final class BooleanType extends TypeCheckBase {
    public static final BooleanType BOOLEAN = new BooleanType("Boolean", TypeGetters.BOOLEAN);

    public BooleanType(String description, Function1 getter) {
        super(description, getter);
    }
}
