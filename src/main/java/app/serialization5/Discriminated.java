/*
 * Runtime-visible annotation with one required discriminator string, which reflection can read.
 */
package app.serialization5;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Discriminated {
   String discriminator();
}
