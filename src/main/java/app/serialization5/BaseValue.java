/*
 * Abstract root value type whose annotation and Companion both point to BaseValueSerializer.
 */
package app.serialization5;

@td0.e_2(with = BaseValueSerializer.class)
public abstract class BaseValue {
   public static final BaseCompanion Companion = new BaseCompanion();
}
