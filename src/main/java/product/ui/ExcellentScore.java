package product.ui;


import app.preview.ColorPalette;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

import util.BooleanHashHelper;

public final class ExcellentScore extends TextItemState {
   public final boolean isLoading;
   public final boolean isSimple;
   public final int score;

   public ExcellentScore(int score, int mask, boolean isSimple) {
      // When bit 2 is set the score is not loading, and when it is clear the score starts loading.
      // For example, mask 6 gives not loading and not simple.
      // When bit 4 is set, the non-simple form is forced over the isSimple argument, so the title
      // is shown.
      super((mask & 4) == 0 && isSimple ? null : Integer.valueOf(R.string.safety_score_title), R.string.safety_score_value, (Integer)null, ColorPalette.excellentSafetyScoreColor, score, (mask & 2) == 0, 68);
      this.score = score;
      this.isLoading = (mask & 2) == 0;
      this.isSimple = (mask & 4) == 0 && isSimple;
   }

   @Override
   public int getScore() {
      return this.score;
   }

   @Override
   public boolean isIntermittent() {
      // The loading flag also serves as the intermittent state.
      return this.isLoading;
   }

   @Override
   public boolean isVisible() {
      return this.isSimple;
   }

   @Override
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof ExcellentScore)) {
         return false;
      } else {
         ExcellentScore other = (ExcellentScore)o;
         if(this.score != other.score) {
            return false;
         } else if(this.isLoading != other.isLoading) {
            return false;
         } else {
            return this.isSimple == other.isSimple;
         }
      }
   }

   @Override
   public int hashCode() {
      int scoreHash = Integer.hashCode(this.score);
      // Unlike the other scores, the real loading flag enters the hash, which matches equals
      // comparing it.
      return Boolean.hashCode(this.isSimple) + BooleanHashHelper.hash(scoreHash * 31, 31, this.isLoading);
   }

   @Override
   public String toString() {
      return new StringBuilder("Excellent(score=").append(this.score).append(", isLoading=").append(this.isLoading).append(", isSimple=").append(this.isSimple).append(")").toString();
   }
}
