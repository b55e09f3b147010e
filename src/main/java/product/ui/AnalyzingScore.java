/*
 * Singleton TextItemState for a score under analysis: analyzing title and icon, no value,
 * analyzing color, score 0, not loading, mask 66.
 */
package product.ui;

import app.preview.ColorPalette;

import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R;

public final class AnalyzingScore extends TextItemState {
   public static final AnalyzingScore INSTANCE = new AnalyzingScore(Integer.valueOf(R.string.safety_score_analyzing_title), (Integer)null, Integer.valueOf(R.drawable.ic_analyzing), ColorPalette.analyzingScoreColor, 0, false, 66);

   public AnalyzingScore(Integer title, Integer value, Integer icon, long color, int score, boolean isLoading, int mask) {
      super(title, value, icon, color, score, isLoading, mask);
   }

   @Override
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else {
         // All AnalyzingScore objects are equal, so the fixed hash and text below hold for any
         // instance.
         return !(o instanceof AnalyzingScore)?false:true;
      }
   }

   @Override
   public int hashCode() {
      return 1972040239;
   }

   @Override
   public String toString() {
      return "Analyzing";
   }
}
