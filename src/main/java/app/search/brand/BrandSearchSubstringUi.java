/*
 * Immutable pair of start index and length, compared, hashed and printed by both fields.
 */
package app.search.brand;

import app.tasks.ComposerErrorKt;

public final class BrandSearchSubstringUi {
   public final int length;
   public final int startIndex;

   public BrandSearchSubstringUi(int startIndex, int length) {
      this.startIndex = startIndex;
      this.length = length;
   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof BrandSearchSubstringUi)) {
         return false;
      } else {
         BrandSearchSubstringUi other = (BrandSearchSubstringUi)object;
         // Equal only when startIndex and length both match.
         if (this.startIndex != other.startIndex) {
            return false;
         } else {
            return this.length == other.length;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Integer.hashCode returns the value itself, so startIndex 2 and length 5 hash to 5 + 2 * 31
      // = 67.
      int startHash = Integer.hashCode(this.startIndex);
      int lengthHash = Integer.hashCode(this.length);
      return lengthHash + startHash * 31;
   }

   @Override
   public final String toString() {
      int start = this.startIndex;
      int len = this.length;
      // Both numbers go to ComposerErrorKt.format, with the field labels passed as separate text
      // pieces.
      return ComposerErrorKt.format(start, len, "BrandSearchSubstringUi(startIndex=", ", length=", ")");
   }
}
