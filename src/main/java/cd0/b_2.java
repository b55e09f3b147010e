/*
 * Marker interface joining List and Collection with ha0.a_2; it declares no members.
 */
package cd0;

import java.util.Collection;
import java.util.List;

public interface b_2 extends List, Collection, ha0.a_2 {}
