/*
 * Extends DimensionResolver and adds no members of its own.
 */
package ui.dimension;

public interface DimensionResolverImpl extends DimensionResolver {
}
