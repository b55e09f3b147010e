/*
 * Stateless on-request Decision used through INSTANCE; all OnRequest objects are equal and share a
 * fixed hash.
 */
package product3;

/**
 * On-request decision.
 */
public final class OnRequest implements Decision {
    public static final OnRequest INSTANCE = new OnRequest();

    /**
     * Evaluates to true, so isApproved cannot tell OnRequest apart from Approved.
     */
    @Override
    public boolean isApproved() {
        return !false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OnRequest)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -164923673;
    }

    @Override
    public String toString() {
        return "OnRequest";
    }
}
