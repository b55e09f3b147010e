/*
 * Singleton HeadersMap state for a loading score: intermittent color, score 0, no description, not
 * intermittent.
 */
package product.ui;

import app.preview.ColorPalette;

public final class LoadingScore extends HeadersMap {
   public static final LoadingScore INSTANCE = new LoadingScore(ColorPalette.intermittentScoreColor, 0, (Integer)null, false);

   public LoadingScore(long color, int scoreValue, Integer description, boolean isIntermittent) {
      super(color, scoreValue, description, isIntermittent);
   }

   @Override
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else {
         // Any LoadingScore equals any other, so even instances built with other arguments compare
         // equal and share the constant hash.
         return !(o instanceof LoadingScore)?false:true;
      }
   }

   @Override
   public int hashCode() {
      return 979747315;
   }

   @Override
   public String toString() {
      return "Loading";
   }
}
