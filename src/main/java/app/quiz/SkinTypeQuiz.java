/*
 * Holds a fixed one-question skin-type questionnaire, built once when the class loads.
 */
package app.quiz;

import kotlinx.collections.immutable.PersistentList;
import app.domain.AnswerIdUi;
import app.domain.RenreNo;
import app.domain.QuestionUi;
import app.domain.QuestionsUi;
import app.util.AppHelpers;

public abstract class SkinTypeQuiz {

    /**
     * One QuestionsUi pairs a QuestionUi with four answers: Normal, Dry, Oily and Combined. Every
     * answer repeats the same question text, title, subtitle, false flag and trailing number.
     */
    public static final PersistentList questionnaire = AppHelpers.setOf(new QuestionsUi[]{new QuestionsUi(new QuestionUi("Loading SubTitle", 1), AppHelpers.setOf(new RenreNo[]{new RenreNo(new AnswerIdUi("Normal", "What is your skin type?"), "Title", "SubTitle", false, 216), new RenreNo(new AnswerIdUi("Dry", "What is your skin type?"), "Title", "SubTitle", false, 216), new RenreNo(new AnswerIdUi("Oily", "What is your skin type?"), "Title", "SubTitle", false, 216), new RenreNo(new AnswerIdUi("Combined", "What is your skin type?"), "Title", "SubTitle", false, 216)}))});
}
