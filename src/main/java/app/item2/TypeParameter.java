/*
 * Exposes a name, a raw list of upper bounds and a Variance.
 */
package app.item2;

import java.util.List;

public interface TypeParameter extends HitPointerData {
    String getName();

    List getUpperBounds();

    Variance getVariance();
}
