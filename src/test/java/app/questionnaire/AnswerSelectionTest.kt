package app.questionnaire

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** A questionnaire answer picked and unpicked, and where it stands in the questionnaire. */
class AnswerSelectionTest {
    /** Picking keeps every other field in place (positional order), and the answer's level is question first. */
    @Test
    fun selectingKeepsTheAnswerAndItsLevel() {
        val answer = Answer(
            AnswerGlobalId(AnswerId("oily"), QuestionId("skin_type")), AnswerTitle("Oily"), AnswerDescription("Shiny by noon"),
            AnswerIcon("drop"), AnswerGlobalLevel(2, 3), false,
        )
        val picked = answer.withSelected(true)
        assertEquals(answer.copy(isSelected = true), picked)
        assertFalse(picked.withSelected(false).isSelected)
        assertNotEquals(AnswerGlobalLevel(3, 2), picked.level)
        assertEquals("AnswerGlobalLevel(questionLevel=QuestionLevel(value=2), answerLevel=AnswerLevel(value=3))", picked.level.toString())
    }
}
