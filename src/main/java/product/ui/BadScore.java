/*
 * TextItemState for a bad safety score that keeps the score and a simple-mode flag; the getters
 * return these fields or a constant false, and equals, hashCode and toString depend only on score
 * and isSimple.
 */
package product.ui;

import app.preview.ColorPalette;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

import util.BooleanHashHelper;

public final class BadScore extends TextItemState {
   public final int score;
   public final boolean isSimple;

   public BadScore(int score, boolean isSimple) {
      // Simple mode drops the title, and isVisible reports the same flag.
      // Loading is always false and the color is fixed. 68 is the mask passed through to
      // TextItemState.
      super(isSimple ? null : Integer.valueOf(R.string.safety_score_title), R.string.safety_score_value, (Integer)null, ColorPalette.badScoreColor, score, false, 68);
      this.score = score;
      this.isSimple = isSimple;
   }

   @Override
   public int getScore() {
      return this.score;
   }

   @Override
   public boolean isIntermittent() {
      // Always false; a bad score carries no intermittent state.
      return false;
   }

   @Override
   public boolean isVisible() {
      return this.isSimple;
   }

   @Override
   public boolean equals(Object o) {
      if(this != o) {
         if(o instanceof BadScore) {
            BadScore other = (BadScore)o;
            // Both the score and the simple flag must match; for example BadScore(20, true) and
            // BadScore(20, false) differ.
            if(this.score == other.score && this.isSimple == other.isSimple) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      int scoreHash = Integer.hashCode(this.score);
      // Passes the constant false, so the hash varies only with score and isSimple, the same
      // fields equals compares.
      return Boolean.hashCode(this.isSimple) + BooleanHashHelper.hash(scoreHash * 31, 31, false);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("Bad(score=");
      builder.append(this.score);
      // Loading is written as a literal false because this class always builds itself as not
      // loading.
      builder.append(", isLoading=false, isSimple=");
      builder.append(this.isSimple);
      builder.append(")");
      return builder.toString();
   }
}
