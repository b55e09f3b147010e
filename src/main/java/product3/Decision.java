package product3;

/**
 * A decision that reports whether it is approved.
 */
public interface Decision {
    /**
     * Approved and OnRequest both return true here.
     */
    boolean isApproved();
}
