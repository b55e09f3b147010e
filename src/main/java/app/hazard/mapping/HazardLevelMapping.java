/*
 * Fills int tables at class load that turn enum positions into case numbers, leaving 0 where no
 * case applies; each store sits in its own NoSuchFieldError handler.
 */
package app.hazard.mapping;

import ingredient.match.MatchStatus;

import safety.HazardLevel;

// Ordinal lookup tables used by switch statements over these enums.
public abstract class HazardLevelMapping {

    public static final int[] $SwitchMap$ingredient$match$MatchStatus;

    static {
        // Only position 1 gets a case; the rest stay 0.
        int[] matchStatusMap = new int[MatchStatus.values().length];
        try {
            matchStatusMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ingredient$match$MatchStatus = matchStatusMap;
        // Positions 0 to 4 map to cases 1 to 5, so position 3 gives 4; fewer than five constants
        // would throw an index error that these handlers don't catch.
        int[] hazardLevelMap = new int[HazardLevel.values().length];
        try {
            hazardLevelMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            HazardLevel hazardLevel = HazardLevel.HAZARDOUS;
            hazardLevelMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            HazardLevel hazardLevel = HazardLevel.HAZARDOUS;
            hazardLevelMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            HazardLevel hazardLevel = HazardLevel.HAZARDOUS;
            hazardLevelMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            HazardLevel hazardLevel = HazardLevel.HAZARDOUS;
            hazardLevelMap[4] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
