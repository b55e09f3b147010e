/*
 * Wraps one int level with value equality. describe formats a raw int the same way toString does,
 * so AnswerGlobalLevel can print a level without creating a QuestionLevel.
 */
package app.questionnaire;

import app.text.TextBuilder;

public final class QuestionLevel {
   public final int value;

   public QuestionLevel(int value) {
      this.value = value;
   }

   public static String describe(int value) {
      return TextBuilder.format(value, "QuestionLevel(value=", ")");
   }

   public boolean equals(Object other) {
      if(other instanceof QuestionLevel) {
         int otherValue = ((QuestionLevel)other).value;
         if(this.value == otherValue) {
            return true;
         }
      }

      return false;
   }

   public int hashCode() {
      // The hash equals the value itself; for example, 7 hashes to 7.
      return Integer.hashCode(this.value);
   }

   public String toString() {
      return describe(this.value);
   }
}
