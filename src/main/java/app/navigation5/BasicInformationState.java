/*
 * Singleton navigation screen with no fields. Every BasicInformationState equals every other one,
 * so all of them share one constant hash code.
 */
package app.navigation5;

public final class BasicInformationState extends NavigationScreen {

    public static final BasicInformationState instance = new BasicInformationState();

    @Override
    public String toString() {
        return "BasicInformation";
    }

    @Override
    public int hashCode() {
        return 725760514;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BasicInformationState)) return false;
        return true;
    }
}
