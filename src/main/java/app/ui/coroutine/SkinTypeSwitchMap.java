package app.ui.coroutine;

import profile.ProfileParameter;

// Maps enum ordinals to the case indices of a switch over ProfileParameter
public abstract class SkinTypeSwitchMap {

    public static final int[] $SwitchMap$profile$ProfileParameter;

    static {
        int[] ordinals = new int[ProfileParameter.values().length];
        // Ordinals not listed stay 0 and fall to the default case. A missing SKIN_TYPE constant is
        // skipped the same way.
        try {
            ordinals[ProfileParameter.SKIN_TYPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$profile$ProfileParameter = ordinals;
    }

}
