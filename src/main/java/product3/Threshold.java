package product3;

/**
 * Base type holding a threshold value.
 */
public abstract class Threshold {
    /**
     * Set once in the constructor; subclasses pass values such as 51 or 49.
     */
    public final int value;

    public Threshold(int value) {
        this.value = value;
    }
}
