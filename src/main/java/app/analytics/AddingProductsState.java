/*
 * Analytics value with a shared instance built on the label "adding product"; toString returns
 * "AddingProducts" rather than the label, and hashCode is one fixed constant.
 */
package app.analytics;

public final class AddingProductsState extends LabeledValue {

    public static final AddingProductsState INSTANCE = new AddingProductsState("adding product");

    public AddingProductsState(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Type alone decides equality, so new AddingProductsState("x") equals INSTANCE.
        if (!(obj instanceof AddingProductsState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1070368467;
    }

    @Override
    public final String toString() {
        return "AddingProducts";
    }
}
