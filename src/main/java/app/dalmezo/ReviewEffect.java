/*
 * An empty interface grouping review effect types; it declares no methods.
 */
package app.dalmezo;

public interface ReviewEffect {
}
