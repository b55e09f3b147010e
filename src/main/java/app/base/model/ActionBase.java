package app.base.model;

/**
 * Abstract base with no members. Subclasses supply every action.
 */
public abstract class ActionBase {

    /** The confirmation dialog was dismissed: the handler closes the screen. */
    public static final ActionBase Dismissed = new Outcome("Dismissed");

    /** The confirmation dialog was confirmed: the handler opens the screen it guards. */
    public static final ActionBase Confirmed = new Outcome("Confirmed");

    /** A dialog outcome without data; equality is identity. */
    private static final class Outcome extends ActionBase {
        private final String name;

        Outcome(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
