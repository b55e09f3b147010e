/*
 * Empty abstract Serializable base annotated with td0.e_2.
 */
package product2;

import java.io.Serializable;

@td0.e_2
public abstract class SerializableModel implements Serializable {
}
