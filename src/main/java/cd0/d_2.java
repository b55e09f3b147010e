/*
 * Marker interface extending b_2 with Collection and ha0.a_2; it adds no members.
 */
package cd0;

import java.util.Collection;

public interface d_2 extends b_2, Collection, ha0.a_2 {}
