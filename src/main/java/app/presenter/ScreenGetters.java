/*
 * Supplier of values read from a SwipeController, picked by mode. Modes 0 and 1 return a quarter
 * of maxOffsetX or maxOffsetY, mode 2 returns the current progress float, and any other mode
 * returns the current swipe direction as an Alignment.
 */
package app.presenter;

import kotlin.jvm.functions.Function0;

public final class ScreenGetters implements Function0 {

    public final SwipeController controller;

    // selects which value is returned
    public final int mode;

    public ScreenGetters(SwipeController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    public Object invoke() {
        int i = this.mode;
        SwipeController controller = this.controller;
        switch (i) {
            case 0:
                return Float.valueOf(controller.maxOffsetX / 4);
            case 1:
                return Float.valueOf(controller.maxOffsetY / 4);
            case 2:
                return controller.getProgress().getFloatValue();
            case 3:
                // Mode 3, the default branch, and negative modes all return the same swipe
                // direction value.
                return (Alignment) controller.getSwipeDirection().getValue();
            default:
                return (Alignment) controller.getSwipeDirection().getValue();
        }
    }
}
