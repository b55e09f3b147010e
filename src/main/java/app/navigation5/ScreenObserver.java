/*
 * Callback interface whose one method is handed a Screen.
 */
package app.navigation5;

public interface ScreenObserver {
    void onScreen(Screen screen);
}
