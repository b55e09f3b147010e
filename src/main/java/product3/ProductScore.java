package product3;

/**
 * A product score category carrying its score value.
 */
public interface ProductScore {
    /**
     * Bad, Good, Poor and Excellent return it without clamping.
     */
    int getProductScoreValue();
}
