/*
 * Base for formatters that carry a fixed description: getDescription returns it, and format passes
 * this object and the descriptor to AppHelpers.descriptionOrNull. Subclasses must supply matches.
 */
package app.types;

import app.dispatch4.AppHelpers;

import descriptors.Descriptor;

public abstract class NamedTypeBase implements TypeFormatter {
    public final String description;

    public NamedTypeBase(String str) {
        this.description = str;
    }

    @Override // app.types.TypeFormatter
    public final String format(Descriptor value) {
        return AppHelpers.descriptionOrNull(this, value);
    }

    @Override // app.types.TypeFormatter
    public final String getDescription() {
        return this.description;
    }
}
