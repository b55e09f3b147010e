/*
 * Extends ScreenContent with a handleScreen callback and redeclares getKey.
 */
package app.navigation5;

import ui.ScreenContent;

public interface ScreenHandler extends ScreenContent {

    void handleScreen(Screen screen);

    @Override
    String getKey();
}
