/*
 * Interface that joins java.util.List with ha0.a_2 and declares no members of its own.
 */
package util.enums;

import java.util.List;

public interface ValueList extends List, ha0.a_2 {
}
