/*
 * Stateless approved Decision used through INSTANCE; all Approved objects are equal and share one
 * fixed hash.
 */
package product3;

/**
 * Approved decision.
 */
public final class Approved implements Decision {
    public static final Approved INSTANCE = new Approved();

    /**
     * !false evaluates to true, and OnRequest gives the same answer.
     */
    @Override
    public boolean isApproved() {
        return !false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Approved)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1115283296;
    }

    @Override
    public String toString() {
        return "Approved";
    }
}
