/*
 * Holds a static int table, one slot per AppScreen constant, that switch statements over AppScreen
 * read to get a case number.
 */
package app.coroutines5;

import app.screens.AppScreen;

// Lookup table used by switch statements over AppScreen
public abstract class OnboardingStepMap {
    public static final int[] $SwitchMap$app$screens$AppScreen;

    static {
        int[] map = new int[AppScreen.values().length];
        try {
            AppScreen onboarding = AppScreen.ONBOARDING;
            // Only index 5 is set, to 1, and every other slot stays 0. If ONBOARDING is missing at
            // runtime, the error is swallowed and the table stays all zeros.
            map[5] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$screens$AppScreen = map;
    }
}
