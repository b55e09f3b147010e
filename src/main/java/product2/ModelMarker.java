/*
 * Empty Serializable abstract type carrying the td0.e_2 annotation and no members.
 */
package product2;

import java.io.Serializable;

@td0.e_2
public abstract class ModelMarker implements Serializable {
}
