/*
 * Value state for an excellent product score built on HeadersMap; the two constructor arguments
 * decide everything about an instance, and equals, hashCode and toString use exactly those two.
 */
package product.ui;

import app.preview.ColorPalette;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class ExcellentScoreState extends HeadersMap {
   public final boolean isIntermittent;
   public final int scoreValue;

   public ExcellentScoreState(int scoreValue, boolean isIntermittent) {
      // The intermittent color replaces the excellent color, while the description string stays
      // the same either way.
      // This class keeps its own copies of scoreValue and isIntermittent for the getters, equals
      // and hashCode.
      super(isIntermittent ? ColorPalette.intermittentScoreColor : ColorPalette.excellentProductScoreColor, scoreValue, Integer.valueOf(R.string.product_score_description_excellent), isIntermittent);
      this.scoreValue = scoreValue;
      this.isIntermittent = isIntermittent;
   }

   @Override
   public int getScoreValue() {
      // Returns this class's own copy of the score, not anything read back from HeadersMap.
      return this.scoreValue;
   }

   @Override
   public boolean isIntermittent() {
      return this.isIntermittent;
   }

   @Override
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof ExcellentScoreState)) {
         return false;
      } else {
         ExcellentScoreState other = (ExcellentScoreState)o;
         // Score is compared first, then the intermittent flag; both must match for equality.
         if(this.scoreValue != other.scoreValue) {
            return false;
         } else {
            return this.isIntermittent == other.isIntermittent;
         }
      }
   }

   @Override
   public int hashCode() {
      int scoreHash = Integer.hashCode(this.scoreValue);
      // Hash is 31 * scoreValue plus 1231 when intermittent or 1237 otherwise; for example score
      // 90, not intermittent, gives 2790 + 1237 = 4027.
      return scoreHash * 31 + Boolean.hashCode(this.isIntermittent);
   }

   @Override
   public String toString() {
      return "Excellent(scoreValue=" + this.scoreValue + ", isIntermittent=" + this.isIntermittent + ")";
   }
}
