/*
 * TextItemState for a poor safety score that stores the score and the simple flag left after the
 * mask rule; the getters return these or false, and equals, hashCode and toString use score and
 * isSimple.
 */
package product.ui;

import app.preview.ColorPalette;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

import util.BooleanHashHelper;

public final class PoorScore extends TextItemState {
   public final boolean isSimple;
   public final int score;

   public PoorScore(int score, int mask, boolean isSimple) {
      // When bit 4 of mask is set, the non-simple form is forced, so the title is kept whatever
      // isSimple says.
      // Always non-loading with the poor score color. 68 is the mask passed through to
      // TextItemState.
      super((mask & 4) == 0 && isSimple ? null : Integer.valueOf(R.string.safety_score_title), R.string.safety_score_value, (Integer)null, ColorPalette.poorScoreColor, score, false, 68);
      this.score = score;
      // Stores the same effective flag the title choice used; for example mask 4 with isSimple
      // true stores false and the title is shown.
      this.isSimple = (mask & 4) == 0 && isSimple;
   }

   @Override
   public int getScore() {
      return this.score;
   }

   @Override
   public boolean isIntermittent() {
      // Always false; poor scores carry no intermittent state.
      return false;
   }

   @Override
   public boolean isVisible() {
      return this.isSimple;
   }

   @Override
   public boolean equals(Object o) {
      if(this != o) {
         if(o instanceof PoorScore) {
            PoorScore other = (PoorScore)o;
            // Compares the stored effective flag, so PoorScore(50, 4, true) equals PoorScore(50,
            // 0, false), since both store false.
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
      // The hash uses the same two fields as equals, with a fixed false in the loading position.
      return Boolean.hashCode(this.isSimple) + BooleanHashHelper.hash(scoreHash * 31, 31, false);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("Poor(score=");
      builder.append(this.score);
      builder.append(", isLoading=false, isSimple=");
      builder.append(this.isSimple);
      builder.append(")");
      return builder.toString();
   }
}
