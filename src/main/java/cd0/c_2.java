/*
 * Marker interface joining List and Collection with ha0.b_2 and ha0.c_2; it declares no members.
 */
package cd0;

import java.util.Collection;
import java.util.List;

public interface c_2 extends List, Collection, ha0.b_2, ha0.c_2 {}
