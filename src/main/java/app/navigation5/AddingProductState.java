/*
 * Singleton navigation screen with no data. Any two AddingProductState objects compare equal, so a
 * fixed hash code keeps equals and hashCode consistent.
 */
package app.navigation5;

public final class AddingProductState extends NavigationScreen {

    public static final AddingProductState instance = new AddingProductState();

    @Override
    public String toString() {
        return "AddingProduct";
    }

    @Override
    public int hashCode() {
        return 1628020394;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AddingProductState)) return false;
        return true;
    }
}
