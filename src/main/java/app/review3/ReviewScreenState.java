package app.review3;

/**
 * Abstract base for review screen states; it declares no members.
 */
public abstract class ReviewScreenState {
}
