/*
 * Runtime annotation naming a class in with; the default is Serializer.
 */
package app.serialization3;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializableWith {
    Class with() default Serializer.class;
}
