/*
 * Holds one shared ComposableBlock that is built once, at class load, from
 * BrandHeaderContent.Trailing.
 */
package brandlist;

import composable.ComposableBlock;

public abstract class DefaultStyle {
    public static final ComposableBlock defaultStyle = new ComposableBlock(BrandHeaderContent.Trailing, false, 1563287372);
}
