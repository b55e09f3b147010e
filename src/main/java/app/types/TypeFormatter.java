/*
 * Contract pairing a description with formatting and matching of a Descriptor.
 */
package app.types;

import descriptors.Descriptor;

public interface TypeFormatter {
    String format(Descriptor descriptor);

    String getDescription();

    boolean matches(Descriptor descriptor);
}
