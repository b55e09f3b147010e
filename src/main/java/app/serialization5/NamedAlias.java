/*
 * Runtime-visible annotation with a required array of names and no default value.
 */
package app.serialization5;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NamedAlias {
   String[] names();
}
