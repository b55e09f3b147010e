package product.ui;

import app.preview.ColorPalette;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class PoorScoreState extends HeadersMap {
   public final boolean isIntermittent;
   public final int scoreValue;

   public PoorScoreState(int scoreValue, boolean isIntermittent) {
      // The intermittent color replaces the poor color, while the description string stays the
      // same either way.
      // This class keeps its own copies of scoreValue and isIntermittent for the getters, equals
      // and hashCode.
      super(isIntermittent ? ColorPalette.intermittentScoreColor : ColorPalette.poorScoreColor, scoreValue, Integer.valueOf(R.string.product_score_description_not_great), isIntermittent);
      this.scoreValue = scoreValue;
      this.isIntermittent = isIntermittent;
   }

   @Override
   public int getScoreValue() {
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
      } else if(!(o instanceof PoorScoreState)) {
         return false;
      } else {
         PoorScoreState other = (PoorScoreState)o;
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
      // For example, score 20 and not intermittent gives 20 * 31 + 1237 = 1857.
      return scoreHash * 31 + Boolean.hashCode(this.isIntermittent);
   }

   @Override
   public String toString() {
      return "Poor(scoreValue=" + this.scoreValue + ", isIntermittent=" + this.isIntermittent + ")";
   }
}
