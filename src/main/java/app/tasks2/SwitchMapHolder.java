/*
 * Builds an int array once, at class initialisation, sized to the number of MatchType constants,
 * and writes 1 to 4 into slots 0 to 3; any further slots stay 0.
 */
package app.tasks2;

import app.match.MatchType;

// Lookup table from MatchType ordinals to switch case indices.
public abstract class SwitchMapHolder {
   public static final int[] $SwitchMap$app$match$MatchType;

   static {
      int[] values = new int[MatchType.values().length];
      // A NoSuchFieldError from reading ITS_MATCH is swallowed, which leaves that slot at 0.
      try {
         MatchType type = MatchType.ITS_MATCH;
         values[0] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         MatchType type = MatchType.ITS_MATCH;
         values[1] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         MatchType type = MatchType.ITS_MATCH;
         values[2] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         MatchType type = MatchType.ITS_MATCH;
         values[3] = 4;
      } catch (NoSuchFieldError e) {
      }
      // The array is assigned only after filling, so readers see the finished table.
      $SwitchMap$app$match$MatchType = values;
   }
}
