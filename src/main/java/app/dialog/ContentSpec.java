/*
 * Screen content shown in a dialog: ThemedContent calls render on the host's current screen and
 * reads the returned DialogOptions.
 */
package app.dialog;

import app.runtime.Composer;

import app.util.ScreenContent;

public abstract interface ContentSpec extends ScreenContent {
    @Override
    public abstract String getKey();

    public abstract DialogOptions render(Composer composer);

    public abstract void update(int flags, Composer composer);

    public abstract boolean isVisible();
}
