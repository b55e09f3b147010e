/*
 * Holds three shared ComposableBlock constants, built once in the static initializer. Two come
 * from SlotContent entries and one from BrandHeaderContent.Leading, and each passes false as its
 * flag.
 */
package brandlist;

import composable.ComposableBlock;

public abstract class ScanStyles {
    public static final ComposableBlock firstStyle;
    public static final ComposableBlock secondStyle;
    public static final ComposableBlock thirdStyle;

    static {
        SlotContent slotContent = SlotContent.ItemSlot;
        firstStyle = new ComposableBlock(slotContent, false, 1336188064);
        secondStyle = new ComposableBlock(SlotContent.LoadingSlot, false, -2034967162);
        thirdStyle = new ComposableBlock(BrandHeaderContent.Leading, false, -1457122516);
    }
}
