/*
 * Builds at class load an int table sized to the number of AvatarSize values, with slot 0 set to 1
 * and every other slot left at 0.
 */
package app.gamepreview;

import avatar.AvatarSize;

// Ordinal lookup table for switches over AvatarSize.
public abstract class AvatarSizeSwitchMap {
   public static final int[] $SwitchMap$avatar$AvatarSize;

   static {
      int[] sizes = new int[AvatarSize.values().length];
      try {
         AvatarSize small = AvatarSize.SMALL;
         sizes[0] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$avatar$AvatarSize = sizes;
   }
}
