/*
 * Category value with a shared instance labeled "onboarding"; toString yields "Onboarding" and
 * hashCode a constant that ignores the label.
 */
package app.analytics;

public final class OnboardingCategory extends LabeledValue {

    public static final OnboardingCategory INSTANCE = new OnboardingCategory("onboarding");

    public OnboardingCategory(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Every OnboardingCategory equals every other, since no field is compared after the type
        // check.
        if (!(obj instanceof OnboardingCategory)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 916070179;
    }

    @Override
    public final String toString() {
        return "Onboarding";
    }
}
