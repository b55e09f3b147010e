/*
 * Navigation screen for the game quit dialog that carries one flag, isWinPremium. Two instances
 * are equal exactly when their flags match.
 */
package app.navigation5;

import app.format.StringConcat;

public final class MysteryProductGameQuitDialogState extends NavigationScreen {

   public final boolean isWinPremium;

   public MysteryProductGameQuitDialogState(boolean isWinPremium) {
      this.isWinPremium = isWinPremium;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof MysteryProductGameQuitDialogState)) {
            return false;
         } else {
            MysteryProductGameQuitDialogState that = (MysteryProductGameQuitDialogState)other;
            return this.isWinPremium == that.isWinPremium;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false, so equal flags always give equal
      // hashes.
      return Boolean.hashCode(this.isWinPremium);
   }

   @Override
   public final String toString() {
      // Passes the opening text, a closing parenthesis and the flag to StringConcat.withBoolean.
      return StringConcat.withBoolean("MysteryProductGameQuitDialogScreen(isWinPremium=", ")", this.isWinPremium);
   }
}
