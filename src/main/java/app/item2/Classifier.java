/*
 * Exposes a name, a raw list of type parameters and an inner flag.
 */
package app.item2;

import java.util.List;

public interface Classifier {
    String getName();

    List getTypeParameters();

    boolean isInner();
}
