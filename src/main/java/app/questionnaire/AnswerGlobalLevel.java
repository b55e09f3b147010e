/*
 * Value pair of a question level and an answer level, both ints. Equality covers both fields, and
 * the text form is built from QuestionLevel.describe and TextBuilder.format.
 */
package app.questionnaire;

import app.editor.commands.LayoutUtils;

import app.text.TextBuilder;

public final class AnswerGlobalLevel {
   public final int answerLevel;
   public final int questionLevel;

   /**
    * The question level comes first in the parameters, although answerLevel is declared first.
    */
   public AnswerGlobalLevel(int questionLevel, int answerLevel) {
      this.questionLevel = questionLevel;
      this.answerLevel = answerLevel;
   }

   public boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof AnswerGlobalLevel)) {
            return false;
         } else {
            AnswerGlobalLevel otherLevel = (AnswerGlobalLevel)other;
            if(this.questionLevel != otherLevel.questionLevel || this.answerLevel != otherLevel.answerLevel) {
               return false;
            }
         }
      }

      return true;
   }

   public int hashCode() {
      int questionHash = Integer.hashCode(this.questionLevel);
      // Example: levels (2, 3) hash to 2 * 31 + 3 = 65, because Integer.hashCode returns the int
      // itself; swapping them to (3, 2) gives 95.
      return questionHash * 31 + Integer.hashCode(this.answerLevel);
   }

   public String toString() {
      return LayoutUtils.concat5("AnswerGlobalLevel(questionLevel=", QuestionLevel.describe(this.questionLevel), ", answerLevel=", TextBuilder.format(this.answerLevel, "AnswerLevel(value=", ")"), ")");
   }
}
