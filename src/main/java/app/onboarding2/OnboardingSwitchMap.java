package app.onboarding2;

import app.route.Route;

public abstract class OnboardingSwitchMap {
    /**
     * Has one slot per Route constant; only index 0 is set, to 1, and every other slot stays 0.
     */
    public static final int[] $SwitchMap$app$route$Route;

    // Maps enum constants to switch case indices; missing constants are skipped.
    static {
        int[] is = new int[Route.values().length];
        try {
            Route route = Route.ONBOARDING;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$route$Route = is;
    }
}
