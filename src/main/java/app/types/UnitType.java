/*
 * Provides the UNIT constant, handing the description "Unit" and the getter TypeGetters.UNIT to
 * TypeCheckBase.
 */
package app.types;

import kotlin.jvm.functions.Function1;

public final class UnitType extends TypeCheckBase {
    public static final UnitType UNIT = new UnitType("Unit", TypeGetters.UNIT);

    public UnitType(String description, Function1 getter) {
        super(description, getter);
    }
}
