/*
 * Fills an int table at class load with one slot per Alignment value, setting slots 0, 3, 1 and 2
 * to 1, 2, 3 and 4, and publishes it as $SwitchMap$app$presenter$Side. Each store sits in its own
 * try that swallows NoSuchFieldError, so such an error while filling one entry leaves that slot at
 * 0 and the later entries are still filled.
 */
package app.gamepreview;

import app.presenter.Alignment;

import avatar.AvatarSize;

// Ordinal lookup tables for switches over Side and AvatarSize.
public abstract class SwitchMaps {
   public static final int[] $SwitchMap$app$presenter$Side;

   static {
      int[] sides = new int[Alignment.values().length];
      try {
         sides[0] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         Alignment left = Alignment.Left;
         sides[3] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         Alignment left = Alignment.Left;
         sides[1] = 3;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         Alignment left = Alignment.Left;
         sides[2] = 4;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$app$presenter$Side = sides;
      int[] sizes = new int[AvatarSize.values().length];
      try {
         sizes[0] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         AvatarSize small = AvatarSize.SMALL;
         sizes[1] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         AvatarSize small = AvatarSize.SMALL;
         sizes[2] = 3;
      } catch (NoSuchFieldError ignored) {
      }
   }
}
